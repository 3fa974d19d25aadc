/*
 * Shows a team member's last reported position as a map marker, labeled with their initials and
 * titled with their full name. The hunt role picks the icon color. An idle state is computed from
 * the position's update time, and any state other than ACTIVE switches to a question-mark icon
 * variant and shifts the icon.
 */
package app.map.markers;

import android.graphics.Color;

import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.utils.ColorUtils;
import com.application.hunting.utils.DateFormatUtils;
import com.application.hunting.utils.FocusNavigationConverter;
import com.application.hunting.utils.IdleUtils$IdleState;

import org.joda.time.DateTime;

public class UserMarker extends MapItem {

    public EHUser user2;
    public EHUserPosition userPosition;

    @Override
    public String markerId() {
        return user2.getId().toString();
    }

    @Override
    public Double latitude() {
        return userPosition.getLatitude();
    }

    @Override
    public Double longitude() {
        return userPosition.getLongitude();
    }

    @Override
    public String iconImageName() {
        IdleUtils$IdleState state = getIdleState();
        // The image name is "hunter_" plus the role's color string. It gains "_w_questionmark" for
        // every idle state except ACTIVE.
        String addImageSuffix = state == IdleUtils$IdleState.ACTIVE ? "" : "_w_questionmark";
        return "hunter_" + UserPosition$HunterRole.toHunterRole(userPosition.getHuntRole()).getColorString() + addImageSuffix;
    }

    @Override
    public Float iconOffsetX() {
        // Active icons keep a zero offset; any other state shifts the question-mark icon by 3.8
        // horizontally and by -1.8 vertically in `iconOffsetY`.
        return getIdleState() == IdleUtils$IdleState.ACTIVE ? 0F : 3.8F;
    }

    @Override
    public Float iconOffsetY() {
        return getIdleState() == IdleUtils$IdleState.ACTIVE ? 0F : -1.8F;
    }

    @Override
    public String text() {
        return user2.getInitials();
    }

    @Override
    public String title() {
        return user2.getFullName();
    }

    @Override
    public String textColor() {
        return ColorUtils.toHexColor(Color.WHITE);
    }

    @Override
    public Float textVOffset() {
        return 0.1F;
    }

    @Override
    public Float textSize() {
        return 14f;
    }

    @Override
    public String textAnchor() {
        return "center";
    }

    public IdleUtils$IdleState getIdleState() {
        // The state is not cached: each call recomputes it from the stored update time, so the
        // icon name and both offsets each evaluate it separately.
        return FocusNavigationConverter.getIdleState(userPosition.getUpdated(), false);
    }

    @Override
    public String toString() {
        // The update time is stored in seconds and is multiplied by 1000 because the Joda
        // `DateTime` constructor takes milliseconds.
        return super.toString() +
                " | title: " + (user2.getFullName() != null ? user2.getFullName() : "") +
                " | updated: " + DateFormatUtils.formatDateTime(new DateTime(userPosition.getUpdated() * 1000L)) +
                " | huntRole: " + userPosition.getHuntRole() +
                " | idleState: " + getIdleState();
    }
}
