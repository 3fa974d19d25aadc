/*
 * Base for symbol layers whose icon pulses: the constructor names and hides the layer, builds the
 * pulse animation through the subclass's createAnimator, and registers every animation frame as a
 * style image once the style is available. addSymbolLayer then attaches a zoom-based icon-size
 * expression. Each loadStyleSource call starts or cancels the pulse depending on listeners and
 * animating.
 */
package app.map.layer;

import android.content.Context;

import app.injection.AppComponent;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import app.mapicons.PulseAnimation;
import app.mapicons.PulseFrame;
import com.application.hunting.EasyhuntApp;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.MapboxMap;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AnimatedLayerBase extends SymbolLayer {

    public final LayerHolder holder;
    public final PulseAnimation animator;
    public final String iconId;
    public final Context context;

    public final CopyOnWriteArrayList<Feature> listeners = new CopyOnWriteArrayList<>();
    /**
     * Read only in loadStyleSource, so a change takes effect at the next source reload.
     */
    public boolean animating = false;

    @Override
    public final void loadStyleSource(FeatureCollection collection) {
        super.loadStyleSource(collection);
        // the pulse runs only while there are listeners and animating is on
        if (!listeners.isEmpty() && animating) {
            // Checking isStarted first keeps a reload from restarting a pulse that is already
            // running.
            if (!animator.animator.isStarted()) {
                animator.animator.start();
            }
        } else {
            if (animator.animator.isStarted()) {
                animator.animator.cancel();
            }
        }
    }

    @Override
    public final void addSymbolLayer() {
        super.addSymbolLayer();
        // The shared scale map, scaled by 4.0f, becomes the zoom stops for this layer's icon-size.
        final LinkedHashMap baseIconSizes = MapHelpers.scaleValues(MapConstants.layerHelper.getScaleMap(), 4.0f);
        final BaseIconSizeListener listener = new BaseIconSizeListener(this, baseIconSizes);
        map.getStyle(listener);
    }

    public abstract PulseAnimation createAnimator();

    public AnimatedLayerBase(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
        final int timeout = EasyhuntApp.timeoutMillis;
        context = (Context) AppComponent.getInstance().contextProvider.get();
        LayerStyleProperties props = getStyleProps();
        // VelvoDexMapLayer refers to this same name as its beforeLayerId.
        props.name = "BASE_3_LAYER";
        props.visible = false;
        holder = new LayerHolder(this);
        // createAnimator runs inside this constructor, before any subclass field initializers, so
        // implementations cannot rely on their own instance fields. Its frames list must be
        // non-empty for the next line.
        animator = createAnimator();
        iconId = ((PulseFrame) animator.frames.get(0)).name;
        map.getStyle(new ImageRegistrationListener(this));
    }
}
