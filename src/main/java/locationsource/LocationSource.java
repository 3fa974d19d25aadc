package locationsource;

import android.location.Location;
import android.location.LocationListener;
import android.text.TextUtils;

import app.database.HuntingDb;
import app.login.NetworkLoginManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.LoginSession;
import com.application.hunting.network.model.UserInfo;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ErrorRetryConsumer;
import com.application.hunting.network.retrofit2.PostLocationConsumer;
import com.application.hunting.network.retrofit2.PostPositionCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.timers.SendPositionToServerService;

/**
 * Location listener of the position service. Each fix is stored as the logged user's position and
 * posted to the server with the hunter role chosen in the preferences.
 */
public final class LocationSource implements LocationListener {

    public final SendPositionToServerService service;

    public LocationSource(SendPositionToServerService service) {
        this.service = service;
    }

    /**
     * The stored row has the id of the posted session and no sent flag, so PostLocationConsumer
     * and ErrorRetryConsumer can mark it, and an unanswered post is picked up again by
     * PositionSyncManager. Offline the row is stored as not sent, for the periodic upload.
     */
    @Override
    public void onLocationChanged(Location location) {
        UserInfo user = AppPreferences.getLoggedUser();
        String username = user != null ? user.getUsername() : null;
        if (TextUtils.isEmpty(username)) {
            return;
        }
        UserPosition$HunterRole role = UserPosition$HunterRole.toHunterRole(AppPreferences.prefs
                .getString("hunterRolePref", UserPosition$HunterRole.BEATER.toString()));
        LoginSession session = new LoginSession(location.getAccuracy(), location.getBearing(), role,
                (float) location.getLatitude(), (float) location.getLongitude());
        boolean online = NetworkLoginManager.getInstance().isOnline();

        EHUserPosition position = new EHUserPosition(session.getId(), username,
                (double) session.getLatitude(), (double) session.getLongitude(),
                session.getAccuracy(), session.getBearing(), session.getHuntRole(),
                session.getUpdated(), null, online ? null : Boolean.FALSE);
        EHUser owner = HuntingDb.findUserByUsernameOrEmail(username);
        if (owner != null) {
            position.setEHUser(owner);
        }
        HuntingDb.openWritableSession().getEHUserPositionDao().insertOrReplace(position);

        if (online) {
            ApiClient client = EasyhuntApp.syncManager;
            ConsumerErrorHandlingCallback callback = new ConsumerErrorHandlingCallback(client, null,
                    new PostLocationConsumer(client, session), null);
            callback.errorConsumer = new ErrorRetryConsumer(client, session);
            callback.applyErrorListenerEnabled(false);
            RequestUtilsKt.enqueueCall(new PostPositionCall(client, session), callback, null);
            service.lastSendTime = System.currentTimeMillis();
        }
    }
}
