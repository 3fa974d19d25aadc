/*
 * Marker for a hunt report. When the report has a compass direction, its icon is dynamic and
 * rotated by that direction; otherwise it uses a static icon chosen by item type.
 */
package app.map.markers;

import com.application.hunting.dao.EHMapVelvoDexItem;
import com.mapbox.geojson.Point;

public final class VelvoDexMapItem extends MapItem {

    public EHMapVelvoDexItem reportItem;
    public Point location;

    @Override
    public String markerId() {
        return reportItem.getId().toString();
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
        return reportItem.getAnimalName();
    }

    @Override
    public String iconImageName() {
        // With no direction, a shot shows an orange crosshair, unfound game a red crosshair, and
        // any other type an orange eye. With a direction, the name carries the report id, so each
        // report gets its own image.
        if (directionAngle() == 0) {
            String name;
            switch (reportItem.getItemType()) {
                case HUNT_ITEM_SHOT:
                    name = "crosshair_orange";
                    break;
                case HUNT_ITEM_NOT_FOUND_GAME:
                    name = "crosshair_red";
                    break;
                default:
                    name = "eye_orange";
                    break;
            }
            return name;
        } else return "hunt_item_" + reportItem.getId();
    }

    @Override
    public boolean isDynamicIcon() {
        return directionAngle() != 0;
    }

    /**
     * Turns the compass string into degrees, where 0 means no direction or an unknown value. North
     * returns 360 instead of 0, so northward reports still count as dynamic.
     */
    public final int directionAngle() {
        EHMapVelvoDexItem reportItem = this.reportItem;
        if (reportItem.getDirection() != null) {
            switch (reportItem.getDirection()) {
                case "dirrection.N":
                    return 360;
                case "dirrection.NE":
                    return 45;
                case "dirrection.E":
                    return 90;
                case "dirrection.SE":
                    return 135;
                case "dirrection.S":
                    return 180;
                case "dirrection.SW":
                    return 225;
                case "dirrection.W":
                    return 270;
                case "dirrection.NW":
                    return 315;
            }
        }
        return 0;
    }

}
