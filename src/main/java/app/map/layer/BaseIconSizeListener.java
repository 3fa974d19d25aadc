/*
 * Style callback that, once the style is loaded, sets an AnimatedLayerBase's icon-size to a zoom
 * interpolation built from the given size stops.
 */
package app.map.layer;

import app.style.expression.Expression;
import app.map3.MapHelpers;
import com.mapbox.maps.Style;

import java.util.LinkedHashMap;

public final class BaseIconSizeListener implements Style.OnStyleLoaded {

    public final AnimatedLayerBase layer;
    public final LinkedHashMap sizes;

    public BaseIconSizeListener(AnimatedLayerBase layer, LinkedHashMap sizes) {
        this.layer = layer;
        this.sizes = sizes;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        layer.getClass();
        // The stops arrive already scaled by 4.0f from AnimatedLayerBase.addSymbolLayer.
        final Expression scaleExpr = MapHelpers.buildZoomInterpolation(sizes);
        style.setStyleLayerProperty(layer.layerId, "icon-size", scaleExpr);
    }
}
