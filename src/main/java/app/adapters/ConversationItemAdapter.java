/*
 * Drives two kinds of list from one adapter, chosen by the constructor and fixed in adapterType.
 * Mode 0 shows conversation messages from data. Each entry's message type selects its layout, rows
 * get a ConversationCommentViewHolder wired to the SyledorInfoHolder in source, and binding fills
 * the avatar, text, date, readers and a nested attachment list. Mode 1 shows KeyValuePair entries
 * from source as plain text rows in SelectionViewHolder. Every override switches on adapterType
 * first, so each method reads only the fields its mode uses.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.syledor.conversation.SyledorInfoHolder;
import app.syledor.conversation.RecipientsSpan;
import app.syledor.conversation.RecipientsText;
import app.image.transform.CircleTransformation;
import app.injection.AppComponent;
import app.map.events.KeyValuePair;
import app.map.events.LayoutUtils;
import app.map.events.SelectionViewHolder;
import app.strings.TranslationManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHSyledorConversationItemReader;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import links.TextLinkifier;
import view.ElapsedTimeFormatter;

public final class ConversationItemAdapter extends RecyclerView.Adapter {

    // 0: conversation items, 1: plain text items
    public final int adapterType;
    /**
     * In mode 0 a List of EHSyledorConversationItem; unused in mode 1.
     */
    public Object data;
    /**
     * In mode 0 the SyledorInfoHolder given to every comment holder; in mode 1 an ArrayList of
     * KeyValuePair that must be assigned before use, and while null the count is 0.
     */
    public Object source;

    /**
     * Selects text mode; onCreateViewHolder, onBindViewHolder and getItemCount then read only
     * source.
     */
    public ConversationItemAdapter() {
        adapterType = 1;
    }

    /**
     * Selects message mode: list becomes data, and fragment becomes source, the holder that every
     * comment row links back to weakly.
     */
    public ConversationItemAdapter(List list, SyledorInfoHolder fragment) {
        adapterType = 0;
        data = null;
        AppComponent component = AppComponent.getInstance();
        Context context = (Context) component.contextProvider.get();
        TranslationManager translationManager = (TranslationManager) component.translationManagerProvider.get();
        data = list;
        source = fragment;
    }

    /**
     * Mode 0 picks a layout from viewType, which is the message type; every other mode inflates
     * the simple text row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (adapterType) {
            case 0:
                switch (viewType) {
                    // Type 1 inflates syledor_my_message_item. Type 2 and every unknown type
                    // inflate syledor_user_message_item, with otherwise identical wiring.
                    case 1: {
                        View view = LayoutUtils.inflateLayout(parent, R.layout.syledor_my_message_item, parent, false);

                        ConversationCommentViewHolder viewHolder = new ConversationCommentViewHolder(view);
                        // Each holder gets its own WeakReference to the same SyledorInfoHolder,
                        // which is later passed on to its attachment list.
                        viewHolder.conversationRef = new WeakReference<>((SyledorInfoHolder) source);
                        viewHolder.avatarView = (ImageView) view.findViewById(R.id.syledor_user_image);
                        viewHolder.popupButton = (ImageButton) view.findViewById(R.id.info_image_button);
                        viewHolder.titleView = (TextView) view.findViewById(R.id.post_title_text_view);
                        viewHolder.bodyView = (TextView) view.findViewById(R.id.post_message_text_view);
                        viewHolder.readCountView = (TextView) view.findViewById(R.id.read_count_text_view);
                        viewHolder.dateView = (TextView) view.findViewById(R.id.message_date_text_view);
                        viewHolder.pencilView = (ImageView) view.findViewById(R.id.pencil_image);
                        viewHolder.attachmentRecycler = (RecyclerView) view.findViewById(R.id.attachment_recycler_view);

                        // Sets the color used for link spans in the message body.
                        viewHolder.bodyView.setLinkTextColor(
                                EasyhuntApp.appContext.getResources().getColor(com.mapbox.maps.R.color.mapbox_blue));

                        // The popup button may be missing from the inflated layout; in that case
                        // the row gets no menu and its attachments are bound read-only.
                        if (null != viewHolder.popupButton) {
                            viewHolder.popupButton.setOnClickListener(viewHolder);
                        }

                        return viewHolder;
                    }

                    case 2: {
                        View view = LayoutUtils.inflateLayout(parent, R.layout.syledor_user_message_item, parent, false);

                        ConversationCommentViewHolder viewHolder = new ConversationCommentViewHolder(view);
                        viewHolder.conversationRef = new WeakReference<>((SyledorInfoHolder) source);
                        viewHolder.avatarView = (ImageView) view.findViewById(R.id.syledor_user_image);
                        viewHolder.popupButton = (ImageButton) view.findViewById(R.id.info_image_button);
                        viewHolder.titleView = (TextView) view.findViewById(R.id.post_title_text_view);
                        viewHolder.bodyView = (TextView) view.findViewById(R.id.post_message_text_view);
                        viewHolder.readCountView = (TextView) view.findViewById(R.id.read_count_text_view);
                        viewHolder.dateView = (TextView) view.findViewById(R.id.message_date_text_view);
                        viewHolder.pencilView = (ImageView) view.findViewById(R.id.pencil_image);
                        viewHolder.attachmentRecycler = (RecyclerView) view.findViewById(R.id.attachment_recycler_view);

                        viewHolder.bodyView.setLinkTextColor(
                                EasyhuntApp.appContext.getResources().getColor(com.mapbox.maps.R.color.mapbox_blue));

                        if (null != viewHolder.popupButton) {
                            viewHolder.popupButton.setOnClickListener(viewHolder);
                        }

                        return viewHolder;
                    }

                    default: {
                        View view = LayoutUtils.inflateLayout(parent, R.layout.syledor_user_message_item, parent, false);

                        ConversationCommentViewHolder viewHolder = new ConversationCommentViewHolder(view);
                        viewHolder.conversationRef = new WeakReference<>((SyledorInfoHolder) source);
                        viewHolder.avatarView = (ImageView) view.findViewById(R.id.syledor_user_image);
                        viewHolder.popupButton = (ImageButton) view.findViewById(R.id.info_image_button);
                        viewHolder.titleView = (TextView) view.findViewById(R.id.post_title_text_view);
                        viewHolder.bodyView = (TextView) view.findViewById(R.id.post_message_text_view);
                        viewHolder.readCountView = (TextView) view.findViewById(R.id.read_count_text_view);
                        viewHolder.dateView = (TextView) view.findViewById(R.id.message_date_text_view);
                        viewHolder.pencilView = (ImageView) view.findViewById(R.id.pencil_image);
                        viewHolder.attachmentRecycler = (RecyclerView) view.findViewById(R.id.attachment_recycler_view);

                        viewHolder.bodyView.setLinkTextColor(
                                EasyhuntApp.appContext.getResources().getColor(com.mapbox.maps.R.color.mapbox_blue));

                        if (null != viewHolder.popupButton) {
                            viewHolder.popupButton.setOnClickListener(viewHolder);
                        }

                        return viewHolder;
                    }
                }

            // Reached only in mode 1, because every inner case of the mode 0 branch returns, so
            // nothing falls through to here.
            default: {
                View view = LayoutUtils.inflateLayout(parent, R.layout.item_text, parent, false);
                // SelectionViewHolder receives this adapter; onBindViewHolder later fills its text
                // and item.
                return new SelectionViewHolder(this, view);
            }
        }
    }

    /**
     * Mode 0 fills a ConversationCommentViewHolder from the message at position; any other mode
     * fills a SelectionViewHolder from source.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        switch (adapterType) {
            case 0: {
                ConversationCommentViewHolder userViewHolder =
                        (ConversationCommentViewHolder) vh;

                // The cast assumes data holds EHSyledorConversationItem entries in display order.
                EHSyledorConversationItem conversationItem =
                        ((List<EHSyledorConversationItem>) data).get(position);

                // Picasso loads the profile image as a circle, with the default avatar as the
                // placeholder.
                if (conversationItem.hasProfileImage()) {
                    Picasso.get()
                            .load(conversationItem.getProfileImageUrl())
                            .transform(new CircleTransformation())
                            .placeholder(R.drawable.avatar_icon)
                            .into(userViewHolder.avatarView);
                } else {
                    // Without an image, any pending load started for a previous item in this
                    // recycled view is cancelled, so it cannot overwrite the default avatar set
                    // next.
                    Picasso.get().cancelRequest(userViewHolder.avatarView);
                    userViewHolder.avatarView.setImageResource(R.drawable.avatar_icon);
                }

                // Messages of view type 2 show the sender name in bold before the text
                if (vh.getItemViewType() == 2) {
                    String text = conversationItem.getSenderName() + ": " + conversationItem.getText();
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    // The bold range covers the name and the colon: sender "Ann" with text "hi"
                    // gives "Ann: hi" and boldEnd 4, so "Ann:" is bold and the space is not.
                    int boldEnd = conversationItem.getSenderName().length() + 1;
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    userViewHolder.bodyView.setText(builder);
                } else {
                    userViewHolder.bodyView.setText(conversationItem.getText());
                }
                userViewHolder.titleView.setText(conversationItem.getSubject());

                // Messages without an update time show an empty date, which clears any text left
                // by a recycled row.
                if (null != conversationItem.getUpdated()) {
                    userViewHolder.dateView.setText(
                            ElapsedTimeFormatter.getInstance().formatElapsedTime(conversationItem.getUpdated()));
                } else {
                    userViewHolder.dateView.setText("");
                }

                String readersString = conversationItem.getReadersString();
                List<EHSyledorConversationItemReader> readers = conversationItem.getReaders();
                // The readers text carries the reader list and a RecipientsSpan over its whole
                // length, from 0 to the string's length.
                RecipientsText readerString = new RecipientsText(readersString);
                readerString.recipients = readers;
                readerString.setSpan(new RecipientsSpan(readerString), 0, readersString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                userViewHolder.readCountView.setText(readerString);
                // LinkMovementMethod passes touches on the read count to the clickable spans in
                // its text.
                userViewHolder.readCountView.setMovementMethod(LinkMovementMethod.getInstance());

                // Set before the attachment adapter copies it, so attachment taps use this
                // message's id.
                userViewHolder.conversationId = conversationItem.getId();
                List<String> attachmentNames = conversationItem.getAttachmentsArray();
                // A new vertical layout manager and a new attachment adapter are created on every
                // bind, replacing the ones from the row's previous item.
                userViewHolder.attachmentRecycler.setLayoutManager(new LinearLayoutManager(userViewHolder.attachmentRecycler.getContext(), LinearLayoutManager.VERTICAL, false));

                AttachmentListAdapter attachmentAdapter = new AttachmentListAdapter();
                attachmentAdapter.items = null;
                AppComponent.getInstance();
                // A null name list is shown as an empty attachment list.
                attachmentAdapter.items = attachmentNames;
                attachmentAdapter.adapterRef = userViewHolder.conversationRef;
                attachmentAdapter.conversationId = userViewHolder.conversationId;
                // Attachments can be removed only in layouts that have the popup button.
                attachmentAdapter.editable = userViewHolder.popupButton != null;
                userViewHolder.attachmentAdapter = attachmentAdapter;
                attachmentAdapter.setHasStableIds(true);
                userViewHolder.attachmentRecycler.setAdapter(userViewHolder.attachmentAdapter);

                // Resource 0 leaves the pencil image empty, so only edited messages show the
                // pencil.
                int pencilId = 0;
                if (conversationItem.isMessageEdited()) {
                    pencilId = R.drawable.pencil_black;
                }

                userViewHolder.pencilView.setImageResource(pencilId);
                // Runs after the body text is set, so it works on this item's text, including the
                // bold sender prefix.
                TextLinkifier.linkify(userViewHolder.bodyView);

                break;
            }

            default: {
                final SelectionViewHolder selectionViewHolder = (SelectionViewHolder) vh;

                // Mode 1 shows the pair's key and keeps its value in the holder's item field.
                KeyValuePair info =
                        (KeyValuePair) ((ArrayList) source).get(position);

                String key = info.key;
                selectionViewHolder.item = info.value;
                selectionViewHolder.textView.setText(key);
                break;
            }
        }


    }

    /**
     * In mode 0 the view type is the message's own type, which onCreateViewHolder maps to a
     * layout; mode 1 uses the default single type.
     */
    @Override
    public int getItemViewType(int position) {
        switch (adapterType) {
            case 0:
                return ((List<EHSyledorConversationItem>) data).get(position).getMessageType();
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Message mode reports each message's id, or -1 if data is null; text mode uses the default.
     */
    @Override
    public long getItemId(int position) {
        switch (adapterType) {
            case 0: {
                List<EHSyledorConversationItem> itemList = ((List<EHSyledorConversationItem>) data);
                return itemList != null ? itemList.get(position).getId() : -1;
            }
            default:
                return super.getItemId(position);
        }
    }

    /**
     * Counts data in mode 0 and source otherwise, treating a null list as empty.
     */
    @Override
    public final int getItemCount() {
        List i;
        switch (adapterType) {
            case 0:
                i = (List<EHSyledorConversationItem>) data;
                break;

            default:
                i = (ArrayList) source;
                break;
        }
        return i != null ? i.size() : 0;
    }

}
