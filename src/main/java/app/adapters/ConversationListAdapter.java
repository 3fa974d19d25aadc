/*
 * Shows the conversation list. Each row has a subject, participants, the time elapsed since the
 * last update, an unread marker and up to four participant avatars. onCreateViewHolder looks up
 * the child views once and makes the row's container send clicks to ConversationViewHolder.
 * onBindViewHolder stores the conversation on the holder so a click can report it. Rows are
 * clickable, and their text is enabled, only while NetworkLoginManager reports the app online.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.transform.CircleTransformation;
import app.login.NetworkLoginManager;
import app.map.events.LayoutUtils;

import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationParticipant;
import com.squareup.picasso.Picasso;

import java.util.List;

import view.ElapsedTimeFormatter;

public final class ConversationListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose entries are cast to EHSyledorConversation on bind; null means no rows.
     */
    public List conversations;

    @Override
    public final ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutUtils.inflateLayout(parent, R.layout.syledor_list_item, parent, false);
        ConversationViewHolder viewHolder = new ConversationViewHolder(view);
        viewHolder.clickContainer = (ViewGroup) view.findViewById(R.id.syledorItemLayout);
        viewHolder.subjectView = (TextView) view.findViewById(R.id.conversationTitleTextView);
        viewHolder.participantsView = (TextView) view.findViewById(R.id.conversationParticipantsTextView);
        viewHolder.dateView = (TextView) view.findViewById(R.id.conversationDateTextView);
        viewHolder.firstPicture = (ImageView) view.findViewById(R.id.firstParticipantPicture);
        viewHolder.secondPicture = (ImageView) view.findViewById(R.id.secondParticipantPicture);
        viewHolder.thirdPicture = (ImageView) view.findViewById(R.id.thirdParticipantPicture);
        viewHolder.fourthPicture = (ImageView) view.findViewById(R.id.forthParticipantPicture);
        viewHolder.plusPicture = (ImageView) view.findViewById(R.id.plusPicture);
        viewHolder.readIcon = (ImageView) view.findViewById(R.id.readIcon);

        viewHolder.clickContainer.setOnClickListener(viewHolder);
        return viewHolder;
    }

    /**
     * Used for all four avatar slots. If the participant has an image URL, Picasso loads it as a
     * circle with the default avatar as the placeholder. Otherwise any pending load into that view
     * is cancelled and the default avatar is shown directly.
     */
    public static void loadParticipantImage(final EHSyledorConversationParticipant participant, final ImageView image) {
        if (participant.hasProfileImage()) {
            String profileImageUrl = participant.getProfileImageUrl();
            Picasso.get().load(profileImageUrl)
                    .transform(new CircleTransformation())
                    .placeholder(R.drawable.avatar_icon).into(image);
        } else {
            Picasso.get().cancelRequest(image);
            image.setImageResource(R.drawable.avatar_icon);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        ConversationViewHolder holder = (ConversationViewHolder) vh;

        EHSyledorConversation conversation = (EHSyledorConversation)
                conversations.get(i);

        List<EHSyledorConversationParticipant> participants =
                conversation.getParticipants();

        holder.conversation = conversation;
        // The online state is read only at bind time, so rows keep their state until they are
        // bound again after the network state changes.
        holder.clickContainer.setClickable(
                NetworkLoginManager.getInstance().isOnline());

        holder.subjectView.setText(conversation.getSubject());
        holder.subjectView.setEnabled(
                NetworkLoginManager.getInstance().isOnline());

        holder.participantsView.setText(conversation.getParticipantsString());
        holder.participantsView.setEnabled(
                NetworkLoginManager.getInstance().isOnline());

        String formattedDate = ElapsedTimeFormatter
                .getInstance().formatElapsedTime(conversation.getUpdated());

        holder.dateView.setText(formattedDate);

        // The plus marker appears only beyond four participants, the number of avatar slots; for
        // example, 6 participants fill all four slots and show the plus.
        holder.plusPicture.setVisibility(
                participants.size() > 4 ? View.VISIBLE : View.INVISIBLE);

        // The unread icon is visible only for unread conversations.
        if (conversation.getIsRead()) {
            holder.readIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.readIcon.setVisibility(View.VISIBLE);
        }

        if (0 != participants.size()) {
            loadParticipantImage(participants.get(0), holder.firstPicture);
        }

        // Slots two to four are cleared when there are too few participants. Cancelling first
        // keeps a late load from a recycled row's previous conversation from refilling the slot.
        // With 2 participants, slots one and two are loaded and slots three and four end up empty.
        if (participants.size() >= 2) {
            loadParticipantImage(participants.get(1), holder.secondPicture);
        } else {
            Picasso.get().cancelRequest(holder.secondPicture);
            holder.secondPicture.setImageResource(0);
        }

        if (participants.size() >= 3) {
            loadParticipantImage(participants.get(2), holder.thirdPicture);
        } else {
            Picasso.get().cancelRequest(holder.thirdPicture);
            holder.thirdPicture.setImageResource(0);
        }

        if (participants.size() >= 4) {
            loadParticipantImage(participants.get(3), holder.fourthPicture);
        } else {
            Picasso.get().cancelRequest(holder.fourthPicture);
            holder.fourthPicture.setImageResource(0);
        }

    }

    /**
     * Every position is its own view type, so RecyclerView reuses a row only for the same
     * position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    /**
     * The id is the position, so ids follow the list order rather than the conversations.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return conversations != null ? conversations.size() : 0;
    }

}
