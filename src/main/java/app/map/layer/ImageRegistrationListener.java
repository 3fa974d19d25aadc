/*
 * Style callback that adds one style image per pulse frame of an AnimatedLayerBase, named after
 * the frame, so the layer's icon-image can refer to any frame.
 */
package app.map.layer;

import graphics.BitmapUtils;
import app.mapicons.PulseFrame;
import com.mapbox.maps.Style;

import java.util.List;

public final class ImageRegistrationListener implements Style.OnStyleLoaded {

    public final AnimatedLayerBase layer;

    public ImageRegistrationListener(AnimatedLayerBase layer) {
        this.layer = layer;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        for (PulseFrame frame : (List<PulseFrame>) layer.animator.frames) {
            style.addImage(frame.name, BitmapUtils.decodeScaled(layer.context, frame.drawableRes, 1.0f));
        }
    }
}
