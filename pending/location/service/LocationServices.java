package location.service;

public abstract class LocationServices {
    /**
     * LocationServicesClientBuilder builds the clients for this API.
     */
    public static final com.google.android.gms.common.api.e_2 API = new com.google.android.gms.common.api.e_2("LocationServices.API", new LocationServicesClientBuilder(), new com.google.android.gms.common.api.d_2());
}
