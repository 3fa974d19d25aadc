/*
 * Picasso target that puts a loaded bitmap straight into the holder's avatar view; the other load
 * callbacks come from the no-op base.
 */
package app.velvodex.adapters;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

public final class ImageBitmapCallback extends NoOpLoadTarget {

	public final UserCheckViewHolder holder;

	public ImageBitmapCallback(UserCheckViewHolder userCheckViewHolder) {
		this.holder = userCheckViewHolder;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		holder.avatarView.setImageBitmap(bitmap);
	}
}
