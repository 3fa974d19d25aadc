package startup;

import android.content.Context;
import android.system.ErrnoException;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * An interface for initializing components. This interface is supposed to be implemented per
 * component and inside the {@link #create(Context)} method, all required initialization for the
 * component must be executed. Implementations must have an empty argument constructor.
 */
public interface Initializer {
    /**
     * Runs once per StartupManager, after every class in dependencies() has been created; the
     * result is cached.
     */
    @NonNull
    Object create(Context context) throws ErrnoException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException;

    /**
     * Must not be null; return an empty list when there are none.
     */
    @NonNull
    List<Class<? extends Initializer>> dependencies();
}
