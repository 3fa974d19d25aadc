/*
 * Concrete subclass adding nothing, so the abstract location carrier can be instantiated.
 */
package com.application.hunting.events.map;

public class MapEvent$NewMapObjectMoved extends MapEvent$MapObjectMoved {

    }
