/*
 * Style-load callback that registers the drawn bitmaps of dynamic markers as style images, under
 * the names their features reference through icon-image.
 */
package app.map.markers;

import com.mapbox.maps.Style;

import java.util.List;

public final class StyleImageRegistrar implements Style.OnStyleLoaded {

    public final SymbolLayerSpec source;

    public StyleImageRegistrar(SymbolLayerSpec symbolLayerSpec) {
        this.source = symbolLayerSpec;
    }

    @Override
    public void onStyleLoaded(Style style) {
        // source.items must be non-null. Bitmaps exist only after toFeatures has run, so that call
        // must come first; items without a bitmap are skipped.
        for (MapItem mapItem : (List<MapItem>) source.items) {
            if (mapItem.isDynamicIcon() && mapItem.iconBitmap != null) {
                String name = mapItem.iconImageName();
                // Any old image of the same name is removed first, so a redrawn bitmap (for
                // example after a new heading) replaces the stale one.
                if (style.getStyleImage(name) != null) {
                    style.removeStyleImage(name);
                }
                style.addImage(name, mapItem.iconBitmap);
            }
        }
    }

}
