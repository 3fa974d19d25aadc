/*
 * Base class for map markers. Subclasses supply the id, coordinates, title and icon name. The
 * optional icon-offset and text hooks return null by default, and SymbolLayerSpec.toFeatures
 * leaves a property off the feature whenever its hook returns null.
 */
package app.map.markers;

import android.graphics.Bitmap;

import com.application.hunting.dao.EHUser;

public abstract class MapItem {

    /**
     * Viewer used by DogMapItem to decide whether bark counts are visible.
     */
    public EHUser user;
    /**
     * Added to the dog heading in DogMapItem.rotation.
     */
    public Float iconRotationOffset;
    /**
     * Filled by toFeatures for dynamic icons and registered under iconImageName() by
     * StyleImageRegistrar.
     */
    public Bitmap iconBitmap;
    /**
     * Written as a per-feature icon-size only when the layer has no icon size stops.
     */
    public Float iconScale;

    public abstract String markerId();

    public abstract Double latitude();

    public abstract Double longitude();

    public abstract String title();

    public abstract String iconImageName();

    public Float iconOffsetX() {
        return null;
    }

    public Float iconOffsetY() {
        return null;
    }

    public String text() {
        return null;
    }

    public Float textSize() {
        return null;
    }

    public Float textHOffset() {
        return null;
    }

    public Float textVOffset() {
        return null;
    }

    public String textAnchor() {
        return null;
    }

    public String textHaloColor() {
        return null;
    }

    public Float textHaloWidth() {
        return null;
    }

    public String textColor() {
        return null;
    }

    public boolean isDynamicIcon() {
        return false;
    }

    @Override
    public String toString() {
        String separator = " | ";
        // Calls the abstract accessors, so the subclass's backing fields must already be set. The
        // optional parts are appended only when non-null, and the anchor and halo values are never
        // included.
        StringBuilder resultStr = new StringBuilder(
                "id: " + markerId() + separator + "latitude: " + latitude() + separator + "longitude: " + longitude() + separator + "iconImage: " + iconImageName() + separator + "iconImageDynamic: " + isDynamicIcon());
        if (iconScale != null) resultStr.append(separator).append("iconScale: ").append(iconScale);
        if (text() != null) resultStr.append(separator).append("text: ").append(text());
        if (textSize() != null)
            resultStr.append(separator).append("textSize: ").append(textSize());
        if (textHOffset() != null)
            resultStr.append(separator).append("textHOffset: ").append(textHOffset());
        if (textVOffset() != null)
            resultStr.append(separator).append("textVOffset: ").append(textVOffset());
        if (textColor() != null)
            resultStr.append(separator).append("textColor: ").append(textColor());
        return resultStr.toString();
    }

}
