/*
 * Overlay contract for changing visibility and adding views, both meant for the main thread.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

public interface TransitionOverlay {

    @MainThread
    void setVisibility(int visibility);

    @MainThread
    void addOverlayView(ViewGroup group, View view);
}
