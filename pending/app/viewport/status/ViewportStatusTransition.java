/*
 * Viewport status variant that pairs a ViewportTransition with the ViewportState it leads to. Both
 * fields are fixed at construction and together define equality, hashing and the printed form.
 */
package app.viewport.status;

import com.application.hunting.ParcelReader;
import com.mapbox.maps.plugin.viewport.state.ViewportState;
import com.mapbox.maps.plugin.viewport.transition.ViewportTransition;

import java.util.Objects;

public final class ViewportStatusTransition extends ParcelReader {
    public final ViewportTransition transition;
    public final ViewportState toState;

    public ViewportStatusTransition(ViewportTransition transition, ViewportState toState) {
        this.transition = transition;
        this.toState = toState;
    }

    public final boolean equals(Object obj) {
        // Both fields are compared by reference, so two statuses are equal only when they share
        // the same transition object and the same target state object.
        if (obj instanceof ViewportStatusTransition) {
            ViewportStatusTransition transition = (ViewportStatusTransition) obj;
            if (transition.transition == this.transition && transition.toState == this.toState) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the two fields in order; Objects.hash accepts null fields, so a status built with
        // nulls still hashes.
        return Objects.hash(this.transition, this.toState);
    }

    public final String toString() {
        return "ViewportStatus#Transition(transition=" + this.transition + ", toState=" + this.toState + ")";
    }
}
