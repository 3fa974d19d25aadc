/*
 * Maps each list of stored positions to an Observable that uploads that list through
 * PositionUploader for the manager given at construction.
 */
package app.map.location;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class PositionListMapper implements Function {
    public final PositionSyncManager target;
    
    public PositionListMapper(PositionSyncManager target) {
        this.target = target;
    }
    
    @Override
    public final Object apply(Object value) {
        List positions = (List) value;
        PositionSyncManager manager = this.target;
        PositionUploader uploader = new PositionUploader(manager, positions);
        // Observable.create defers the work, so the upload starts only when the result is
        // subscribed, and it starts again on each new subscription.
        return Observable.create(uploader);
    }
}
