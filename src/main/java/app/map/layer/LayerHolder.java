/*
 * Wraps a single AnimatedLayerBase reference, set once at construction.
 */
package app.map.layer;

public final class LayerHolder {

    public final AnimatedLayerBase layer;

    public LayerHolder(AnimatedLayerBase layer) {
        this.layer = layer;
    }
}
