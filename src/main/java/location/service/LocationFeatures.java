/*
 * Declares feature ids, each at version 1. Two are kept as their own fields, and all four are
 * listed in features, which reuses those same two objects.
 */
package location.service;

import com.google.android.gms.common.Feature;

public abstract class LocationFeatures {
    public static final Feature supportContextFeature = new Feature("support_context_feature_id", 1L);
    public static final Feature getCurrentLocation = new Feature("get_current_location", 1L);
    public static final Feature[] features = {
            new Feature("name_ulr_private", 1L),
            new Feature("name_sleep_segment_request", 1L),
            supportContextFeature,
            getCurrentLocation,
    };
}
