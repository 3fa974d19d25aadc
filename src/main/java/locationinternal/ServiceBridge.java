package locationinternal;

import android.content.Context;

import binding.ServiceAccessor;

/**
 * Links a location client's service accessor with its context, and remembers the mock mode last
 * set on the service.
 */
public final class ServiceBridge {
    public final Context context;
    public final ServiceAccessor serviceAccessor;
    public boolean mockMode;

    public ServiceBridge(Context context, ServiceAccessor serviceAccessor) {
        this.context = context;
        this.serviceAccessor = serviceAccessor;
    }
}
