/*
 * Shows a single-choice list of invitation answers with the current answer checked; picking one
 * posts the result through InvitationAnswerClickListener.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;

import java.util.Arrays;
import java.util.List;

public class InvitationAnswerDialogFragment extends BaseDialogFragment {

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final List<InvitationAnswer> answers = InvitationAnswer.getAllAnswers(Arrays.asList(InvitationAnswer.NULL, InvitationAnswer.UNEXPECTED));
        final String[] translatedAnswers = new String[answers.size()];
        // Titles are filled in list order, so row i and answers.get(i) stay the same answer.
        for (int i = 0; i < answers.size(); ++i) {
            translatedAnswers[i] = answers.get(i).getLocalizedTitle();
        }
        // Reads getArguments() directly, so arguments must be set; a missing ID reads as 0.
        final Long invitationId = getArguments().getLong("INVITATION_ID_ARG");
        final InvitationAnswer currentAnswer = (InvitationAnswer)getArguments().getSerializable("CURRENT_ANSWER_ARG");

        // indexOf gives -1 when the current answer is null or not in the list, and -1 leaves no
        // row checked.
        final int currentSelection = answers.indexOf(currentAnswer);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.answer_to_invitation)
                .setCancelable(true)
                .setSingleChoiceItems(translatedAnswers, currentSelection, new InvitationAnswerClickListener(invitationId, answers))
                .create();
    }
}
