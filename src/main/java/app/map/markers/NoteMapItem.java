/*
 * Static marker for a chat note placed at a point: its id and title come from the message, and it
 * always uses the "note_image" icon.
 */
package app.map.markers;

import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHUser;
import com.mapbox.geojson.Point;

public final class NoteMapItem extends MapItem {

    public EHChatMessage message;
    public EHUser author;
    public Point location;

    @Override
    public String markerId() {
        return message.getId().toString();
    }

    @Override
    public Double latitude() {
        return location.latitude();
    }

    @Override
    public Double longitude() {
        return location.longitude();
    }

    @Override
    public String title() {
        return message.getMessage();
    }

    @Override
    public String iconImageName() {
        return "note_image";
    }

}
