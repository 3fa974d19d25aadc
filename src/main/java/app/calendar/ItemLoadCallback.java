/*
 * Handles one loaded item, routed by kind. Kind 0 makes the EHCalendarEvent the event of
 * EditCalendarEventPresenter and hides loading if a view is attached. It then starts a team-member
 * load through a kind 0 ParticipantsLoadCallback, cancelling any earlier one. Any other kind makes
 * the EHHuntingReportItem the report of HuntingReportPresenter and binds it to the create fragment
 * when attached. Errors go to the matching presenter's showError.
 */
package app.calendar;

import app.velvodex.ui.HuntingReportPresenter;
import network.BaseCallback;
import app.presenter.LifecyclePresenter;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class ItemLoadCallback extends BaseCallback {

    public final LifecyclePresenter target;
    public final int               kind;

    public ItemLoadCallback( LifecyclePresenter t, int k ) {
        super( null );
        this.target = t;
        this.kind = k;
    }

    @Override
    public void onError(EHAPIError error) {
        switch ( kind ) {
            case 0:
                ((EditCalendarEventPresenter) target).showError( error, false );
                break;
            default:
                ((HuntingReportPresenter) target).showError( error, false );
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch ( kind ) {
            case 0: {
                EHCalendarEvent event = (EHCalendarEvent) o;
                EditCalendarEventPresenter presenter = (EditCalendarEventPresenter) target;
                // The event is stored before members load because ParticipantsLoadCallback looks
                // up each user's invitation in presenter.event.
                presenter.event = event;
                if (presenter.isAttached()) {
                    presenter.hideLoading();
                }
                BaseCallback previousCallback = presenter.createEventCallback;
                // Only one member request is kept: the earlier createEventCallback is cancelled
                // before it is replaced.
                if (previousCallback != null) {
                    previousCallback.cancel();
                }
                presenter.createEventCallback = new ParticipantsLoadCallback(presenter, 0);
                presenter.onEmpty();
                // The member request runs even when no view is attached, and
                // presenter.networkHelper must be an ApiClient for the cast.
                ParticipantsLoadCallback usersCallback = presenter.createEventCallback;
                ((ApiClient) presenter.networkHelper).loadTeamMembers(usersCallback);
                break;
            }
            default: {
                EHHuntingReportItem huntingReportItem = (EHHuntingReportItem) o;
                HuntingReportPresenter presenter = (HuntingReportPresenter) target;
                // Unlike kind 0, loading is hidden before the attach check, and report is stored
                // whether or not a view is attached.
                presenter.hideLoading();
                presenter.report = huntingReportItem;
                if (presenter.isAttached()) {
                    ((HuntingReportItemCreateFragment) presenter.view).bindItem(huntingReportItem);
                }
                break;
            }
        }
    }
}
