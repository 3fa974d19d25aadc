/*
 * A BaseCallback whose success and error handlers both do nothing, so any result or EHAPIError
 * delivered to it is dropped.
 */
package app.hunting.messaging;

import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;

public final class ErrorCallback extends BaseCallback {

    @Override
    public final void onSuccess(Object o) {
        Void _this = (Void)o;
    }

    @Override
    public final void onError(EHAPIError ehapiError) {
    }

    public ErrorCallback(String desc) {
        super(desc);
    }
}
