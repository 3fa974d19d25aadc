/*
 * Passes a binder and a string to ServiceProxy under the ActivityRecognitionInterface type, adding
 * no members of its own.
 */
package location.service;

import android.os.IBinder;

import locationinternal.ServiceProxy;

public final class ActivityRecognitionProxy extends ServiceProxy implements ActivityRecognitionInterface {
    public ActivityRecognitionProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
