package app.helpers;

import android.text.TextUtils;
import android.util.Log;

import com.application.hunting.AppPreferences;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.FcmTokenSavedConsumer;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SaveTeamCallable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.injection.AppComponent;
import app.messaging.AuthToken;

/**
 * Receives the Firebase messaging token at login and saves it on the server
 * (musers/messagingtoken/save) unless it is already saved for this session. The saved flag is
 * set by FcmTokenSavedConsumer and cleared at logout.
 */
public final class FcmTokenListener implements OnCompleteListener<String> {

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("FcmTokenListener", "Fetching the messaging token failed", task.getException());
            return;
        }
        String token = task.getResult();
        if (TextUtils.isEmpty(token) || AppPreferences.getPreferences().getBoolean("fcmTokenSavedPref", false)) {
            return;
        }
        ApiClient api = AppComponent.getInstance().getDataManager();
        ConsumerErrorHandlingCallback callback =
                new ConsumerErrorHandlingCallback(api, null, new FcmTokenSavedConsumer(), null);
        RequestUtilsKt.enqueueCall(new SaveTeamCallable(api, new AuthToken(token)), callback, null);
    }
}
