package app.model2;

import com.application.hunting.network.model.ShootObservedNotification;

/**
 * Holds one ShootObservedNotification in a final field fixed at construction.
 */
public final class ModelHolder {

    public final ShootObservedNotification model;

    public ModelHolder(ShootObservedNotification model) {
        this.model = model;
    }

}
