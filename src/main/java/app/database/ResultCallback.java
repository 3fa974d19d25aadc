/*
 * Receives either a success result or the throwable of a failure.
 */
package app.database;

public interface ResultCallback {

    public void onSuccess(final Object result);

    public void onError(final Throwable throwable);

}
