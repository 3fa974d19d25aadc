package common;

import android.content.ServiceConnection;

/**
 * A service connection that manages its own binding. ServiceBinder binds and unbinds it directly
 * and leaves it out of its tracked connections.
 */
public interface GuardedServiceConnection extends ServiceConnection {
}
