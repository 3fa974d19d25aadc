/*
 * When the confirm dialog gets a positive answer, it shows loading on the fragment's presenter and
 * enqueues a delete request for the stored share id. The request is wrapped for error handling,
 * with a logging error consumer set on the wrapper. The dialog is then dismissed.
 */
package app.velvodex.ui;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialogs.DialogAnswerAdapter;
import app.presenter.BasePresenter;

import com.application.hunting.network.retrofit2.ApiCallback;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.DeleteByIdCallable;
import com.application.hunting.network.retrofit2.LogErrorMessageConsumer;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

public final class ReportShareConfirmListener extends DialogAnswerAdapter {

    public final ReportInfoFragment presenter;
    public final long shareId;

    public ReportShareConfirmListener(ReportInfoFragment presenter, long reportId, long shareId) {
        super();
        this.presenter = presenter;
        this.shareId = shareId;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        final BasePresenter basePresenter = presenter.presenter;
        basePresenter.showLoading();
        final com.google.android.material.internal.e_2 callback = new com.google.android.material.internal.e_2(basePresenter);
        final ApiClient manager = (ApiClient) basePresenter.networkHelper;
        final ApiCallback wrapped = new ConsumerErrorHandlingCallback(manager, callback, null, null);
        // Set after the wrapper is built, so the logging consumer is the one the wrapper holds
        // when the request runs.
        wrapped.errorConsumer = new LogErrorMessageConsumer();
        RequestUtilsKt.enqueueCall(new DeleteByIdCallable(manager, shareId), wrapped, callback);
        // The dialog closes right after the request is queued; the outcome arrives later through
        // the callback.
        dialog.dismiss();
    }
}
