/*
 * Holds one rounded avatar drawable together with the image URL key it was made for. It hands the
 * drawable back only while that key still matches, ignoring case, the logged-in user's image URL.
 */
package app.media;

import android.graphics.drawable.Drawable;

import com.application.hunting.AppPreferences;
import com.application.hunting.network.model.UserInfo;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

public final class AvatarCache {
	public RoundedBitmapDrawable drawable = null;
	public String cachedKey = null;
	
	// Drops the cached drawable when it no longer matches the logged user's image.
	public final Drawable getDrawable() {
		if (this.drawable != null) {
			UserInfo user = AppPreferences.getLoggedUser();
			if (user != null) {
				String imageUrl = user.getImageUrl();
				String key = this.cachedKey;
				// The cache is also cleared when no key was recorded, or when the user's URL is
				// null. With no logged-in user, the drawable is returned without any check.
				if ((key != null && !key.equalsIgnoreCase(imageUrl)) || this.cachedKey == null) {
					this.drawable = null;
					this.cachedKey = null;
				}
			}
		}
		
		return this.drawable;
	}
}
