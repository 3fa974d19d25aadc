/*
 * Two timer kinds: an event one and a runnable one.
 */
package com.application.hunting.timers;

public enum SimpleTimer$Type {
    EVENT,
    RUNNABLE
}
