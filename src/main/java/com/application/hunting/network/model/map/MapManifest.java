/*
 * Read-only model of a map manifest: sources keyed by name, each listing tile URL templates, read
 * through getSources and getTiles.
 */
package com.application.hunting.network.model.map;

import java.util.List;
import java.util.Map;

public class MapManifest {
    private String name;
    private Integer version;
    private Map<String, MapSource> sources;

    public final Map getSources() {
        return this.sources;
    }

    public static class MapSource {
        private String type;
        private Integer tileSize;
        private List<String> tiles;

        public final List getTiles() {
            return this.tiles;
        }
    }
}
