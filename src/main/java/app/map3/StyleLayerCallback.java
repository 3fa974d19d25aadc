/*
 * When a style loads, checks that it is the expected style. If so, it reads the saved map type and
 * the current team's country code, then asks the map for its style again with a
 * LayerVisibilityUpdater that applies them.
 */
package app.map3;

import com.application.hunting.AppPreferences;
import com.application.hunting.map.MapType;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;

import java.util.ArrayList;

public final class StyleLayerCallback implements Style.OnStyleLoaded {
    public final String expectedStyleUri;
    public final MapboxMap mapboxMap;
    public final ArrayList layerIds;

    public StyleLayerCallback(String expectedStyleUri, MapboxMap mapboxMap, ArrayList layerIds) {
        this.expectedStyleUri = expectedStyleUri;
        this.mapboxMap = mapboxMap;
        this.layerIds = layerIds;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        String styleURI = style.getStyleURI();
        // Any other loaded style is ignored; expectedStyleUri must be non-null or this throws.
        if (this.expectedStyleUri.equals(styleURI)) {
            ArrayList layerIds = this.layerIds;
            if (layerIds != null) {
                MapType type = AppPreferences.getMapType();
                UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();
                // No current team gives a null code, which hides every country-specific terrain
                // layer.
                String countryIsoCode = team != null ? team.getCountryIsoCode() : null;
                LayerVisibilityUpdater updater = new LayerVisibilityUpdater(layerIds, type, countryIsoCode);
                mapboxMap.getStyle(updater);
            }
        }
    }
}
