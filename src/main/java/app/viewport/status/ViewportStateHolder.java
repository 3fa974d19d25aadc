/*
 * Immutable holder for one ViewportState; unlike the status variants, it defines no equality,
 * hashing or printing.
 */
package app.viewport.status;

import com.mapbox.maps.plugin.viewport.state.ViewportState;

public final class ViewportStateHolder {
    public final ViewportState state;

    public ViewportStateHolder(ViewportState state) {
        this.state = state;
    }
}
