/*
 * Plain mutable holder for a count, a timestamp and a DogMapItem.
 */
package app.ui.dialogs;

import app.map.markers.DogMapItem;

public final class TimedEntry {

    public int count;
    public long timestamp;
    public DogMapItem task;
}
