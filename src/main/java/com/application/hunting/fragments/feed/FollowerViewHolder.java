/*
 * Holds one row of a followers list and turns taps on its follow-status button into event-bus
 * events. Which event is posted depends on the user's following and follower states. Taps on the
 * avatar and name area go to the two profile click listeners instead. user and source are set from
 * outside before any tap. setFollowerState restyles the status button and enables it only while
 * online, so offline status buttons do not react.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import androidx.core.content.ContextCompat;
import app.holder.FinalUserHolder;
import app.holder.IdValue;
import events.PendingStateEvent;
import app.holder.UserWrapper;
import app.login.NetworkLoginManager;
import app.strings.TranslationManager;
import holders.SectionViewHolder;

public final class FollowerViewHolder extends SectionViewHolder implements View.OnClickListener {

    public final Context context = EasyhuntApp.appContext;
    public final TranslationManager resources = TranslationManager.getInstance();
    public EHFeedUser user;

    /**
     * Tells which list the row belongs to; only the value "followersFragment" changes click
     * handling.
     */
    public String source;

    public final ImageView followerImage;
    public final TextView fullNameTextView;
    public final TextView cityCountryTextView;
    public final TextView statusTextView;
    public final ImageView statusIcon;
    public final RelativeLayout statusLayout;

    public FollowerViewHolder(View itemView) {
        super(itemView);

        followerImage = (ImageView) itemView.findViewById(R.id.followerImage);
        followerImage.setOnClickListener(new FollowerImageClickListener(this, itemView));

        fullNameTextView = (TextView) itemView.findViewById(R.id.followerFullName);
        RelativeLayout root = itemView.findViewById(R.id.onClickGoToUserProfile);
        root.setOnClickListener(new FollowerProfileClickListener(this, itemView));
        cityCountryTextView = (TextView) itemView.findViewById(R.id.followerCityCountry);
        statusTextView = (TextView) itemView.findViewById(R.id.statusForFollowingText);
        statusIcon = (ImageView) itemView.findViewById(R.id.statusForFollowingIcon);
        statusLayout = (RelativeLayout) itemView.findViewById(R.id.statusForFollowingLayout);

        statusLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View view) {

        // Nothing happens until both states are known.
        if (user.getEnumFollowingState() == null || user.getEnumFollowerState() == null) {
            return;
        }

        // In the followers list, a blocked follower is reported by its id alone, and the
        // following-state switch below is skipped.
        if (user.getEnumFollowerState() == EHFeedUser.FeedFollowerState.BLOCKED && source != null) {
            if (source.equals("followersFragment")) {
                EasyhuntApp.eventBus.post(new IdValue(user.getId()));
                return;
            }
        }

        // NEW and BLOCKED both post a pending-state event. FOLLOW and UNFOLLOW post the user
        // wrapped in different holder types. Any other state does nothing.
        switch (user.getEnumFollowingState()) {

            case NEW:
            case BLOCKED:
                EasyhuntApp.eventBus.post(new PendingStateEvent());
                break;

            case FOLLOW:
                EasyhuntApp.eventBus.post(new FinalUserHolder(user));
                break;

            case UNFOLLOW:
                EasyhuntApp.eventBus.post(new UserWrapper(user));
                break;

            default:
                break;
        }
    }

    public final void setFollowerState(EHFeedUser.FeedFollowerState followerState) {

        Context c = context;
        boolean isOnline = NetworkLoginManager.getInstance().isOnline();
        int onlineDrawableId;

        // cases are the ordinals of FeedFollowerState
        switch (followerState.ordinal()) {
            case 3:
                onlineDrawableId = R.drawable.button_transparent_border_green;
                // Offline, the background is the gray transparent border whatever the state.
                statusLayout.setBackgroundResource(isOnline ? onlineDrawableId : R.drawable.button_transparent_border_gray);
                statusIcon.setImageResource(R.drawable.follow_icon);
                statusIcon.setImageTintList(ContextCompat.getColorStateList(c, R.color.green_disabled_light_gray));
                statusTextView.setTextColor(ContextCompat.getColorStateList(c, R.color.green_disabled_light_gray));
                statusTextView.setText(resources.translateResource(R.string.follow));
                break;
            case 1:
                onlineDrawableId = R.drawable.button_green_border_green;
                statusLayout.setBackgroundResource(isOnline ? onlineDrawableId : R.drawable.button_transparent_border_gray);
                statusIcon.setImageResource(R.drawable.following_icon);
                statusIcon.setImageTintList(ContextCompat.getColorStateList(c, R.color.green_disabled_light_gray));
                statusTextView.setTextColor(ContextCompat.getColorStateList(c, R.color.green_disabled_light_gray));
                statusTextView.setText(resources.translateResource(R.string.following));
                break;
            case 0:
            case 2:
                onlineDrawableId = R.drawable.button_gray_border_gray;
                statusLayout.setBackgroundResource(isOnline ? onlineDrawableId : R.drawable.button_transparent_border_gray);
                statusIcon.setImageResource(R.drawable.clock_icon);
                statusIcon.setImageTintList(ContextCompat.getColorStateList(c, R.color.gray_disabled_light_gray));
                statusTextView.setTextColor(ContextCompat.getColorStateList(c, R.color.gray_disabled_light_gray));
                statusTextView.setText(resources.translateResource(R.string.pending_request));
                break;
            default:
                break;
        }
        // The enabled state is applied after the styling, so the color state lists pick their
        // enabled or disabled colors. Clickable follows the same flag, so offline taps do not
        // reach onClick.
        statusTextView.setEnabled(isOnline);
        statusIcon.setEnabled(isOnline);
        statusLayout.setEnabled(isOnline);
        statusLayout.setClickable(isOnline);
    }
}
