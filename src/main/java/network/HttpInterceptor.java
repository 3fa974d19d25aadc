package network;

import com.application.hunting.SecurePreferences;
import com.application.hunting.network.model.map.MapSettings;
import com.application.hunting.network.model.map.MapStyleLoader;
import com.mapbox.common.HttpRequest;
import com.mapbox.common.HttpServiceInterceptorInterface;

/**
 * Sees every HTTP request the Mapbox SDK makes. Tile requests to the server's property-boundary
 * service get the stored X-Auth-Token; requests to any other host pass unchanged, so the token
 * never leaves for Mapbox or other tile providers. mode is the value the map screens pass (3).
 */
public final class HttpInterceptor implements HttpServiceInterceptorInterface {

    public final int mode;

    public HttpInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public HttpRequest onRequest(HttpRequest request) {
        final MapSettings settings = MapStyleLoader.loadMapSettings();
        final String serviceUrl = settings != null ? settings.getPropertyBoundariesCacheUrl() : null;
        final String url = request.getUrl();
        if (serviceUrl == null || serviceUrl.isEmpty() || url == null || !url.startsWith(serviceUrl)) {
            return request;
        }
        // Without a stored token (logged out) the request goes without the header.
        final String token = SecurePreferences.instance.getString2("X_AUTH_TOKEN", "");
        if (token != null && !token.isEmpty()) {
            request.getHeaders().put("X-Auth-Token", token);
        }
        return request;
    }
}
