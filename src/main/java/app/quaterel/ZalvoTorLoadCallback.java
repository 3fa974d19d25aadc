/*
 * Stores a loaded ZalvoTor on the list fragment and, when showLoading is set, clears the image
 * queue and opens the item in the editor.
 */
package app.quaterel;

import app.loader.ImageHelper;
import network.BaseCallback;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

/**
 * Callback for loading one ZalvoTor. showLoading decides whether the result reaches the user.
 */
public final class ZalvoTorLoadCallback extends BaseCallback
{
    public final boolean showLoading;
    public final ZalvoTorListFragment fragment;

    public ZalvoTorLoadCallback(ZalvoTorListFragment zalvoTorListFragment, boolean z)
    {
        super(null);
        fragment = zalvoTorListFragment;
        showLoading = z;
    }

    public final void onError(EHAPIError eHAPIError)
    {
        // With showLoading false an error is dropped without any message.
        if(showLoading)
        {
            ImageHelper.enqueueClear();
            fragment.showError(eHAPIError);
        }
    }

    public final void onSuccess(Object obj)
    {
        ZalvoTor zalvoTor = (ZalvoTor) obj;
        zalvoTor.toStringWithTeamsAndDogs();
        // Stored even when showLoading is false, so the fragment keeps the latest loaded item
        // either way.
        fragment.selectedZalvoTor = zalvoTor;
        if(showLoading)
        {
            ImageHelper.enqueueClear();
            // openEditor is static and receives the value just stored.
            ZalvoTorListFragment.openEditor(fragment.selectedZalvoTor);
        }
    }
}
