/*
 * Handles the reply to the secrets request made for the map. Both outcomes clear
 * hereTokenRequested so that the token can be requested again. On success, a
 * HereTokenReceivedEvent is posted only when the response carries a non-empty access token. The
 * token itself is not stored here.
 */
package app.map;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.SecretsResponse;
import tokenevents.HereTokenReceivedEvent;

import network.BaseCallback;
import app.text.CharSequenceUtils;

public final class UserLoadCallback extends BaseCallback {

    public final HuntingMapFragment fragment;

    public UserLoadCallback(HuntingMapFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final void onError(EHAPIError error) {
        fragment.hereTokenRequested = false;
    }

    @Override
    public final void onSuccess(Object o) {
        SecretsResponse response = (SecretsResponse) o;
        // The flag is cleared before the token is checked, so an empty token also allows a new
        // request.
        fragment.hereTokenRequested = false;
        String token = response.getHereAccessToken();
        if (!CharSequenceUtils.isEmpty(token)) {
            EasyhuntApp.eventBus.post(new HereTokenReceivedEvent());
        }
    }

}
