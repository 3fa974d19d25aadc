/*
 * Runs after a comment on an invitation is saved. It copies the comment text into the invitation
 * and posts the invitation's position in the event as a PositionHolder. While the fragment still
 * has an activity, it also hides the keyboard and shows a green snackbar saying the comment was
 * saved. Errors are ignored.
 */
package app.calendar;

import events.InvitationCommentEvent;
import app.calendar.model.PositionHolder;
import network.ResponseCallback;
import snackbar.SnackbarHelper;
import app.ui.util.AppUtils;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarEventFragment;
import com.application.hunting.utils.SnackbarBuilder;

public final class InvitationCommentCallback implements ResponseCallback {

    public final CalendarEventFragment fragment;
    public final EHCalendarInvitation invitation;
    public final InvitationCommentEvent commentHolder;

    public InvitationCommentCallback(CalendarEventFragment fragment,
                              EHCalendarInvitation invitation,
                              InvitationCommentEvent commentHolder ) {
        this.fragment = fragment;
        this.invitation = invitation;
        this.commentHolder = commentHolder;
    }

    @Override
    public void onError(EHAPIError error) {

    }

    @Override
    public void onSuccess(Object o) {
        String commentStr = this.commentHolder.comment;
        this.invitation.setComment(commentStr);
        // indexOf gives -1 when the invitation is not in the event's list, and that value is still
        // posted.
        int index = fragment.calendarEvent.getInvitations()
                .indexOf( this.invitation );
        PositionHolder holder = new PositionHolder(index);
        EasyhuntApp.eventBus.post( holder );
        // getActivity returns null once the fragment is detached; then only the data update and
        // the post happen.
        if (fragment.getActivity() != null) {
            AppUtils.hideKeyboardFromActivity(fragment.getActivity());
            String message = fragment.getString(R.string.comment_was_saved);
            SnackbarBuilder builder = SnackbarHelper.make( fragment.getActivity());
            builder.text = message;
            // Context.getColor(int) exists from API level 23, so this line needs that level or
            // later.
            int color = fragment.getActivity().getColor(R.color.green);
            builder.textColor = color;
            builder.show();
        }
    }
}
