/*
 * Picasso target for comment avatars. When a bitmap arrives, it converts it with
 * BitmapUtils.toDrawable and puts it into the holder's profile image, replacing the default avatar
 * set during binding.
 */
package com.application.hunting.fragments.feed;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;
import graphics.BitmapUtils;
import com.squareup.picasso.Picasso;

public final class ProfileImageTarget extends NoOpLoadTarget {

    public final CommentViewHolder holder;

    public ProfileImageTarget(final CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        holder.profileImage.setImageDrawable(BitmapUtils.toDrawable(bitmap));
    }
}
