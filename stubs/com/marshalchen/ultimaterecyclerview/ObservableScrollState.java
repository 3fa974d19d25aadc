package com.marshalchen.ultimaterecyclerview;

/**
 * Stand-in for the UltimateRecyclerView library's ObservableScrollState (not served): which way
 * the list last moved when a touch ended.
 */
public enum ObservableScrollState {
    STOP,
    UP,
    DOWN
}
