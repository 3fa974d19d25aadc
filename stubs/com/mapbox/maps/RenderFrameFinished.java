package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 RenderFrameFinished event (not served). Nothing renders
 * here, so no such event is sent; the type exists for the callers that name it.
 */
public final class RenderFrameFinished {
    private final boolean needsRepaint;

    public RenderFrameFinished(boolean needsRepaint) {
        this.needsRepaint = needsRepaint;
    }

    public boolean getNeedsRepaint() {
        return needsRepaint;
    }
}
