/*
 * Listener contract with four methods, d, e, i and w, each taking a log target, a message and a
 * throwable.
 */
package app.logging;

import logs.LogMessage;
import logs.LogTarget;

public interface LogListener {
    void d(LogTarget target, LogMessage message, Throwable throwable);

    void e(LogTarget target, LogMessage message, Throwable throwable);

    void i(LogTarget target, LogMessage message, Throwable throwable);

    void w(LogTarget target, LogMessage message, Throwable throwable);
}
