/*
 * Wraps a header in a hook whose run starts the header's animation; HeaderResetListener calls the
 * hook's resume when an animation ends.
 */
package ui.refresh.animation;

import in.srain.cube.views.ptr.PtrUIHandlerHook;

import in.srain.cube.views.ptr.header.MaterialHeader;

public final class HeaderResetTask extends PtrUIHandlerHook {
    public final MaterialHeader header;

    public HeaderResetTask(MaterialHeader materialProgressForegroundView) {
        this.header = materialProgressForegroundView;
        // The state starts at 0. HeaderResetListener sets it to 2 when the animation ends.
        reset();
    }

    /**
     * Hands the header an animation taken from the header itself, so a null header fails here.
     */
    public final void run() {
        MaterialHeader materialProgressForegroundView = this.header;
        materialProgressForegroundView.startAnimation(materialProgressForegroundView.r);
    }
}
