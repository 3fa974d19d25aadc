package cache;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

import app.ui.huntinggrounds.ErrorCallback;
import toast.ToastUtils;

/**
 * Ends the clearing of the map cache started from the map settings form. On success the form is
 * marked as changed, so the map reloads its data when the form is left; a failure is shown in a
 * toast.
 */
public final class ClearCacheCallback implements ErrorCallback {

    public final MapSettingsFragment fragment;

    public ClearCacheCallback(MapSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called on every completion; a null message means the cache was cleared.
     */
    @Override
    public void onError(String message) {
        if (message == null) {
            fragment.settingsChanged = true;
        } else {
            ToastUtils.show(EasyhuntApp.appContext.getString(R.string.text_failed_delete_all_offline_data));
        }
    }
}
