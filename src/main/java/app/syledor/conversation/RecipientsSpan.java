/*
 * Clickable span over a recipients text, drawn without underline in the off_black color. A tap
 * posts a ParticipantsEvent carrying the RecipientsText's recipients list on the app event bus.
 */
package app.syledor.conversation;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import java.util.List;

import events.ParticipantsEvent;

public final class RecipientsSpan extends ClickableSpan {

    public final RecipientsText text;

    public RecipientsSpan(RecipientsText text) {
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        eventbus.EventHub eventBus = EasyhuntApp.eventBus;
        // The list is read at click time, so the event carries whatever text.recipients holds when
        // the span is tapped.
        List recipients = this.text.recipients;
        ParticipantsEvent participantsEvent = new ParticipantsEvent();
        participantsEvent.participants = recipients;
        eventBus.post(participantsEvent);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(EasyhuntApp.appContext.getResources().getColor(R.color.off_black));
    }
}
