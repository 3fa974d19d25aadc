/*
 * Adapts a TaskApiCallBase operation to a TaskCompletionSource. Subclasses supply doExecute, and
 * every failure path completes the task exceptionally.
 */
package app.playservices;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Runs a call against a client connection and fails the task if the call throws.
 * A {@link DeadObjectException} is rethrown after the task has been failed.
 */
public abstract class TaskApiCall extends TaskApiCallBase {

    public final TaskCompletionSource taskSource;

    public TaskApiCall(int featureId, TaskCompletionSource taskSource) {
        super(featureId);
        this.taskSource = taskSource;
    }

    @Override
    public final void failWithStatus(Status status) {
        // trySetException does nothing to a task that is already complete, so a second failure
        // after success or failure is simply ignored.
        ApiException apiException = new ApiException(status);
        taskSource.trySetException(apiException);
    }

    @Override
    public final void failWithException(RuntimeException e) {
        taskSource.trySetException(e);
    }

    public abstract void doExecute(ClientConnection clientConnection) throws RemoteException;

    @Override
    public final void execute(ClientConnection clientConnection) throws DeadObjectException {
        try {
            doExecute(clientConnection);
        } catch (DeadObjectException e) {
            failWithStatus(TaskApiCallBase.fromException(e));
            throw e;
        } catch (RemoteException e) {
            failWithStatus(TaskApiCallBase.fromException(e));
        } catch (RuntimeException e) {
            // Runtime errors reach the task unwrapped, while remote failures become an
            // ApiException carrying a Status.
            taskSource.trySetException(e);
        }
    }
}
