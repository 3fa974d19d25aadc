/*
 * Feeds a list of EHFeedUser followers into a RecyclerView with a sticky header. Each row uses a
 * FollowerViewHolder showing an avatar, a name, a location and the follow state. Callers set the
 * public followers list and headerTextResId directly, and the adapter reads them at bind time
 * without copying the list. The header holder takes a TranslationManager from the app component
 * when it is created, and bindHeaderHolder later uses it to translate the title.
 */
package app.ui.followers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.fragments.feed.FollowerViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.injection.AppComponent;

import java.util.List;


import holders.SectionViewHolder;
import sticky.StickyHeaderAdapter;

import app.strings.TranslationManager;

import app.map.events.LayoutUtils;

public final class FollowersAdapter extends UltimateViewAdapter implements StickyHeaderAdapter {
   /**
    * Raw list of EHFeedUser entries; getAdapterItemCount treats null as zero items.
    */
   public List followers;
   /**
    * String resource id for the header title; 0 leaves the header text empty.
    */
   public int headerTextResId;

   @Override
   public final RecyclerView.ViewHolder createHeaderHolder(RecyclerView parent) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_follow_base_header, parent, false);
      // The inflated header tree is translated once here, and the manager is stored on the holder
      // so bindHeaderHolder can reuse it.
      HeaderViewHolder holder = new HeaderViewHolder(view);
      (holder.headerPresenter = (TranslationManager)AppComponent.getInstance().translationManagerProvider.get()).translateViewTree(view);
      holder.headerText = (TextView)view.findViewById(R.id.headerView);
      return holder;
   }

   @Override
   public final void bindHeaderHolder(RecyclerView.ViewHolder viewHolder, int position) {
      HeaderViewHolder holder = (HeaderViewHolder)viewHolder;
      int textResId = this.headerTextResId;
      String text;
      if (textResId != 0) {
         text = holder.headerPresenter.translateResource(textResId);
      } else {
         text = "";
      }

      holder.headerText.setText(text);
   }

   @Override
   public final long getItemId(int position) {
      EHFeedUser user = (EHFeedUser)this.followers.get(position);
      // A null entry yields id -1 instead of throwing.
      if (user != null) {
         return user.getId();
      } else {
         return -1L;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SectionViewHolder holder = (SectionViewHolder)viewHolder;
      if (holder instanceof FollowerViewHolder) {
         FollowerViewHolder followerHolder = (FollowerViewHolder)holder;
         EHFeedUser user = (EHFeedUser)this.followers.get(position);
         followerHolder.user = user;
         Picasso picasso = Picasso.get();
         ImageView imageView = followerHolder.followerImage;
         // Cancelling any pending load on this recycled ImageView stops an earlier request from
         // painting another user's avatar. The default avatar then shows until the new load
         // finishes.
         picasso.cancelRequest(imageView);
         imageView.setImageResource(R.drawable.avatar_icon);
         // Users without a profile image keep the default avatar, and no request starts.
         if (user.hasProfileImage()) {
            RequestCreator request = Picasso.get().load(user.getProfileImageUrl());
            // fit() sizes the image to the view and centerCrop() fills it. The default avatar
            // serves as both placeholder and error image.
            request.fit();
            request.centerCrop();
            request.placeholder(R.drawable.avatar_icon);
            request.error(R.drawable.avatar_icon);
            request.into(imageView);
         }

         followerHolder.fullNameTextView.setText(user.fullName());
         followerHolder.cityCountryTextView.setText(user.getCityCountry());
         followerHolder.setFollowerState(user.getEnumFollowingState());
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutUtils.inflateLayout(parent, R.layout.fragments_followers_follower, parent, false);
      return new FollowerViewHolder(view);
   }

   @Override
   public final long generateHeaderId(int position) {
      // The same id for every position puts all rows under one header.
      return 0L;
   }

   @Override
   public final int getAdapterItemCount() {
      List followers = this.followers;
      int count;
      if (followers != null) {
         count = followers.size();
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
      return null;
   }
}
