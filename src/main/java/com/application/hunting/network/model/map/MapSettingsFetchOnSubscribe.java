package com.application.hunting.network.model.map;

import app.injection.AppComponent;

import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.FunctionErrorHandlingCallback;
import com.application.hunting.network.retrofit2.LoadFeedCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SaveMapDataFunction;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Source of MapStyleLoader's retried fetch: each subscription requests the map settings from the
 * server, stores them, and emits them once through a MapStyleObserver (or fails the emitter).
 */
public final class MapSettingsFetchOnSubscribe implements FlowableOnSubscribe {
    public final MapStyleLoader loader;

    public MapSettingsFetchOnSubscribe(MapStyleLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        ApiClient dataManager = AppComponent.getInstance().getDataManager();
        MapStyleObserver observer = new MapStyleObserver(loader, emitter);
        // The settings are saved before the observer sees them, as on login.
        FunctionErrorHandlingCallback callback =
                new FunctionErrorHandlingCallback(dataManager, observer, new SaveMapDataFunction(dataManager));
        RequestUtilsKt.enqueueCall(new LoadFeedCallable(dataManager), callback, observer);
    }
}
