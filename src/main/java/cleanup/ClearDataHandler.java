package cleanup;

import com.application.hunting.R;

import app.ui.huntinggrounds.ClearAllDataAction;
import app.ui.huntinggrounds.ErrorCallback;

/**
 * Ends the clearing of the stored map data: hides the loading indicator and, when the map SDK
 * reports an error, shows that deleting the offline data failed.
 */
public final class ClearDataHandler implements ErrorCallback {

    public final ClearAllDataAction action;

    public ClearDataHandler(ClearAllDataAction action) {
        this.action = action;
    }

    /**
     * Called on every completion; a null message means the data was cleared.
     */
    @Override
    public void onError(String message) {
        action.host.hideLoading();
        if (message != null) {
            action.host.showStatus(R.string.text_failed_delete_all_offline_data);
        }
    }
}
