/*
 * Stand edit dialog variant that submits through the sync ApiClient. The photo file is turned into
 * a multipart part, and a StandRequestCall is enqueued with a callback. That callback sends the
 * result to SaveStandConsumer and sends errors to ErrorMessageLogger.
 */
package app.ui.dialogs;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHStand;
import com.application.hunting.network.retrofit2.ApiCallback;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ErrorMessageLogger;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SaveStandConsumer;
import com.application.hunting.network.retrofit2.StandRequestCall;

import java.io.File;
import okhttp3.MultipartBody;

public class StandSubmitFragment extends StandEditDialog {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void uploadStandWithPhoto(
            final long id,
            final EHStand.Request request,
            final File newPhoto) {
        final ApiClient sync = EasyhuntApp.syncManager;
        final MultipartBody.Part photoPart =
                RequestUtilsKt.toFilePart(newPhoto);
        final ApiCallback callback =
                new ConsumerErrorHandlingCallback(sync, null, new SaveStandConsumer(), null);
        callback.errorConsumer = new ErrorMessageLogger();
        RequestUtilsKt.enqueueCall(
                new StandRequestCall(sync, request, photoPart),
                callback,
                null
        );
    }

    /**
     * Fills the fields as the parent class does, then hides the move and delete buttons, which
     * this variant does not offer.
     */
    @Override
    public final void populateFields() {
        super.populateFields();
        moveButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }
}
