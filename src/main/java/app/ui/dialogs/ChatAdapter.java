/*
 * Renders a team chat list with sticky day headers. Each row shows either a plain text message or
 * a hunting report summary, plus the sender's display name, a 24-hour time and an icon. Rows are
 * read from the list passed in, while the header methods and the team-change handler go through
 * the owning dialog's chatMessages. The dialog passes that same list object in and later refills
 * it in place with clear and addAll, so both stay aligned by position. Users, report items and
 * animals are looked up in HuntingDb each time a row is bound.
 */
package app.ui.dialogs;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.database.HuntingDb;
import app.strings.TranslationManager;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHUser;
import com.application.hunting.events.map.MapEventObserver;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public final class ChatAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final LayoutInflater inflater;
    final ChatDialogFragment chatDialog;
    /**
     * This is the same list instance as the dialog's chatMessages, and it is changed from outside.
     * Whoever changes it must call notifyDataSetChanged afterwards.
     */
    private final List messages;

    public ChatAdapter(final ChatDialogFragment chatDialog, final FragmentActivity activity, final List messages) {
        this.chatDialog = chatDialog;
        inflater = LayoutInflater.from(activity);
        this.messages = messages;
    }

    /**
     * Clears the shared list and refreshes the view, leaving the chat empty until the dialog
     * reloads messages.
     */
    public void onEventMainThread(final MapEventObserver teamChangedEvent) {
        chatDialog.chatMessages.clear();
        chatDialog.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public final long getHeaderId(final int i) {
        // Updated is in seconds and is scaled to milliseconds for DateUtils, so 1000 s becomes
        // 1000000 ms. Messages from today share header id 1 and all others share id 0, so at most
        // two header groups are drawn.
        if (DateUtils.isToday(((EHChatMessage) chatDialog.chatMessages.get(i)).getUpdated() * 1000L)) {
            return 1L;
        } else {
            return 0L;
        }
    }

    @Override
    public final View getHeaderView(final int i, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.list_header, viewGroup, false);
        }

        final TextView textView = view.findViewById(com.mapbox.maps.R.id.title);
        // Uses the same today test as getHeaderId so the label matches the group: id 1 gets the
        // today string and id 0 gets the yesterday string.
        if (DateUtils.isToday(((EHChatMessage) chatDialog.chatMessages.get(i)).getUpdated() * 1000L)) {
            textView.setText(R.string.today_chat);
        } else {
            textView.setText(R.string.yesterday_chat);
        }

        // Translation runs after setText, so it acts on the label just chosen, on both new and
        // recycled headers.
        chatDialog.dialogHelper.translateViewTree(view);
        return view;
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    @Override
    public final Object getItem(final int position) {
        return messages.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The id is just the position, so ids do not follow a message when the list is reloaded.
        return position;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_chat_item, null);
        }

        final TextView messageTextView = view.findViewById(R.id.messageText);
        final EHChatMessage chatMessage = (EHChatMessage) messages.get(position);

        // When no local user matches, the raw username is shown; otherwise first and last name
        // joined by a space.
        final EHUser user = HuntingDb.findUserByUsernameOrEmail(chatMessage.getUsername());

        final TextView userNameTextView = view.findViewById(R.id.usernameText);
        userNameTextView.setText(user == null ? chatMessage.getUsername() : user.getFirstName() + " " + user.getLastName());

        // A message is tied to a report item only when its shoot/observed id is set.
        final EHHuntingReportItem huntingReportItem = chatMessage.getShootObservedId() != null
                ? HuntingDb.findHuntingReportItem(chatMessage.getShootObservedId())
                : null;
        // The animal is looked up only for report items. It may be null when the animal code has
        // no match, and the name is then left out.
        final EHAnimal animal = huntingReportItem != null
                ? HuntingDb.findAnimalByCode(huntingReportItem.getAnimalCode())
                : null;

        if (huntingReportItem != null) {
            // Builds a multi-line summary: the report type, then ": name" when an animal was
            // found, then a hunter line when a person is set, then a stand line when the stand
            // text is non-empty. With no animal, person or stand, the text is just the type
            // string.
            String shootMessage = huntingReportItem.getTypeString() + (animal != null ? ": " + animal.getName() : "");

            if (huntingReportItem.getPerson() != null) {
                shootMessage += "\n" + TranslationManager.getInstance().translateResource(R.string.hunter) + " " + huntingReportItem.getPerson();
            }
            if (huntingReportItem.getStand() != null && huntingReportItem.getStand().length() != 0) {
                shootMessage += "\n" + TranslationManager.getInstance().translateResource(R.string.stand_dialog_title) + ": " + huntingReportItem.getStand();
            }
            messageTextView.setText(shootMessage);
        } else {
            messageTextView.setText(chatMessage.getMessage());
        }

        final TextView timeTextView = view.findViewById(R.id.timeText);
        // Uses the same seconds-to-milliseconds scaling as the headers, formatted as 24-hour HH:mm
        // in the default time zone.
        final long updatedLong = chatMessage.getUpdated() * 1000L;
        final Date updatedDate = new Date(updatedLong);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        timeTextView.setText(simpleDateFormat.format(updatedDate));
        final ImageView chatIconImageView = view.findViewById(R.id.chatIcon);
        final ImageView chatIconFrameImageView = view.findViewById(R.id.chatIconFrame);
        // Recycled rows keep earlier settings, so every branch sets the image, clipping and frame
        // visibility again. Notifications and report items get a flat icon with no frame; plain
        // messages get the clipped placeholder with its frame.
        if (chatMessage.getIsNotification()) {
            chatIconImageView.setImageResource(R.drawable.note_icon);
            chatIconImageView.setClipToOutline(false);
            chatIconFrameImageView.setVisibility(View.GONE);
        } else if (huntingReportItem != null) {
            chatIconImageView.setImageResource(huntingReportItem.getImageIdentifier());
            chatIconImageView.setClipToOutline(false);
            chatIconFrameImageView.setVisibility(View.GONE);
        } else {
            chatIconImageView.setImageResource(R.drawable.chat_placeholder_online);
            chatIconImageView.setClipToOutline(true);
            chatIconFrameImageView.setVisibility(View.VISIBLE);
            if (user != null) {
                final String thumbUrl = user.getThumbnailUrl();
                if (!TextUtils.isEmpty(thumbUrl)) {
                    // The placeholder stays until the thumbnail load completes through the
                    // callback. A user without a thumbnail URL keeps the placeholder.
                    ImageViewLoadCallback imageViewLoadCallback = new ImageViewLoadCallback(this, chatIconImageView, chatIconFrameImageView);
                    Picasso.get().load(thumbUrl).into(imageViewLoadCallback);
                }
            }
        }
        final boolean messageFromCurrentUser = chatMessage.getUsername().equals(chatDialog.username);
        // By precedence this reads (user known and (notification or own message)) or (user known
        // and has positions), so a sender with no local user is never active. Inactive icons are
        // drawn at alpha 130 out of 255.
        final boolean isActiveUser = user != null && (chatMessage.getIsNotification() || messageFromCurrentUser) || user != null && user.getPositions().size() != 0;

        // Active user.
        chatIconImageView.setImageAlpha(isActiveUser ? 255 : 130);
        // Resize user picture to fit parent view
        chatIconImageView.setScaleType(chatMessage.getIsNotification() || messageFromCurrentUser ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);

        // The listener receives the report item and active flag computed here, so it sees the same
        // state that drove the icon.
        chatIconImageView.setOnClickListener(new ChatMessageClickListener(this, chatMessage, huntingReportItem, isActiveUser));
        return view;
    }
}
