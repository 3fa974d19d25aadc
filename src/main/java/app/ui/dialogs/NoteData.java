/*
 * Holds a note's text and map point, which are posted together on the event bus.
 */
package app.ui.dialogs;

import com.mapbox.geojson.Point;

public final class NoteData {
    public Point location;
    public String text;
}
