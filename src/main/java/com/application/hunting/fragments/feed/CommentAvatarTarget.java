/*
 * Picasso target for the logged user's avatar in a comment footer. It turns the bitmap into a
 * rounded drawable, shows it, and stores it in the adapter's AvatarCache so that later binds skip
 * the network load.
 */
package com.application.hunting.fragments.feed;

import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import graphics.BitmapUtils;
import app.media.AvatarCache;
import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

public final class CommentAvatarTarget extends NoOpLoadTarget {

	public final FeedCommentHolder holder;
	public final String url;

	public CommentAvatarTarget(FeedCommentHolder holder, String url) {

		this.holder = holder;
		this.url = url;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		RoundedBitmapDrawable avatar = BitmapUtils.toDrawable(bitmap);
		FeedCommentAdapter adapter = holder.adapter;
		AvatarCache avatarCache = adapter.avatarCache;
		// The drawable and the URL it came from go into the cache shared by every footer row;
		// FeedCommentAdapter.bindViewHolder checks the cached drawable before starting a load.
		avatarCache.drawable = avatar;
		avatarCache.cachedKey = url;
		holder.profileImage.setImageDrawable(avatar);

	}

}
