/*
 * Holds one conversation row's views and the conversation bound to it. A tap on the row posts a
 * ConversationHolder event carrying that conversation to the app's event bus, and its subscribers
 * decide what happens next.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.ConversationHolder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversation;

public final class ConversationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ViewGroup clickContainer;

    public TextView subjectView;
    public TextView participantsView;
    public TextView dateView;

    public ImageView plusPicture;
    public ImageView firstPicture;
    public ImageView secondPicture;
    public ImageView thirdPicture;
    public ImageView fourthPicture;

    public ImageView readIcon;

    public EHSyledorConversation conversation;

    public ConversationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        // Taps before the first bind, while conversation is still null, post nothing.
        if (null != conversation) {
            ConversationHolder event = new ConversationHolder();
            event.conversation = conversation;
            EasyhuntApp.eventBus.post(event);
        }
    }

}
