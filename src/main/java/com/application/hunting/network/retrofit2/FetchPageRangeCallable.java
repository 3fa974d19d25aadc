/*
 * Deferred request for game camera images: call() sends the camera id and the before id, with a
 * fixed 20 as the last argument.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchPageRangeCallable implements Callable {
    public final ApiClient dataManager;

    public final long cameraId;

    public final long beforeId;

    public FetchPageRangeCallable(ApiClient dataManager, long cameraId, long beforeId) {
        this.dataManager = dataManager;
        this.cameraId = cameraId;
        this.beforeId = beforeId;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.getGameCameraImages(this.cameraId, this.beforeId, 20);
    }
}
