/*
 * Turns a hunting stand into a map marker: the stand's id and number give the marker identity and
 * title, and `location` gives its coordinates. `textType` and `showLabel` then decide the label
 * text, the icon variant and the text layout. Most styling methods check `hasBackground` and the
 * length of `getDisplayText`. With a background, the icon is shifted, the text is anchored by its
 * right edge and long numbers get smaller text. A plain label sits below the icon with a halo
 * instead.
 */
package app.map.markers;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHStand;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;

import app.map3.MapConstants;
import app.map3.MapHelpers;

public class StandMarker extends MapItem {

    public static final StandMarkerTextType DEFAULT_TEXT_TYPE = StandMarkerTextType.NUM_WITH_BACKGROUND;
    public static final String FONT_NAME = ColorUtils.getColorHexByName(MapConstants.towerColorName);
    public static final String TEXT_COLOR = ColorUtils.toHexColor(EasyhuntApp.appContext.getColor(R.color.white));

    public EHStand stand;
    public boolean showLabel;
    public StandMarkerTextType textType;
    public Point location;

    @Override
    public String markerId() {
        return stand.getId().toString();
    }

    @Override
    public String title() {
        return stand.getNum();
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
    public String iconImageName() {
        String iconName = MapHelpers.buildStandIconName(stand);
        if (showLabel && hasBackground()) {
            // Applies only to a shown background label, and the suffix follows the display text
            // length: "12" gives "_w_label", while "12A" or anything longer gives "_w_long_label".
            iconName += getDisplayText().length() >= 3 ? "_w_long_label" : "_w_label";
        }
        return iconName;
    }

    @Override
    public String textColor() {
        return FONT_NAME;
    }

    @Override
    public Float textHOffset() {
        // The two length checks never both match, so their order does not matter: a length of 2
        // gives 2.6, 3 or 4 gives 4, and 5 or more gives 5.5. Without a background no horizontal
        // offset is set.
        if (hasBackground()) {
            float textHOffest = 4f;
            if (getDisplayText().length() >= 5) {
                textHOffest = 5.5f;
            }
            if (getDisplayText().length() < 3) {
                textHOffest = 2.6f;
            }
            return textHOffest;
        }
        return null;
    }

    @Override
    public Float textVOffset() {
        return hasBackground() ? 0.1f : 1.7f;
    }

    @Override
    public Float textSize() {
        // Background labels of five or more characters drop to size 8 so they fit, shorter ones
        // use 11, and plain labels always use 9.
        return hasBackground() ? (getDisplayText().length() >= 5 ? 8f : 11f) : 9f;
    }

    @Override
    public String textHaloColor() {
        // The halo color and halo width are set only for plain labels; background labels return
        // null for both.
        return hasBackground() ? null : TEXT_COLOR;
    }

    @Override
    public Float textHaloWidth() {
        return hasBackground() ? null : MapConstants.lineWidth;
    }

    @Override
    public String textAnchor() {
        return hasBackground() ? "right" : "top";
    }

    @Override
    public String text() {
        // Background labels are capped at 6 characters, and truncation keeps two fewer than the
        // cap, so "1234567" becomes "1234…". Plain labels keep 25 characters plus the ellipsis.
        // When `showLabel` is false the result is null.
        if (showLabel) {
            int maxLabelSize = hasBackground() ? 6 : 25;
            String labelText = getDisplayText();
            int i = hasBackground() ? 2 : 0;
            if (labelText.length() > maxLabelSize) {
                labelText = labelText.substring(0, maxLabelSize - i) + "…";
            }

            return labelText;
        }

        return null;
    }

    /**
     * Both number types use the stand number with '-' and '_' turned into spaces, so "12-a" shows
     * as "12 a"; any other type uses the name. A null result becomes "", which lets callers take
     * its length safely. The length checks elsewhere measure this untruncated text, not the output
     * of `text()`.
     */
    public String getDisplayText() {
        String displayText;
        if (textType == StandMarkerTextType.NUM_WITH_BACKGROUND || textType == StandMarkerTextType.NUM_WITHOUT_BACKGROUND) {
            String num = stand.getNum();
            if (num != null) {
                displayText = num.replace("-", " ").replace("_", " ");
            } else {
                displayText = null;
            }
        } else {
            displayText = stand.getName();
        }

        if (displayText == null) {
            displayText = "";
        }

        return displayText;
    }

    @Override
    public Float iconOffsetX() {
        if (showLabel && hasBackground()) {
            // The icon moves further, 17.8 instead of 9.8, once the display text reaches three
            // characters, matching the long-label icon variant.
            return getDisplayText().length() >= 3 ? 17.8f : 9.8f;
        }
        return null;
    }

    public boolean hasBackground() {
        return textType == StandMarkerTextType.NUM_WITH_BACKGROUND;
    }
}
