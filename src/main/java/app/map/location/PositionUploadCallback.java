/*
 * Turns a network callback into a one-value Observable: an error emits false, success emits true,
 * and either one then completes the stream.
 */
package app.map.location;

import network.BaseCallback;
import com.application.hunting.network.error.EHAPIError;

import io.reactivex.ObservableEmitter;

public final class PositionUploadCallback extends BaseCallback {
    public final ObservableEmitter emitter;
    
    public PositionUploadCallback(ObservableEmitter emitter) {
        super(null);
        this.emitter = emitter;
    }
    
    @Override
    public final void onError(EHAPIError error) {
        ObservableEmitter it = this.emitter;
        Boolean result = false;
        // The API error itself is dropped, so downstream gets false and never an onError.
        it.onNext(result);
        it.onComplete();
    }
    
    @Override
    public final void onSuccess(Object value) {
        ObservableEmitter it = this.emitter;
        Boolean result = true;
        it.onNext(result);
        it.onComplete();
    }
}
