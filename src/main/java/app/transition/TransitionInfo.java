/*
 * Plain record grouping a view, its name, captured transition values, window id, transition and
 * animator; it holds no logic.
 */
package app.transition;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TransitionInfo {

    public TransitionInfo() {
    }

    public View    view;
    public String  name;
    public TransitionValues values;
    public WindowId windowId;
    public Transition transition;
    public Animator  animator;
}
