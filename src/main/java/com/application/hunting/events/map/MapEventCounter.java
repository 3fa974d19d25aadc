/*
 * Declares no members, so its instances carry no state at all.
 */
package com.application.hunting.events.map;

public final class MapEventCounter {

}
