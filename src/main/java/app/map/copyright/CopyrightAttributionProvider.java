package app.map.copyright;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Owner of the copyright lookup for the HERE raster layers. styleNames are the HERE raster tile
 * styles whose attributions can be shown; a raster source counts as using a style when one of its
 * tile URLs carries "style=NAME&size".
 */
public final class CopyrightAttributionProvider {

    public static final List<String> styleNames = Collections.unmodifiableList(Arrays.asList(
            "explore.day", "explore.night", "explore.satellite.day",
            "lite.day", "lite.night", "lite.satellite.day",
            "logistics.day", "logistics.night", "logistics.satellite.day",
            "satellite.day", "topo.day", "topo.night"));
}
