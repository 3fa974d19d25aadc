/*
 * Shows user search results in a RecyclerView, one row per EHSyledorConversation.UserResponse in
 * items. onCreateViewHolder inflates a row and makes a SelectableViewHolder the click listener for
 * its check box, avatar, name and address views, giving it a weak reference to the UserListHolder.
 * onBindViewHolder then fills the row from the item at that position. The adapter keeps no
 * selection state of its own.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.syledor.conversation.UserListHolder;
import app.image.transform.CircleTransformation;
import app.injection.AppComponent;
import app.map.events.LayoutUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class SearchUserAdapter extends RecyclerView.Adapter {

    /**
     * Each holder gets this only as a WeakReference, so this field is the one strong reference the
     * adapter keeps.
     */
    public final UserListHolder listener;
    /**
     * Stays null until it is assigned from outside, and getItemCount reports 0 meanwhile. Every
     * element must be an EHSyledorConversation.UserResponse or onBindViewHolder's cast throws.
     */
    public ArrayList items = null;

    public SearchUserAdapter(UserListHolder holder) {
        Context context = (Context) AppComponent.getInstance().contextProvider.get();
        listener = holder;
    }

    @Override
    public final int getItemCount() {
        List list;
        list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        SelectableViewHolder holder;

        itemView = LayoutUtils.inflateLayout(parent, R.layout.syledor_search_user_item,
                parent, false);

        holder = new SelectableViewHolder(itemView);
        holder.adapterRef = new WeakReference<>(listener);

        holder.checkBox = (CheckBox) itemView.findViewById(R.id.user_check_button);
        holder.imageView = (ImageView) itemView.findViewById(R.id.syledor_searched_user_image);
        holder.titleView = (TextView) itemView.findViewById(R.id.syledor_searched_user_name);
        holder.subtitleView = (TextView) itemView.findViewById(R.id.syledor_searched_user_country);

        // The same holder handles taps on all four views, so a tap on any of these parts of the
        // row reaches one handler.
        holder.checkBox.setOnClickListener(holder);
        holder.imageView.setOnClickListener(holder);
        holder.titleView.setOnClickListener(holder);
        holder.subtitleView.setOnClickListener(holder);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        SelectableViewHolder userViewHolder;
        List conversations = this.items;
        EHSyledorConversation.UserResponse item;

        userViewHolder = (SelectableViewHolder) viewHolder;

        // Since getItemCount returns 0 while items is null, RecyclerView asks for no position
        // then.
        item = (EHSyledorConversation.UserResponse) conversations.get(position);

        if (item.hasProfileImage()) {
            String imageUrl;
            RequestCreator creator;
            imageUrl = item.getProfileImageUrl();
            creator = Picasso.get().load(imageUrl);
            // Loaded images are cropped by CircleTransformation, and a failed load shows
            // avatar_icon instead.
            creator.transform(new CircleTransformation());
            creator.error(R.drawable.avatar_icon);
            creator.into(userViewHolder.imageView);
        } else {
            // Cancelling first matters for recycled rows: a load still pending from an earlier
            // bind that had a profile image could otherwise finish later and replace the
            // placeholder with another user's picture.
            Picasso.get().cancelRequest(userViewHolder.imageView);
            userViewHolder.imageView.setImageResource(R.drawable.avatar_icon);
        }

        userViewHolder.subtitleView.setText(item.getAddress());
        userViewHolder.titleView.setText(item.getFullName());
        // The id is written on every bind, so a recycled holder carries the current row's user id
        // and not a previous one's.
        userViewHolder.conversationId = item.getId();
    }
}
