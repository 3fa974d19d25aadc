/*
 * Animation that fades a MaterialHeader's progress ring out and redraws the header on each frame.
 */
package ui.refresh.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import in.srain.cube.views.ptr.header.MaterialHeader;

public final class HeaderFadeAnimation extends Animation {
    public final MaterialHeader header;

    public HeaderFadeAnimation(MaterialHeader materialProgressForegroundView) {
        this.header = materialProgressForegroundView;
    }

    public final void applyTransformation(float f, Transformation transformation) {
        // f runs from 0 to 1, so a runs from 1 to 0; at f = 0.5 the ring alpha is (int)(0.5 * 255)
        // = 127.
        float a = 1.0f - f;
        MaterialHeader materialProgressForegroundView = this.header;
        // The same factor a is written to header.e and, scaled to 0..255, to the alpha of the ring
        // reached through c.
        materialProgressForegroundView.e = a;
        materialProgressForegroundView.c.ring.alpha = (int) (a * 255.0f);
        materialProgressForegroundView.invalidate();
    }
}
