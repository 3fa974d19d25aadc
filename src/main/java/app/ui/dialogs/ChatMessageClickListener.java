/*
 * Turns a tap on a chat message into a map event and closes the chat dialog. The checks run in
 * order: a notification shows its note by message id, an attached report item shows that item, and
 * otherwise the sender is shown by username if online. When offline with no report item, an
 * OfflineErrorEvent with a localized title and message is posted and the chat dialog stays open.
 */
package app.ui.dialogs;

import android.view.View;

import showevents.ShowNoteOnMapEvent;
import showevents.ShowUserOnMapEvent;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHHuntingReportItem;
import app.errors2.OfflineErrorEvent;
import eventbus.EventHub;
import reportevents.ShowReportItemOnMapEvent;

public final class ChatMessageClickListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final EHChatMessage message;
    public final EHHuntingReportItem reportItem;
    /**
     * Captured when the listener is built; onClick uses this value and does not check connectivity
     * again.
     */
    public final boolean online;

    public ChatMessageClickListener(final ChatAdapter adapter, final EHChatMessage message, final EHHuntingReportItem reportItem, final boolean online) {
        this.adapter = adapter;
        this.message = message;
        this.reportItem = reportItem;
        this.online = online;
    }

    @Override
    public final void onClick(final View view) {
        final EHChatMessage message = this.message;
        // A notification centres the map on its note. The getMessage result is discarded.
        if (message.getIsNotification()) {
            final EventHub eventBus = EasyhuntApp.eventBus;
            final Long id = message.getId();
            message.getMessage();
            eventBus.post(new ShowNoteOnMapEvent(id));
            this.adapter.chatDialog.dismiss();
        }
        else {
            final EHHuntingReportItem reportItem = this.reportItem;
            // Report items are shown even offline, because this branch comes before the online
            // check.
            if (reportItem != null) {
                final EventHub eventBus2 = EasyhuntApp.eventBus;
                final Long id2 = reportItem.getId();
                eventBus2.post(new ShowReportItemOnMapEvent(id2));
                this.adapter.chatDialog.dismiss();
            }
            else if (!this.online) {
                EasyhuntApp.eventBus.post(new OfflineErrorEvent(EasyhuntApp.appContext.getString(R.string.error_offline_user_title), EasyhuntApp.appContext.getString(R.string.error_offline_user_message)));
            }
            else {
                // Centres the map on the sender.
                final EventHub eventBus3 = EasyhuntApp.eventBus;
                final String username = message.getUsername();
                eventBus3.post(new ShowUserOnMapEvent(username));
                this.adapter.chatDialog.dismiss();
            }
        }
    }
}
