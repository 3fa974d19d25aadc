/*
 * Extends FeatureSupport's feature array and flag with the ClientKey of the API that offers those
 * features.
 */
package app.playservices;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api.ClientKey;

public final class FeatureRegistration extends FeatureSupport {

    public final ClientKey apiKey;

    public FeatureRegistration(ClientKey apiKey, Feature[] availableFeatures, boolean b) {
        super(availableFeatures, b);
        this.apiKey = apiKey;
    }
}
