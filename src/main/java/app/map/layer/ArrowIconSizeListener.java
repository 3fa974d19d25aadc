/*
 * Style callback that, once the style is loaded, sets the ArrowHeadLayer's icon-size to a zoom
 * interpolation built from the given size stops.
 */
package app.map.layer;

import app.style.expression.Expression;
import app.map3.MapHelpers;
import com.mapbox.maps.Style;

import java.util.LinkedHashMap;

public final class ArrowIconSizeListener implements Style.OnStyleLoaded {

    public final ArrowHeadLayer layer;
    public final LinkedHashMap sizes;

    public ArrowIconSizeListener(ArrowHeadLayer layer, LinkedHashMap sizes) {
        this.layer = layer;
        this.sizes = sizes;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        layer.getClass();
        // The stops come from the map passed in by ArrowHeadLayer.addSymbolLayer.
        final Expression scaleExpr = MapHelpers.buildZoomInterpolation(sizes);
        style.setStyleLayerProperty(layer.layerId, "icon-size", scaleExpr);
    }
}
