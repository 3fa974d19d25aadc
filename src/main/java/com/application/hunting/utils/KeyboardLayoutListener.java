/*
 * Tracks whether the soft keyboard is open by checking, on every global layout pass of the
 * activity's content view, how much of the window lies outside the visible display frame. A hidden
 * height of at least MIN_KEYBOARD_HEIGHT_PX counts as shown. Only a change between shown and
 * hidden notifies the listeners. The starting state is recorded before the listener is registered,
 * so a keyboard already open at construction never fires onKeyboardShown.
 */
package com.application.hunting.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.application.hunting.EasyhuntApp;

import java.util.Iterator;
import java.util.LinkedList;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Filled by callers directly; null entries are skipped when notifying.
     */
    public final LinkedList listeners = new LinkedList();
    public boolean keyboardShown;
    /**
     * 148 dp converted to pixels with the screen density, for example 444 px at density 3.0, read
     * once when the class loads.
     */
    public static final int MIN_KEYBOARD_HEIGHT_PX = (int) (EasyhuntApp.appContext.getResources().getDisplayMetrics().density * 148.0f);
    public final View rootView;

    public KeyboardLayoutListener(FragmentActivity activity) {
        this.rootView = activity.findViewById(android.R.id.content);
        this.keyboardShown = computeKeyboardHeight() >= MIN_KEYBOARD_HEIGHT_PX;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    // Height of the window area hidden by the soft keyboard.
    public final int computeKeyboardHeight() {
        Rect visibleFrame = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // For example, a 2000 px root with a 1300 px visible frame gives 700.
        return this.rootView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
    }

    @Override
    public final void onGlobalLayout() {
        boolean shownNow;
        if (computeKeyboardHeight() >= MIN_KEYBOARD_HEIGHT_PX) {
            shownNow = true;
        } else {
            shownNow = false;
        }
        boolean wasShown = this.keyboardShown;
        LinkedList linkedList = this.listeners;
        // The flag changes only on a transition, so repeated layouts in the same state notify
        // nobody.
        if (!wasShown && shownNow) {
            this.keyboardShown = true;
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                KeyboardVisibilityListener keyboardVisibilityListener = (KeyboardVisibilityListener) it.next();
                if (keyboardVisibilityListener != null) {
                    keyboardVisibilityListener.onKeyboardShown();
                }
            }
        } else if (wasShown && !shownNow) {
            this.keyboardShown = false;
            Iterator iterator = linkedList.iterator();
            while (iterator.hasNext()) {
                KeyboardVisibilityListener keyboardVisibilityListener2 = (KeyboardVisibilityListener) iterator.next();
                if (keyboardVisibilityListener2 != null) {
                    keyboardVisibilityListener2.onKeyboardHidden();
                }
            }
        }
    }
}
