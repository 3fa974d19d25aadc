/*
 * Style-load callback that rebuilds a layer's text-size as a zoom interpolation. It scales the
 * stops by the spec's textSize as read when the style loads, matching
 * SymbolLayerBuilder.installStyle.
 */
package app.map.markers;

import app.map3.MapHelpers;

import com.mapbox.maps.Style;

import java.util.Map;
import app.style.expression.Expression;

public final class TextSizeStyleUpdater implements Style.OnStyleLoaded {

    public final Map textSizeStops;
    public final SymbolLayerSpec source;

    public TextSizeStyleUpdater(SymbolLayerSpec symbolLayerSpec, Map map) {
        this.source = symbolLayerSpec;
        this.textSizeStops = map;
    }

    @Override
    public void onStyleLoaded(Style style) {
        SymbolLayerSpec source = this.source;
        Expression expression = MapHelpers.buildZoomInterpolation(MapHelpers.scaleValues(
                textSizeStops,
                source.textSize
        ));
        style.setStyleLayerProperty(source.layerId, "text-size", expression);
    }

}
