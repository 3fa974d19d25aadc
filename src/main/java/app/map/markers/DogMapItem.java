/*
 * Map marker for a tracked dog. Its position comes from the stored coordinates, while its icon,
 * heading and bark text come from the latest EHDogPosition. rotation(), idleState() and barkText()
 * together decide isDynamicIcon(). A dynamic dog gets a per-dog image name that
 * SymbolLayerSpec.toFeatures draws into iconBitmap and StyleImageRegistrar registers; any other
 * dog names one of the shared dog icons. dog and dogPosition must be set before these methods run,
 * since each of them dereferences them.
 */
package app.map.markers;


import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.map.etrackers.BarkLevel;
import com.application.hunting.utils.DateFormatUtils;
import com.application.hunting.utils.FocusNavigationConverter;
import com.application.hunting.utils.IdleUtils$IdleState;

import org.joda.time.DateTime;

public final class DogMapItem extends MapItem {

    public EHDog dog;
    /**
     * Coordinates are held on the item rather than read from dogPosition, and a null in either
     * makes toFeatures leave the marker out.
     */
    public Double storedLatitude;
    public Double storedLongitude;
    public EHDogPosition dogPosition;

    @Override
    public String markerId() {
        return dog.getId().toString();
    }

    @Override
    public Double latitude() {
        return storedLatitude;
    }

    @Override
    public Double longitude() {
        return storedLongitude;
    }

    @Override
    public String title() {
        return this.dog.getName();
    }

    @Override
    public String iconImageName() {
        // A dynamic icon appends the dog id, so id 17 gives "eh_icon_dog_17" and each dog's drawn
        // bitmap keeps its own style image. For a static icon, an active dog whose battery is
        // below 25 gets the low-battery variant, and a null battery does not count as low; the
        // other states get the questionmark variant.
        String postfix;
        if (isDynamicIcon()) {
            postfix = "_" + markerId();
        } else {
            IdleUtils$IdleState state = idleState();
            Integer battery = dogPosition.getBattery();
            if (state == IdleUtils$IdleState.ACTIVE) {
                postfix = battery != null && battery.intValue() < 25 ? "_w_low-battery" : "";
            } else {
                postfix = battery != null && battery.intValue() < 25 ? "_w_questionmark" : "_w_questionmark";
            }
        }
        return "eh_icon_dog" + postfix;
    }

    @Override
    public boolean isDynamicIcon() {
        // A heading of exactly 0 with no bark text to show, or a dog that is not active, keeps the
        // shared static icon.
        return rotation() != 0 || idleState() == IdleUtils$IdleState.ACTIVE && barkText() != null;
    }

    public final String barkText() {
        EHDog dog = this.dog;
        EHTracker tracker = dog.getTracker();
        // Barks are shown only when a tracker exists and allows them for this viewer, which
        // depends on whether MapItem.user owns the tracker.
        if (tracker != null && tracker.isBarksVisible(dog.userIsTrackerOwner(user))) {
            EHDogPosition dogPosition = this.dogPosition;
            BarkLevel level = BarkLevel.fromString(dogPosition.getBarkLevel());
            // Only occasional or intense barking yields text; every other level returns null.
            if (level == BarkLevel.BARKS_OCCASIONALLY || level == BarkLevel.BARKS_INTENSE) {
                return dogPosition.getBarksPerMinuteDisplayValue();
            }
        }
        return null;
    }

    public final IdleUtils$IdleState idleState() {
        return FocusNavigationConverter.getIdleState(dogPosition.getUpdated(), true);
    }

    public final Float rotation() {
        EHDogPosition dogPosition = this.dogPosition;
        float f = 0.0f;
        float floatValue = dogPosition.getDegrees() != null ? dogPosition.getDegrees().floatValue() : 0.0f;
        Float f2 = this.iconRotationOffset;
        if (f2 != null) {
            f = f2.floatValue();
        }
        // Heading plus offset, wrapped into [0, 360): 350 + 20 = 370 gives 10, and -30 + 0 gives
        // -30, which becomes 330 after adding 360. A missing heading or offset counts as 0.
        float f3 = (floatValue + f) % 360.0f;
        if (!(f3 >= 0.0f)) {
            f3 += 360.0f;
        }
        return f3;
    }

    @Override
    public String toString() {
        String str = super.toString();
        EHDog dog = this.dog;
        String name = dog.getName() != null ? dog.getName() : "";
        EHDogPosition dogPosition = this.dogPosition;
        // getUpdated() holds seconds and is multiplied by 1000 because DateTime expects
        // milliseconds; it must be non-null here.
        String str2 = str + " | title: " + name + " | updated: " + DateFormatUtils.formatDateTime(new DateTime(dogPosition.getUpdated().longValue() * 1000)) + " | battery: " + dogPosition.getBattery() + " | idleState: " + idleState() + " | rotation: " + rotation();
        return str2;
    }

    @Override
    public Float iconOffsetX() {
        return 0.0F;
    }

}
