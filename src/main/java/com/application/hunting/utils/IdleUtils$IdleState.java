/*
 * Plain enum with three constants and no fields or methods.
 */
package com.application.hunting.utils;

public enum IdleUtils$IdleState {
    ACTIVE,
    INACTIVE,
    OFFLINE
}
