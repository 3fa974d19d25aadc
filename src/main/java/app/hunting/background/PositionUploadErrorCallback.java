/*
 * Network callback whose only error handling sets PositionSyncManager's hasSentPositions flag,
 * which PositionUploadTask reads when deciding whether to restart periodic position sending.
 */
package app.hunting.background;

import com.application.hunting.network.error.EHAPIError;

import app.map.location.PositionSyncManager;
import network.BaseCallback;

public final class PositionUploadErrorCallback extends BaseCallback {

    public PositionUploadErrorCallback(String tag) {
        super(tag);
    }

    @Override
    public final void onError(EHAPIError error) {
        PositionSyncManager.getInstance().hasSentPositions.set(true);
    }
}
