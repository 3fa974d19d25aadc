package binding;

import locationinternal.ServiceProxy;

/**
 * Access to a connected client's service; checkConnected throws while the client is not connected.
 */
public interface ServiceAccessor {
    void checkConnected();

    ServiceProxy getService();
}
