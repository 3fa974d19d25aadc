package location.service;

import com.google.android.gms.common.Feature;

public abstract class LocationFeatures {
    public static final Feature supportContextFeature = new Feature("support_context_feature_id");
    public static final Feature getCurrentLocation = new Feature("get_current_location");
    /**
     * The two named features also appear here, so one instance serves both the list and direct
     * checks.
     */
    public static final Feature[] features = {
            new Feature("name_ulr_private"),
            new Feature("name_sleep_segment_request"),
            supportContextFeature,
            getCurrentLocation,
    };
}
