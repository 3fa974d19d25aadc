/*
 * Picasso target that shows a feed header avatar as a rounded drawable.
 */
package com.application.hunting.fragments.feed;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;
import graphics.BitmapUtils;
import com.squareup.picasso.Picasso;

public final class FeedHeaderImageTarget extends NoOpLoadTarget {

	public final FeedEntryHeaderHolder holder;

	public FeedHeaderImageTarget(FeedEntryHeaderHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		// Unlike CommentAvatarTarget, nothing is cached here, so every bind with a profile image
		// starts its own Picasso request.
		holder.profileImage.setImageDrawable(BitmapUtils.toDrawable(bitmap));
	}
}
