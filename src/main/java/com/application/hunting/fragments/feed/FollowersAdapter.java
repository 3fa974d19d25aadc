/*
 * Feeds a RecyclerView with up to three sections of users (follower requests, followers and denied
 * users), or a single empty-state row when all three are empty. buildSections flattens the lists
 * into items, a list of IntPair (section, row) in which row 0 is the section header and row n is
 * the n-th user; it must run again whenever the lists change. getItemViewType maps each pair to a
 * view type, and onCreateViewHolder inflates a layout and holder for that type. onBindViewHolder
 * reads the user at index row − 1 from the section's list and fills the views, showing the
 * management controls only when fragment.canManageFollowers() allows it.
 */
package com.application.hunting.fragments.feed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.login.NetworkLoginManager;
import androidx.core.content.ContextCompat;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.map.events.LayoutUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Items come from ItemListAdapter as a list of IntPair. The fragment supplies the loading layout,
 * the translations and the permission check.
 */
public final class FollowersAdapter extends ItemListAdapter {

    public final FollowersFragment fragment;

    /**
     * These are the source lists of EHFeedUser for each section, read with casts. buildSections
     * sorts followerRequests in place, so the indices used in bind only line up if items is
     * rebuilt after any change to these lists.
     */
    public final ArrayList followers = new ArrayList();
    public final ArrayList followerRequests = new ArrayList();
    public final ArrayList deniedUsers = new ArrayList();
    public boolean sectionsChanged = false;
    public long lastUpdateTime;

    public FollowersAdapter(FollowersFragment fragment) {
        super(fragment);

        this.fragment = fragment;
    }

    // Header rows have a second index of 0, user rows start at 1
    @Override
    public final int getItemViewType(int position) {
        // Before any sections are built there are no pairs, so the position itself is returned as
        // the view type.
        if (items == null) {
            return position;
        }
        IntPair indexPath = (IntPair) items.get(position);

        // The section enum's ordinal picks a pair of types, the header type when second is 0 and
        // the user-row type otherwise: 0 gives -1 or -2, 1 gives -3 or -4, 2 gives -5 or -6, and 3
        // gives -10 for the empty state.
        switch (FollowersFragment.SectionType.forIndexPathSection(indexPath.first).ordinal()) {
            case 0:
                if (indexPath.second == 0) {
                    return -1;
                } else {
                    return -2;
                }
            case 1:
                if (indexPath.second == 0) {
                    return -3;
                } else {
                    return -4;
                }
            case 2:
                if (indexPath.second == 0) {
                    return -5;
                } else {
                    return -6;
                }
            case 3:
                return -10;
        }
        // Any other ordinal falls back to the position as the type, and onCreateViewHolder's
        // default turns that into an empty-state view.
        return position;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        FollowerViewHolder followerViewHolder;

        switch (viewType) {
            case -1:
                ClearListViewHolder clearListViewHolder = (ClearListViewHolder)viewHolder;

                clearListViewHolder.headerView.setText(fragment.titleFormatter.translateResource(R.string.follower_requests));
                return;
            case -2:
                FollowerViewHolder2 followerViewHolder2 = (FollowerViewHolder2) viewHolder;
                // User rows store 1-based indices. For example, items (0,0),(0,1),(0,2) put the
                // second request at position 2, and 2 − 1 = 1 indexes followerRequests.
                int userIndex = ((IntPair) items.get(position)).second - 1;
                followerViewHolder2.user = (EHFeedUser) followerRequests.get(userIndex);
                if (followerViewHolder2.user.hasProfileImage()) {
                    RequestCreator requestCreator = Picasso.get().load(followerViewHolder2.user.getProfileImageUrl());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(followerViewHolder2.profileImage);
                } else {
                    // Cancelling any pending Picasso load for this recycled ImageView stops an
                    // earlier user's photo from arriving later and replacing the default avatar.
                    Picasso.get().cancelRequest(followerViewHolder2.profileImage);
                    followerViewHolder2.profileImage.setImageResource(R.drawable.avatar_icon);
                }

                followerViewHolder2.nameText.setText(followerViewHolder2.user.fullName());
                followerViewHolder2.statusText.setText(followerViewHolder2.user.getCityCountry());
                // The block and allow controls are both shown only when the fragment allows
                // managing followers; otherwise GONE removes them from the layout.
                if (fragment.canManageFollowers()) {
                    followerViewHolder2.blockLayout.setVisibility(View.VISIBLE);
                } else {
                    followerViewHolder2.blockLayout.setVisibility(View.GONE);
                }

                if (fragment.canManageFollowers()) {
                    followerViewHolder2.allowLayout.setVisibility(View.VISIBLE);
                } else {
                    followerViewHolder2.allowLayout.setVisibility(View.GONE);
                }
                return;
            case -3:
                ClearListViewHolder clearListViewHolder2 = (ClearListViewHolder)viewHolder;

                clearListViewHolder2.headerView.setText(fragment.titleFormatter.translateResource(R.string.text_my_followers));

                return;

            case -4:
                followerViewHolder = (FollowerViewHolder) viewHolder;
                userIndex = ((IntPair) items.get(position)).second - 1;
                followerViewHolder.user = (EHFeedUser) this.followers.get(userIndex);
                if (followerViewHolder.user.hasProfileImage()) {
                    RequestCreator requestCreator = Picasso.get().load(followerViewHolder.user.getProfileImageUrl());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(followerViewHolder.followerImage);
                } else {
                    Picasso.get().cancelRequest(followerViewHolder.followerImage);
                    followerViewHolder.followerImage.setImageResource(R.drawable.avatar_icon);
                }
                followerViewHolder.fullNameTextView.setText(followerViewHolder.user.fullName());
                followerViewHolder.cityCountryTextView.setText(followerViewHolder.user.getCityCountry());
                followerViewHolder.source = "followersFragment";
                followerViewHolder.setFollowerState(followerViewHolder.user.getEnumFollowingState());

                return;
            case -5:
                clearListViewHolder = (ClearListViewHolder)viewHolder;
                clearListViewHolder.headerView.setText(fragment.titleFormatter.translateResource(R.string.feed_denied_users));

                if (fragment.canManageFollowers()) {
                    clearListViewHolder.clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearListViewHolder.clearButton.setVisibility(View.GONE);
                }
                // Marks this header's holder with clearMode 2. The -1 and -3 headers never set it,
                // and the stopped-following header in FollowingAdapter uses 4.
                clearListViewHolder.clearMode = 2;
                return;
            case -6:
                followerViewHolder = (FollowerViewHolder) viewHolder;
                userIndex = ((IntPair) items.get(position)).second - 1;
                followerViewHolder.user = (EHFeedUser) this.deniedUsers.get(userIndex);
                if (followerViewHolder.user.hasProfileImage()) {
                    RequestCreator requestCreator = Picasso.get().load(followerViewHolder.user.getProfileImageUrl());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(followerViewHolder.followerImage);
                } else {
                    Picasso.get().cancelRequest(followerViewHolder.followerImage);
                    followerViewHolder.followerImage.setImageResource(R.drawable.avatar_icon);
                }
                followerViewHolder.fullNameTextView.setText(followerViewHolder.user.fullName());
                // These gray text colors stay on the holder. RecyclerView pools holders by view
                // type, so it reuses this holder only for other -6 rows.
                followerViewHolder.fullNameTextView.setTextColor(EasyhuntApp.appContext.getResources().getColor(R.color.medium_light_gray));
                followerViewHolder.cityCountryTextView.setText(followerViewHolder.user.getCityCountry());
                followerViewHolder.cityCountryTextView.setTextColor(EasyhuntApp.appContext.getResources().getColor(R.color.medium_light_gray));
                followerViewHolder.source = "followersFragment";
                // The online state drives the allow button. Online the button has a green border and
                // is clickable; offline it is gray, disabled and not clickable.
                boolean canAllow = NetworkLoginManager.getInstance().isOnline();
                followerViewHolder.statusLayout.setBackgroundResource(canAllow
                        ? R.drawable.button_transparent_border_green
                        : R.drawable.button_transparent_border_gray);
                followerViewHolder.statusIcon.setImageResource(R.drawable.following_icon);
                // A color state list resolves against the view's state, so the
                // setEnabled(canAllow) call below also switches the label's color, alongside the
                // border drawable.
                ColorStateList textColors = ContextCompat.getColorStateList(followerViewHolder.context, R.color.green_disabled_light_gray);
                followerViewHolder.statusTextView.setTextColor(textColors);
                followerViewHolder.statusTextView.setText(followerViewHolder.resources.translateResource(R.string.feed_allow));
                followerViewHolder.statusTextView.setEnabled(canAllow);
                followerViewHolder.statusIcon.setEnabled(canAllow);
                followerViewHolder.statusLayout.setEnabled(canAllow);
                followerViewHolder.statusLayout.setClickable(canAllow);
                return;

            // The empty-state row sets only its title; the empty row in the following list also
            // fills a subtitle.
            case -10:
                EmptyStateViewHolder emptyStateViewHolder = (EmptyStateViewHolder) viewHolder;

                emptyStateViewHolder.titleView.setText(fragment.titleFormatter.translateResource(R.string.feed_no_followers_title));
                break;

        }

    }

    /**
     * Picks one of four layouts by type, then wraps the view in the holder that bind casts to.
     * Header layouts are translated once here, while bind sets each section's title.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rawView;
        switch (viewType) {
            case -1:
            case -3:
            case -5:
                rawView = LayoutUtils.inflateLayout( parent, R.layout.fragment_follow_base_header, parent, false);
                fragment.titleFormatter.translateViewTree(rawView);

                break;
            case -2:
                rawView = LayoutUtils.inflateLayout( parent, R.layout.fragments_followers_new_follower, parent, false);
                break;
            case -4:
            case -6:
                rawView = LayoutUtils.inflateLayout( parent, R.layout.fragments_followers_follower, parent, false);

                break;
            default:
                rawView =  LayoutUtils.inflateLayout( parent, R.layout.feed_followers_following_empty_view, parent, false);
        }
        switch (viewType) {
            case -1:
            case -3:
            case -5:
            {

                return new ClearListViewHolder(this, rawView);
            }
            case -2: {
                FollowerViewHolder2 holder = new FollowerViewHolder2(rawView);
                holder.profileImage = rawView.findViewById(R.id.newFollowerImage);
                holder.profileImage.setOnClickListener(new OpenProfileClickListener(holder));
                holder.nameText = rawView.findViewById(R.id.newFollowerFullName);
                ((RelativeLayout) rawView.findViewById(R.id.onClickGoToUserProfile)).setOnClickListener(new FeedClickListener(holder, 0));
                holder.statusText = rawView.findViewById(R.id.newFollowerCityCountry);
                holder.blockLayout = rawView.findViewById(R.id.blockFollowerIcon);
                // The holder itself receives clicks on both the block and the allow controls.
                holder.blockLayout.setOnClickListener(holder);
                holder.allowLayout = rawView.findViewById(R.id.allowFollowerIcon);
                holder.allowLayout.setOnClickListener(holder);

                return holder;
            }
            case -4:
            case -6:
                return new FollowerViewHolder(rawView);

        }
        // Type -10 and any unmatched value get the empty-state holder, which matches the default
        // layout chosen above.
        return new EmptyStateViewHolder(rawView);
    }

    /**
     * Rebuilds items from the three lists and hides the loading layout. No adapter notify method
     * is called here.
     */
    public final void buildSections() {
        if (items == null) {
            items = new ArrayList<IntPair>();
        } else {
            items.clear();
        }
        if ((this.followerRequests == null || this.followerRequests.isEmpty()) &&
                (this.followers == null || this.followers.isEmpty()) &&
                (this.deniedUsers == null || this.deniedUsers.isEmpty())
        ) {
            // When every list is empty, a single placeholder pair (-10, -10) makes up the whole
            // list and gives one row; its type comes from the section lookup of -10.
            items.add(new IntPair(-10, -10));
            fragment.loadingLayout.setVisibility(View.INVISIBLE);
            return;
        }

        if (this.followerRequests != null && !this.followerRequests.isEmpty()) {

            // Sorting with UpdatedDateComparator and then reversing lists requests in the opposite
            // of that comparator's order. Followers and denied users keep the order they were
            // given.
            Collections.sort(this.followerRequests, new UpdatedDateComparator());
            Collections.reverse(this.followerRequests);
            // Add header
            items.add(new IntPair(0, 0));
            // The loops run from 1 to size inclusive so that 0 stays free for the header. For
            // example, 3 followers add (1,0),(1,1),(1,2),(1,3).
            for (int i = 1; i <= followerRequests.size(); i++) {
                items.add(new IntPair(0, i));
            }
        }
        if (this.followers != null && !this.followers.isEmpty()) {
            items.add(new IntPair(1, 0));
            for (int i = 1; i <= followers.size(); i++) {
                items.add(new IntPair(1, i));
            }
        }
        if (this.deniedUsers != null && !this.deniedUsers.isEmpty()) {
            items.add(new IntPair(2, 0));
            for (int i = 1; i <= deniedUsers.size(); i++) {
                items.add(new IntPair(2, i));
            }
        }

        // INVISIBLE hides the loading layout but keeps its space in the layout, unlike GONE.
        fragment.loadingLayout.setVisibility(View.INVISIBLE);
    }
}
