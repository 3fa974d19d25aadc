/*
 * Completes a task from a status the way StatusCallback does, and on finish runs a
 * LocationUpdatesRemover that disables the request and removes its callback.
 */
package location.service;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemovingCallback extends StatusCallback {
    public final LocationUpdatesRemover remover;

    public RemovingCallback(TaskCompletionSource taskCompletionSource, LocationUpdatesRemover locationUpdatesRemover) {
        super(taskCompletionSource);
        this.remover = locationUpdatesRemover;
    }

    @Override
    public final void onFinished() {
        this.remover.onRemoval();
    }
}
