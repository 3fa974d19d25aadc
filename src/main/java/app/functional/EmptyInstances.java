/*
 * Shared callback singletons, created once when the class loads and reused by every caller.
 */
package app.functional;

import com.application.hunting.utils.AnalyticsCallback;

public abstract class EmptyInstances {

    /**
     * Kind 0 makes this instance's toString report IdentityFunction.
     */
    public static final ReportUserOptions IDENTITY_FUNCTION = new ReportUserOptions(0);

    public static final EmptyRunnable EMPTY_RUNNABLE = new EmptyRunnable();

    public static final EmptyAction EMPTY_ACTION = new EmptyAction(0);

    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer(0);

    public static final ErrorConsumer ERROR_CONSUMER = new ErrorConsumer();

    public static final AnalyticsCallback UTILS_HOLDER = new AnalyticsCallback();
}
