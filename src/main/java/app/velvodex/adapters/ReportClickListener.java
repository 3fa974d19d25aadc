/*
 * A single click listener with two behaviors chosen by kind. Kind 0 posts a FeedUserHolder for the
 * feed item's creator on the event bus. Kind 1 asks an ActionPresenter to perform action 1.
 */
package app.velvodex.adapters;

import android.view.View;

import app.actions.ActionPresenter;
import app.network.dto.FeedDto;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;
import com.application.hunting.utils.NoOpClickListener;

public final class ReportClickListener implements View.OnClickListener {

	public final Object target;
	public final int kind;

	public ReportClickListener(FeedDto report) {
		this.kind = 0;
		this.target = report;
	}

	public ReportClickListener(ActionPresenter presenter, NoOpClickListener hardClickListener) {
		this.kind = 1;
		this.target = presenter;
	}

	@Override
	public void onClick(View view) {
		switch (this.kind) {
		case 0:
			FeedDto dto = (FeedDto) target;
			EasyhuntApp.eventBus.post(new FeedUserHolder(dto.creator));
			break;
		// Any kind other than 0 takes this branch, which needs target to be an ActionPresenter.
		default:
			ActionPresenter presenter = (ActionPresenter) target;
			presenter.performAction(1);
			break;
		}
	}
}
