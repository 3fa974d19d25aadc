/*
 * Mutable holder for a single int count, zero until set.
 */
package com.application.hunting.events.map;

public final class MapCountHolder {

    public int count;
}
