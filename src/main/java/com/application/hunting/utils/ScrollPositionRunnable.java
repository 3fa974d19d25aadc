/*
 * A runnable that smoothly scrolls a NestedScrollView back to the left edge and to a fixed
 * vertical position.
 */
package com.application.hunting.utils;

import androidx.core.widget.NestedScrollView;

public final class ScrollPositionRunnable implements Runnable {

    public final NestedScrollView scrollView;
    public final int targetY;

    public ScrollPositionRunnable(NestedScrollView scrollView, int targetY) {
        this.scrollView = scrollView;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        int targetX = 0;
        // smoothScrollBy takes offsets, so the targets become deltas. At scrollY 300 with targetY
        // 100, dy is -200.
        int dx = targetX - scrollView.getScrollX();
        int dy = targetY - scrollView.getScrollY();
        scrollView.smoothScrollBy(dx, dy);
    }
}
