package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 RenderFrameFinishedCallback (not served).
 */
public interface RenderFrameFinishedCallback {
    void run(RenderFrameFinished renderFrameFinished);
}
