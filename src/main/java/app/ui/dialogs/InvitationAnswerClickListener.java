/*
 * Posts the chosen invitation answer on the event bus and closes the dialog.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import app.calendar.model.InvitationAnswerResult;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;

import java.util.List;

public final class InvitationAnswerClickListener implements DialogInterface.OnClickListener {

    public final Long invitationId;
    public final List<InvitationAnswer> answers;

    public InvitationAnswerClickListener(final Long invitationId, final List<InvitationAnswer> answers) {
        this.invitationId = invitationId;
        this.answers = answers;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // which is the clicked row, an index into the same answers list the dialog used for its
        // items, so the positions match.
        EasyhuntApp.eventBus.post(new InvitationAnswerResult(invitationId, answers.get(which)));
        dialog.dismiss();
    }
}
