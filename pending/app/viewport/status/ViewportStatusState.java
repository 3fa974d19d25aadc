/*
 * Viewport status variant that wraps one ViewportState, with equality, hashing and a readable
 * toString built on that state.
 */
package app.viewport.status;

import com.application.hunting.ParcelReader;
import com.mapbox.maps.plugin.viewport.state.ViewportState;

import java.util.Objects;

public final class ViewportStatusState extends ParcelReader {
    public final ViewportState state;

    public ViewportStatusState(ViewportState state) {
        this.state = state;
    }

    /**
     * The state is compared by reference (==), not equals(), so two wrappers match only when they
     * hold the very same state object; two null states also match.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof ViewportStatusState) && ((ViewportStatusState) obj).state == this.state;
    }

    public final int hashCode() {
        return Objects.hash(this.state);
    }

    public final String toString() {
        return "ViewportStatus#State(state=" + this.state + ")";
    }
}
