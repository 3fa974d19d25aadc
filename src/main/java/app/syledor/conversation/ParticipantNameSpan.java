/*
 * Clickable span for a participant's name, drawn without underline. While NetworkLoginManager
 * reports online, a tap posts an EntityKey with the participant's id on the app event bus; taps
 * while offline do nothing.
 */
package app.syledor.conversation;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationParticipant;

import dao.EntityKey;
import app.login.NetworkLoginManager;

public final class ParticipantNameSpan extends ClickableSpan {
    /**
     * Read only in onClick, so it must be set before the span is tapped while online.
     */
    public EHSyledorConversationParticipant participant;

    @Override
    public final void onClick(View view) {
        if (NetworkLoginManager.getInstance().isOnline()) {
            EasyhuntApp.eventBus.post(new EntityKey(participant.getId()));
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
