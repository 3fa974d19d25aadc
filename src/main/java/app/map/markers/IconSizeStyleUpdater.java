/*
 * Style-load callback that replaces a layer's icon-size with a zoom interpolation of the given
 * stops, overriding the per-feature icon-size that the layer reads when it has no stops.
 */
package app.map.markers;

import app.map3.MapHelpers;

import com.mapbox.maps.Style;

import java.util.Map;
import app.style.expression.Expression;

public final class IconSizeStyleUpdater implements Style.OnStyleLoaded {

    public final Map iconSizeStops;
    public final SymbolLayerSpec source;

    public IconSizeStyleUpdater(SymbolLayerSpec symbolLayerSpec, Map map) {
        this.source = symbolLayerSpec;
        this.iconSizeStops = map;
    }

    @Override
    public void onStyleLoaded(Style style) {
        Expression expression = MapHelpers.buildZoomInterpolation(iconSizeStops);
        style.setStyleLayerProperty(source.layerId, "icon-size", expression);
    }

}
