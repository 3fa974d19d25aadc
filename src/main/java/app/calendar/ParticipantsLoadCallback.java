/*
 * Handles a loaded user list, routed by kind. Kind 0 builds the participant lists of
 * EditCalendarEventPresenter: each user is paired with its invitation from presenter.event and
 * filed as member or guest. The resulting state is shown if a view is attached, and the SMS
 * message may then be fetched. Any other kind gives the list to HuntingReportPresenter as animals
 * and opens the dog spinner dialog. Errors go to the matching presenter's showError.
 */
package app.calendar;

import app.velvodex.ui.HuntingReportPresenter;
import network.BaseCallback;
import app.presenter.LifecyclePresenter;
import app.sms.SmsMessageRequest;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.team.calendar.adapters.EventParticipantItem;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import java.util.ArrayList;
import java.util.List;

public final class ParticipantsLoadCallback extends BaseCallback {

    public final LifecyclePresenter target;
    public final int               kind;

    public ParticipantsLoadCallback( LifecyclePresenter t, int k ) {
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
                List<EHUser> users = (List<EHUser>) o;
                EditCalendarEventPresenter presenter = (EditCalendarEventPresenter) target;
                // Both lists are rebuilt on every result, so a repeated load replaces earlier
                // participants instead of adding to them.
                presenter.invitedUsers = new ArrayList<>();
                presenter.invitedGroups = new ArrayList<>();
                for (EHUser user : users) {
                    Long id = user.getId();
                    EHCalendarEvent event = presenter.event;
                    // With no event stored, or no invitation for this user id, the item is built
                    // with a null invitation.
                    EHCalendarInvitation invitation = event != null ? event.getInvitationByUserId(id) : null;
                    EventParticipantItem item = new EventParticipantItem(user, invitation);
                    // Guests and members are exclusive: a guest-role user never lands in
                    // invitedUsers.
                    if (user.hasGuestRole()) {
                        presenter.invitedGroups.add(item);
                        continue;
                    }
                    presenter.invitedUsers.add(item);
                }
                if (presenter.isAttached()) {
                    presenter.hideLoading();
                    // The state is built from the presenter's current event and both lists only
                    // while attached; a detached result still keeps the lists on the presenter.
                    EditCalendarEventView view = (EditCalendarEventView) presenter.view;
                    EditCalendarEventState data = new EditCalendarEventState(presenter.event, presenter.invitedUsers, presenter.invitedGroups);
                    ((EditCalendarEventFragment) view).showState(data);
                }
                // The SMS message is requested only while loadEventCallback is null. The request is
                // made even when the presenter is detached.
                if (presenter.loadEventCallback == null) {
                    // presenter.event is passed as it stands and may be null when no event was
                    // loaded.
                    presenter.fetchEvent(new SmsMessageRequest(presenter.event));
                }
                break;
            }
            default: {
                // A raw List is accepted and stored as animals without checking its element type.
                List users = (List) o;
                HuntingReportPresenter presenter = (HuntingReportPresenter) target;
                presenter.hideLoading();
                // animals is set only while attached, so a result that arrives while detached is
                // dropped after loading is hidden.
                if (presenter.isAttached()) {
                    presenter.animals = users;
                    ((HuntingReportItemCreateFragment) presenter.view)
                            .showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.DOG);
                }
                break;
            }
        }
    }
}
