package playservices;

/**
 * Delivers a stored result to a listener handed over by a listener holder.
 */
public interface PlayServicesCallback {
    void deliver(Object listener);
}
