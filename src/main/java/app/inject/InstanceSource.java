package app.inject;

/**
 * Hands out one kind of shared object; each call returns the instance current at that moment.
 */
public interface InstanceSource<T> {

    T get();
}
