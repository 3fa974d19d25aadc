/*
 * Symbol event kinds: create and update, each also in an input form, and remove.
 */
package com.application.hunting.events.map;

public enum SymbolEvent$EventType {
        CREATE_INPUT,
        UPDATE_INPUT,
        CREATE,
        UPDATE,
        REMOVE
    }
