package ui.refresh.animation;

import hook.RefreshHook;

import in.srain.cube.views.ptr.header.MaterialHeader;

public final class HeaderResetTask extends RefreshHook {
    public final MaterialHeader header;

    public HeaderResetTask(MaterialHeader materialProgressForegroundView) {
        this.header = materialProgressForegroundView;
        // The state starts at 0. HeaderResetListener sets it to 2 when the animation ends.
        this.state = 0;
    }

    public final void run() {
        MaterialHeader materialProgressForegroundView = this.header;
        materialProgressForegroundView.startAnimation(materialProgressForegroundView.r);
    }
}
