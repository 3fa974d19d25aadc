/*
 * Feeds a RecyclerView with two user sections, people followed and people no longer followed, or
 * with one empty-state row. It uses ItemListAdapter's items scheme: each IntPair (section, row)
 * has row 0 as the header and row n as the n-th user, read at index n − 1. getItemViewType turns
 * each pair into a view type, and both onCreateViewHolder and onBindViewHolder switch on that
 * type. The code in this file never writes items, so whatever fills it must keep it matched to
 * followingUsers and stoppedFollowingUsers.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.map.events.LayoutUtils;

import java.util.ArrayList;

public final class FollowingAdapter extends ItemListAdapter {
    /**
     * These are raw lists of EHFeedUser: followingUsers backs the -2 rows and
     * stoppedFollowingUsers backs the -4 rows.
     */
    public final ArrayList followingUsers = new ArrayList<>();
    public final ArrayList stoppedFollowingUsers = new ArrayList<>();

    public final FollowingFragment fragment;

    public FollowingAdapter(FollowingFragment fragment) {
        super(fragment);

        this.fragment = fragment;
    }

    // Header rows have a second index of 0, user rows start at 1
    @Override
    public final int getItemViewType(int position) {
        // Without items the position is returned as the type, and onCreateViewHolder then falls to
        // its default empty-state view.
        if (items == null) {
            return position;
        } else {
            IntPair indexPath = (IntPair) this.items.get(position);
            // Ordinal 0 gives the -1 header or a -2 user row, ordinal 1 gives -3 or -4, and
            // ordinal 2 gives -10. Any other ordinal leaves the position as the type.
            switch (FollowingFragment.SectionType.forIndexPathSection(indexPath.first).ordinal()) {
                case 0:
                    if (indexPath.second == 0) {
                        position = -1;
                    } else {
                        position = -2;
                    }
                    break;
                case 1:
                    if (indexPath.second == 0) {
                        position = -3;
                    } else {
                        position = -4;
                    }
                    break;
                case 2:
                    position = -10;
                    break;
            }
        }
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case -10:
                EmptyStateViewHolder emptyStateViewHolder = (EmptyStateViewHolder) viewHolder;
                emptyStateViewHolder.titleView.setText(fragment.titleFormatter.translateResource(R.string.feed_no_following_title));

                String subtitle = fragment.titleFormatter.translateResource(R.string.feed_no_following_subtitle);
                emptyStateViewHolder.subTitleView.setText(subtitle);
                break;

            case -4:
            case -2:
                FollowerViewHolder followerViewHolder = (FollowerViewHolder) viewHolder;
                // Rows are 1-based, so a user pair whose second value is 3 reads index 2 of its
                // list.
                int userIndex = ((IntPair) items.get(position)).second - 1;

                if (viewType == -2) {
                    followerViewHolder.user = (EHFeedUser) followingUsers.get(userIndex);
                } else {
                    followerViewHolder.user = (EHFeedUser) stoppedFollowingUsers.get(userIndex);
                    // The gray text set for -4 rows stays with that holder. RecyclerView pools
                    // holders by view type, so it reuses this holder only for -4 rows and the -2
                    // rows keep their default color.
                    followerViewHolder.fullNameTextView.setTextColor(EasyhuntApp.appContext.getResources().getColor(R.color.medium_light_gray));
                    followerViewHolder.cityCountryTextView.setTextColor(EasyhuntApp.appContext.getResources().getColor(R.color.medium_light_gray));
                }

                if (followerViewHolder.user.hasProfileImage()) {
                    RequestCreator requestCreator = Picasso.get().load(followerViewHolder.user.getProfileImageUrl());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(followerViewHolder.followerImage);
                } else {
                    // Cancelling the pending load for this recycled ImageView keeps an earlier
                    // user's photo from landing over the default avatar.
                    Picasso.get().cancelRequest(followerViewHolder.followerImage);
                    followerViewHolder.followerImage.setImageResource(R.drawable.avatar_icon);
                }

                followerViewHolder.fullNameTextView.setText(followerViewHolder.user.fullName());
                followerViewHolder.cityCountryTextView.setText(followerViewHolder.user.getCityCountry());
                followerViewHolder.source = "followingFragment";
                followerViewHolder.setFollowerState(followerViewHolder.user.getEnumFollowingState());
                break;

            case -3:
            case -1:
                ClearListViewHolder clearListViewHolder = (ClearListViewHolder)viewHolder;

                // Both headers share ClearListViewHolder. Only the -3 header sets clearMode to 4
                // and shows a clear button, and it shows the button only when the fragment allows
                // managing followers.
                if (viewType == -1) {
                    clearListViewHolder.headerView.setText(fragment.titleFormatter.translateResource(R.string.people_i_follow));
                } else {
                    clearListViewHolder.headerView.setText(fragment.titleFormatter.translateResource(R.string.people_i_stopped_following));
                    if (fragment.canManageFollowers()) {
                        clearListViewHolder.clearButton.setVisibility(View.VISIBLE);
                    } else {
                        clearListViewHolder.clearButton.setVisibility((View.GONE));
                    }

                    clearListViewHolder.clearMode = 4;
                }
                break;
        }
    }

    /**
     * Chooses a layout by type, translating header layouts once when they are created, then wraps
     * the view in the holder that the binder casts to. Type -10 and any unknown type get the
     * empty-state layout and holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rawView;
        switch (viewType) {
            case -4:
            case -2:
                rawView = LayoutUtils.inflateLayout(parent, R.layout.fragments_followers_follower, parent, false);
                break;
            case -3:
            case -1:
                rawView = LayoutUtils.inflateLayout(parent, R.layout.fragment_follow_base_header, parent, false);
                fragment.titleFormatter.translateViewTree(rawView);
                break;
            default:
                rawView = LayoutUtils.inflateLayout(parent, R.layout.feed_followers_following_empty_view, parent, false);
                break;
        }

        switch (viewType) {
            case -4:
            case -2:
                return new FollowerViewHolder(rawView);
            case -3:
            case -1:
                return new ClearListViewHolder(this, rawView);
            default:
                return new EmptyStateViewHolder(rawView);
        }

    }
}
