/*
 * Bridges a network callback to a FlowableEmitter: a success becomes a single MapSettings item
 * followed by completion, and an error ends the stream with that error.
 */
package com.application.hunting.network.model.map;

import com.application.hunting.network.error.EHAPIError;
import io.reactivex.FlowableEmitter;

public class MapStyleObserver extends network.BaseCallback {
    final MapStyleLoader loader;
    final FlowableEmitter emitter;

    public MapStyleObserver(final MapStyleLoader loader, final FlowableEmitter emitter) {
        super(null);
        this.loader = loader;
        this.emitter = emitter;
    }

    @Override
    public final void onError(EHAPIError ehapiError) {
        // An error reaching the emitter can be turned into a resubscription by a retryWhen further
        // down the chain.
        emitter.onError(ehapiError);
    }

    @Override
    public final void onSuccess(Object t0) {
        final MapSettings mapSettings = (MapSettings) t0;
        // The item is emitted before completion. A result that is not MapSettings fails the cast
        // before anything is emitted.
        emitter.onNext(mapSettings);
        emitter.onComplete();
    }
}
