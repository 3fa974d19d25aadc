package locationinternal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Binder the location service calls back on: code 1 delivers the result of a request (its
 * status), code 2 says the request is finished.
 */
public abstract class StatusCallbackBase extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";

    public StatusCallbackBase() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onResult(Result result);

    public abstract void onFinished();

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            data.enforceInterface(DESCRIPTOR);
            onResult(readResult(data));
            return true;
        }
        if (code == 2) {
            data.enforceInterface(DESCRIPTOR);
            onFinished();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * The result is a safe-parcelable whose field 1 is the status. A missing object or field gives
     * a result whose status is null.
     */
    private static Result readResult(Parcel data) {
        if (data.readInt() == 0) {
            return () -> null;
        }
        int end = SafeParcelReader.validateObjectHeader(data);
        Status status = null;
        while (data.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(data);
            if (SafeParcelReader.getFieldId(header) == 1) {
                status = SafeParcelReader.createParcelable(data, header, Status.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(data, header);
            }
        }
        SafeParcelReader.ensureAtEnd(data, end);
        Status result = status;
        return () -> result;
    }
}
