/*
 * One-shot layout listener: on the first global layout after it is added to view's tree observer,
 * it runs action once.
 */
package com.application.hunting.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import com.application.hunting.fragments.feed.DeferredTask;

public final class OnLayoutRunnable implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final View view;
    public final DeferredTask action;

    public OnLayoutRunnable(View view, DeferredTask action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed before the action runs, so a layout triggered by the action cannot call it
        // again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.run();
    }

}
