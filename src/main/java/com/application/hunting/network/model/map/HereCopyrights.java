package com.application.hunting.network.model.map;

import java.util.List;
import java.util.Map;

public class HereCopyrights {
    private Map<String, List<Copyright>> copyrights;
    private MapResources resources;

    /**
     * Returns the stored map itself, not a copy, so changes through it change this object.
     */
    public final Map getCopyrights() {
        return this.copyrights;
    }

    public final MapResources getResources() {
        return this.resources;
    }

    public static class Copyright {
        private List<BoundingBox> boundingBoxes;
        private String copyrightText;
        private String label;
        /**
         * Boxed so an absent level stays null instead of 0.
         */
        private Float maxLevel;
        private Float minLevel;

        public final List getBoundingBoxes() {
            return this.boundingBoxes;
        }

        public final String getLabel() {
            return this.label;
        }

        public final Float getMaxLevel() {
            return this.maxLevel;
        }

        public final Float getMinLevel() {
            return this.minLevel;
        }
    }

    public static class BoundingBox {
        private double east;
        private double north;
        private double south;
        private double west;

        public final double getEast() {
            return this.east;
        }

        public final double getNorth() {
            return this.north;
        }

        public final double getSouth() {
            return this.south;
        }

        public final double getWest() {
            return this.west;
        }
    }

    public static class ResourceStyles {
        private Map<String, List<String>> styles;

        public final Map getStyles() {
            return this.styles;
        }
    }

    public static class MapResources {
        private ResourceStyles background;
        private ResourceStyles base;
        private ResourceStyles blank;
        private ResourceStyles label;

        /**
         * Only the base styles are exposed; the other three resource groups have no getter.
         */
        public final ResourceStyles getBase() {
            return this.base;
        }
    }
}
