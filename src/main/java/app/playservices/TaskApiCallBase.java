package app.playservices;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * A call run against a client connection. featureId names the call; failures end as a status or
 * an exception.
 */
public abstract class TaskApiCallBase {
    public final int featureId;

    public TaskApiCallBase(int featureId) {
        this.featureId = featureId;
    }

    /**
     * A remote failure as a REMOTE_EXCEPTION status that names the exception.
     */
    public static Status fromException(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(RuntimeException e);

    public abstract void execute(ClientConnection clientConnection) throws DeadObjectException;
}
