/*
 * Sends the mock-mode flag to the connected location service as transaction 12. It then records
 * the flag on the shared ServiceBridge and completes the task with null.
 */
package location.service;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.RemoteCall;
import binding.ServiceAccessor;
import locationinternal.LocationClient;
import locationinternal.ParcelUtils;
import locationinternal.ServiceBridge;
import locationinternal.ServiceProxy;

public final class SetMockModeOp implements RemoteCall {
    public final boolean mockMode;

    public SetMockModeOp(boolean mockMode) {
        this.mockMode = mockMode;
    }

    @Override
    public final void accept(Object proxy, Object taskCompletionSource) {
        LocationClient client = (LocationClient) proxy;
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        ServiceBridge serviceBridge = client.serviceBridge;
        ServiceAccessor accessor = serviceBridge.serviceAccessor;
        accessor.checkConnected();
        ServiceProxy service = accessor.getService();
        Parcel parcel = service.obtainParcel();
        int values = ParcelUtils.initMarker;
        // The flag is written as an int: 1 for true, 0 for false.
        int flag = this.mockMode ? 1 : 0;
        parcel.writeInt(flag);
        service.transact(parcel, 12);
        // Set only after transact returns, so if transact throws, the stored mode keeps its old
        // value.
        serviceBridge.mockMode = flag != 0;
        source.setResult(null);
    }
}
