/*
 * Runs component initializers once each and caches what they return, keyed by class. One instance
 * is created lazily with double-checked locking, and discoverFromMetadata initializes each class
 * named by a bundle key whose value matches the startup string. initialize walks dependencies
 * depth-first before calling create, sharing one in-progress set per traversal to catch cycles,
 * while get serves cached results or starts a fresh traversal under the lock.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.StartupException;

import com.application.hunting.utils.CommonUtils;
import com.mapbox.maps.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The singleton instance that initialized the Jetpack App Startup library.
 */
final public class StartupManager {
    public final Context appContext;
    /**
     * Volatile so a thread passing the unlocked null check sees a fully constructed instance.
     */
    public static volatile StartupManager instance;
    public static final Object lock = new Object();
    public final HashSet<Class<? extends Initializer>> discovered;
    public final HashMap<Class<? extends Initializer>, Object> initialized;

    public StartupManager(@NonNull Context context) {
        // Keeps the application context, not the caller's, and passes it to every create call.
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    @NonNull
    public static StartupManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Rechecked under the lock because another thread may have created the instance
                // after the first check.
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }

        return instance;
    }

    public final void discoverFromMetadata(@Nullable Bundle metadata) {
        // Try to discover from meta-data.
        String startupSwitch = appContext.getString(R.string.androidx_startup);

        if (metadata != null) {
            try {
                Set<String> keys = metadata.keySet();
                HashSet<Class<?>> initializing = new HashSet<>();

                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // equals returns false for a missing or non-string value, so such keys are
                    // skipped.
                    if (startupSwitch.equals(value)) {
                        // An unloadable key class ends discovery with a StartupException; classes
                        // that are not Initializers are skipped silently.
                        Class<?> component = Class.forName(key);

                        if (Initializer.class.isAssignableFrom(component)) {
                            //noinspection unchecked
                            discovered.add((Class<? extends Initializer>) component);
                        }
                    }
                }

                // One in-progress set serves the whole pass; components already initialized as
                // dependencies just return their cached result.
                for (Class<? extends Initializer> component : discovered) {
                    initialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object initialize(@NonNull Class<? extends Initializer> component,
                      @NonNull HashSet<Class<?>> initializing) {
        if (CommonUtils.isTraceEnabled()) {
            Trace.beginSection(CommonUtils.truncateTo127(component.getSimpleName()));
        }

        try {
            // Cycle example: A depends on B and B on A; initialize(A) marks A and recurses into B,
            // which recurses into A, finds it marked and throws here, and the caller sees a
            // StartupException wrapping that error.
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";

                throw new IllegalStateException(message);
            }

            Object result;

            if (!initialized.containsKey(component)) {
                initializing.add(component);

                try {
                    Class<?>[] arguments = { };
                    // Requires a no-argument constructor; any reflection failure is wrapped below.
                    Initializer instance = component.getDeclaredConstructor(arguments).newInstance();
                    List<Class<? extends Initializer>> dependencies = instance.dependencies();

                    // Got dependencies.
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer> dependency : dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }

                    // create runs only after every dependency is initialized; the component is
                    // then unmarked and its result cached.
                    result = instance.create(appContext);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(component);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Holds the lock for the whole initialization, so concurrent get calls run one at a time.
     */
    public final Object get(@NonNull Class<? extends Initializer> component) {
        synchronized (lock) {
            Object result = initialized.get(component);

            if (result == null) {
                result = initialize(component, new HashSet<>());
            }

            return result;
        }
    }
}
