/*
 * Holds one shared lifecycle owner instance, created when the class loads.
 */
package app.map3;

import lifecycle.ActivityLifecycleOwner;

public final class SharedMapState extends ActivityLifecycleOwner {
    public static final SharedMapState instance = new SharedMapState();
}
