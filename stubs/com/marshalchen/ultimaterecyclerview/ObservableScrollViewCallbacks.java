package com.marshalchen.ultimaterecyclerview;

/**
 * Stand-in for the UltimateRecyclerView library's ObservableScrollViewCallbacks (not served): told
 * of the list's vertical scroll position and of touches starting and ending. Each method does
 * nothing unless overridden.
 */
public interface ObservableScrollViewCallbacks {
    /** scrollY is the distance scrolled from the top, in pixels. */
    default void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    default void onDownMotionEvent() {
    }

    /** UP when the content last moved up (the finger went up the screen), DOWN the other way. */
    default void onUpOrCancelMotionEvent(ObservableScrollState scrollState) {
    }
}
