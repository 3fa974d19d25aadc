package app.playservices;

import com.google.android.gms.common.Feature;

/**
 * The Play services features a call needs, and whether missing ones may be resolved by updating
 * Play services.
 */
public abstract class FeatureSupport {
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;

    public FeatureSupport(Feature[] features, boolean autoResolveMissingFeatures) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }
}
