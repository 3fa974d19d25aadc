package com.application.hunting.fragments.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.squareup.picasso.Picasso;

import app.feed.FeedEventSubscriber;
import app.feed.FeedProfilePresenter;
import app.feed.handlers.FeedAdapter;
import app.login.NetworkLoginManager;
import app.map.events.LayoutUtils;
import app.strings.TranslationManager;
import holders.SectionViewHolder;
import sections.SectionAdapter;

/**
 * The profile header row of a profile feed: photo, name, place, description and the follow
 * state. The feed adapter fills the fields; FeedTextEditor holds the row's views and handles
 * their clicks and menus.
 */
public final class ProfileHeaderBinder extends SectionAdapter {

    public Context context;
    public TranslationManager helper;
    public FeedAdapter adapter;
    /** The profile presenter; the feed adapter sets it together with eventSubscriber. */
    public FeedEventSubscriber profilePresenter;
    public FeedEventSubscriber eventSubscriber;
    /** The options menu last built by the header, while it is shown. */
    public MenuBuilder popupMenu;

    /** Editing, photo and profile actions need the server. */
    public static boolean isOnline() {
        return NetworkLoginManager.getInstance().isOnline();
    }

    /** One header row while the adapter has a profile user, none otherwise. */
    @Override
    public int getCount() {
        return adapter != null && adapter.profileUser != null ? 1 : 0;
    }

    @Override
    public SectionViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutUtils.inflateLayout(parent, R.layout.feed_profile_header, parent, false);
        return new FeedTextEditor(this, view);
    }

    @Override
    public void bindViewHolder(SectionViewHolder holder, int index) {
        FeedTextEditor header = (FeedTextEditor) holder;
        EHFeedUser user = adapter.profileUser;
        if (user == null) {
            return;
        }
        header.profile = user;
        header.isOwnProfile = profilePresenter == null
                || ((FeedProfilePresenter) profilePresenter).isMyProfile();

        if (user.hasProfileImage()) {
            Picasso.get().load(user.getProfileImageUrl()).fit().centerCrop().into(header.profileImage);
        } else {
            header.profileImage.setImageResource(R.drawable.avatar_icon);
        }
        header.profileImage.setOnClickListener(header);
        header.profileImage.setOnLongClickListener(header);
        header.fullName.setText(user.fullName());
        header.cityCountry.setText(user.getCityCountry());

        // New follower requests are counted only on the own profile.
        Integer newFollowers = user.getCountNewFollowers();
        boolean showNewFollowers = header.isOwnProfile && newFollowers != null && newFollowers > 0;
        header.newFollowersCount.setVisibility(showNewFollowers ? View.VISIBLE : View.GONE);
        if (showNewFollowers) {
            header.newFollowersCount.setText(String.valueOf(newFollowers));
        }

        header.cameraButton.setVisibility(header.isOwnProfile && isOnline() ? View.VISIBLE : View.GONE);
        header.cameraButton.setOnClickListener(header.isOwnProfile ? header : null);
        header.optionsImage.setOnClickListener(header);
        // The own followers and the users followed open as lists.
        header.followersLayout.setOnClickListener(header.isOwnProfile ? header : null);
        header.followingLayout.setOnClickListener(header.isOwnProfile ? header : null);

        // Another user's profile shows whether it is followed; a tap follows or stops following.
        if (header.isOwnProfile || user.getId() == AppPreferences.getFeedProfileId()) {
            header.statusLayout.setVisibility(View.GONE);
        } else {
            boolean following = user.getEnumFollowingState() == EHFeedUser.FeedFollowerState.FOLLOW;
            header.statusLayout.setVisibility(View.VISIBLE);
            header.statusText.setText(helper.translateResource(following ? R.string.following : R.string.follow));
            header.statusIcon.setImageResource(following ? R.drawable.following_icon : R.drawable.follow_icon);
            header.statusLayout.setOnClickListener(user.getEnumFollowingState() != null
                    ? new FollowerStateClickListener(user) : null);
        }

        header.bindDescription(user.getHunterDescription());
    }
}
