package com.application.hunting.utils;

/**
 * How recently a position was reported; see FocusNavigationConverter.getIdleState.
 */
public final class IdleUtils {

    private IdleUtils() {
    }

    public enum IdleState {
        /** Reported within the active timeout. */
        ACTIVE,
        /** Silent longer than the active timeout, but not yet offline. */
        INACTIVE,
        /** Silent longer than the session timeout. */
        OFFLINE
    }
}
