/*
 * Style-loaded callback that sets a LabelLayer's text-size to a zoom-interpolated expression.
 * MapHelpers scales the given base size against the scale map from MapConstants.sourceHelper. Once
 * the style is available, the resulting expression replaces the layer's text-size.
 */
package app.map.layer;

import app.map3.MapConstants;
import app.map3.MapHelpers;

import com.mapbox.maps.Style;
import app.style.expression.Expression;

public final class TextSizeStyleLoader implements Style.OnStyleLoaded {
    public final LabelLayer layer;
    public final Float textSize;

    public TextSizeStyleLoader(LabelLayer layer, Float textSize) {
        this.layer = layer;
        this.textSize = textSize;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        AbstractMapLayer labelLayer = this.layer;
        Expression expression = MapHelpers.buildZoomInterpolation(MapHelpers.scaleValues(MapConstants.sourceHelper.getScaleMap(), textSize));
        style.setStyleLayerProperty(labelLayer.layerId, "text-size", expression);
    }
}
