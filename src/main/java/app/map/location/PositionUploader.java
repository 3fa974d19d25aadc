/*
 * Runs one position upload each time its Observable is subscribed and reports the result through
 * PositionUploadCallback as a single Boolean. An empty list succeeds at once. An inactive manager
 * or an offline device fails at once. Otherwise each position becomes a LoginSession and the list
 * is sent with the app's ApiClient.
 */
package app.map.location;

import app.injection.AppComponent;
import app.login.NetworkLoginManager;
import util.CollectionUtils;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.LoginSession;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.LoadListCallable;
import com.application.hunting.network.retrofit2.MarkPositionsSentConsumer;
import com.application.hunting.network.retrofit2.ErrorHandlerConsumer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class PositionUploader implements ObservableOnSubscribe {
    public final PositionSyncManager manager;
    public final List positions;
    
    public PositionUploader(PositionSyncManager manager, List positions) {
        this.manager = manager;
        this.positions = positions;
    }
    
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        PositionSyncManager manager = this.manager;
        PositionUploadCallback callback = new PositionUploadCallback(emitter);
        List positions = this.positions;
        // A null or empty list counts as success, so true is emitted and no request is made.
        if (CollectionUtils.isEmpty(positions)) {
            callback.onSuccess(null);
        } else if (manager.active.get() && NetworkLoginManager.getInstance().isOnline()) {
            positions.size();
            ApiClient dataManager = (ApiClient) AppComponent.getInstance().getDataManager();
            ArrayList loginSessions = new ArrayList<>();
            // Builds one LoginSession per position, in the list's order.
            for (EHUserPosition userPosition : (List<EHUserPosition>) positions) {
                loginSessions.add(new LoginSession(userPosition));
            }
            // The original positions go to MarkPositionsSentConsumer together with the same
            // emitter callback, so success and failure both end up at that emitter.
            ConsumerErrorHandlingCallback markSentCallback = new ConsumerErrorHandlingCallback(dataManager,
                callback, new MarkPositionsSentConsumer(positions), null);
            markSentCallback.errorConsumer = new ErrorHandlerConsumer(1);
            markSentCallback.applyErrorListenerEnabled(false);
            // enqueueCall receives both callbacks and sends the request asynchronously.
            RequestUtilsKt.enqueueCall(new LoadListCallable(dataManager, loginSessions), markSentCallback, callback);
        } else {
            callback.onError(null);
        }
    }
}
