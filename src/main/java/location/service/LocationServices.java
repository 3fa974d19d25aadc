/*
 * Registers the API named LocationServices.API, built by LocationServicesClientBuilder, with its
 * own client key.
 */
package location.service;

public abstract class LocationServices {
    public static final com.google.android.gms.common.api.Api API = new com.google.android.gms.common.api.Api("LocationServices.API", new LocationServicesClientBuilder(), new com.google.android.gms.common.api.Api.ClientKey());
}
