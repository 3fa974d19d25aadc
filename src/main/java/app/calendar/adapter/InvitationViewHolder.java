/*
 * Caches one invitation row's views and the invitation bound to it, and turns button clicks into
 * event-bus messages. The answer button posts an InvitationAnswerRequest with the invitation id
 * and its stored answer. The save button posts an InvitationCommentEvent with the id and the
 * comment text currently in the field. Clicks from any other view are ignored, and the invitation
 * must be bound before a click arrives.
 */
package app.calendar.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarInvitation;

import app.calendar.model.InvitationAnswerPayload;
import app.calendar.model.InvitationAnswerRequest;
import events.InvitationCommentEvent;
import eventbus.EventHub;

public final class InvitationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public EHCalendarInvitation invitation;
   public ImageView avatarView;
   public TextView fullNameView;
   public EditText commentView;
   public Button answerButtonView;
   public Button saveButtonView;

   public InvitationViewHolder(View view) {
      super(view);
   }

   @Override
   public final void onClick(View view) {
      int id = view.getId();
      if (id != R.id.answerButton) {
         if (id == R.id.saveButton) {
            EventHub eventBus = EasyhuntApp.eventBus;
            Long invitationId = invitation.getId();
            String comment = commentView.getText().toString();
            // InvitationCommentEvent is held as an InvitationAnswerPayload, and its invitationId
            // and comment fields are filled in after construction.
            InvitationAnswerPayload payload = new InvitationCommentEvent();
            payload.invitationId = invitationId;
            payload.comment = comment;
            eventBus.post(payload);
         }
      } else {
         EventHub eventBus = EasyhuntApp.eventBus;
         Long invitationId = invitation.getId();
         EHCalendarInvitation.InvitationAnswer answer = invitation.getInvitationAnswer();
         eventBus.post(new InvitationAnswerRequest(invitationId, answer));
      }
   }
}
