/*
 * Callbacks that KeyboardLayoutListener invokes on each keyboard show or hide transition.
 */
package com.application.hunting.utils;

public interface KeyboardVisibilityListener {
    void onKeyboardShown();

    void onKeyboardHidden();
}
