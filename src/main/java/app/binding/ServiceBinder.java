/*
 * Binds and unbinds Android services through one shared, lazily created instance. bind refuses a
 * component whose installed package has a certain application flag set. Otherwise, unless the
 * connection is a GuardedServiceConnection, bind records it in a concurrent map before calling
 * Context.bindService and removes that entry again if binding returns false or throws. unbind uses
 * the map to decide how to release a connection. Untracked or guarded connections are unbound
 * directly and their unbind errors are swallowed, while tracked ones are unbound and then always
 * dropped from the map.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.internal.Preconditions;
import common.GuardedServiceConnection;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.common.wrappers.Wrappers;

public final class ServiceBinder {

    public static final Object LOCK = new Object();

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile ServiceBinder instance;

    /**
     * Maps each tracked connection to itself; being present as a key is what tells unbind that
     * bind registered the connection.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections;

    public static ServiceBinder getInstance() {
        // The outer check avoids locking once the instance exists; the inner check under LOCK
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        // Reads the volatile field once so the null check and the return see the same value.
        ServiceBinder binder = instance;
        Preconditions.checkNotNull(binder);
        return binder;
    }

    public ServiceBinder() {
        this.connections = new ConcurrentHashMap<>();
    }

    public final boolean bind(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ServiceConnection bindGuardedService;
        boolean bindService;
        // Only intents naming an explicit component get the package check; an intent without one
        // goes straight to binding.
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // Do not bind to a package that is in the stopped state
            try {
                // If the package is not installed, the lookup throws, the exception is swallowed
                // and binding proceeds anyway.
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0)
                    return false;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // Guarded connections never enter the map, which is why unbind also releases them
        // directly.
        if (!(serviceConnection instanceof GuardedServiceConnection)) {
            bindGuardedService = this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (bindGuardedService != null && serviceConnection != bindGuardedService) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, callerName, intent.getAction()});
            }
            try {
                // The Executor overload of bindService exists from API 29; below that, or with no
                // executor, the three-argument form is used.
                bindService = Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags);
                if (!bindService) {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // connection, so a failed bind leaves nothing that unbind would treat as
                    // tracked.
                    this.connections.remove(serviceConnection, serviceConnection);
                }
            } catch (Throwable e) {
                // Undoes the registration before rethrowing.
                this.connections.remove(serviceConnection, serviceConnection);
                throw e;
            }
        } else if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bindService = context.bindService(intent, flags, executor, serviceConnection);
        } else {
            bindService = context.bindService(intent, serviceConnection, flags);
        }
        return bindService;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        ServiceConnection trackedConnection;
        // Unbinding a connection the system does not know throws; those exceptions are ignored so
        // callers can unbind without checking first.
        if ((serviceConnection instanceof GuardedServiceConnection) || !this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            }
        }
        try {
            // Unbinds the connection stored as the map value by bind, rather than the argument
            // itself.
            trackedConnection = this.connections.get(serviceConnection);
            context.unbindService(trackedConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        } finally {
            // finally drops the entry even when unbindService threw, so a failed unbind cannot
            // leave the connection tracked.
            this.connections.remove(serviceConnection);
        }
    }
}
