/*
 * Picasso target that converts a loaded bitmap with BitmapUtils and shows it in the comment
 * holder's image view; the other callbacks stay no-ops.
 */
package app.velvodex.adapters;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;

import graphics.BitmapUtils;
import com.squareup.picasso.Picasso;

public final class ReportImageCallback extends NoOpLoadTarget {

	public final HuntingCommentViewHolder holder;

	public ReportImageCallback(HuntingCommentViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		holder.imageView.setImageDrawable(BitmapUtils.toDrawable(bitmap));
	}
}
