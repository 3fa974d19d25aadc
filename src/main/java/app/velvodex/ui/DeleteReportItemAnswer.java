/*
 * Answers the positive button of the delete confirmation on the report item form by sending the
 * delete request for the current item and then closing the dialog. Any earlier delete callback on
 * the presenter is cancelled first and replaced by a new ReportDeleteCallback, so only the latest
 * request reports back.
 */
package app.velvodex.ui;

import network.BaseCallback;
import app.ui.dialogs.DialogAnswerAdapter;

import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.DeleteReportItemConsumer;
import com.application.hunting.network.retrofit2.QueryIdRangeCallable2;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class DeleteReportItemAnswer extends DialogAnswerAdapter {
	public final HuntingReportItemCreateFragment fragment;

	public DeleteReportItemAnswer(HuntingReportItemCreateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
		HuntingReportPresenter presenter = fragment.presenter;
		BaseCallback deleteCallback = presenter.deleteCallback;
		if (deleteCallback != null) {
			deleteCallback.cancel();
		}
		presenter.deleteCallback = new ReportDeleteCallback(presenter);
		presenter.onEmpty();
		// The call is built from both the parent report id and the item id, while the consumer is
		// given only the item id.
		Long reportId = presenter.report.getReportId();
		Long reportItemId = presenter.report.getId();
		ReportDeleteCallback callback = presenter.deleteCallback;
		ApiClient dataManager = (ApiClient)presenter.networkHelper;
		DeleteReportItemConsumer consumer = new DeleteReportItemConsumer(reportItemId);
		ConsumerErrorHandlingCallback requestCallback = new ConsumerErrorHandlingCallback(dataManager, callback, consumer, null);
		QueryIdRangeCallable2 call = new QueryIdRangeCallable2(dataManager, reportId, reportItemId);
		RequestUtilsKt.enqueueCall(call, requestCallback, callback);
		// The dialog closes as soon as the request is queued, without waiting for the reply.
		dialog.dismiss();
	}
}
