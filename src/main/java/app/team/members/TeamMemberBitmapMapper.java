/*
 * Implements BitmapConverter by passing the bitmap unchanged to BitmapUtils.toDrawable; how a null
 * or unusual bitmap is handled is up to that call.
 */
package app.team.members;

import android.graphics.Bitmap;

import app.image.transform.BitmapConverter;

import com.application.hunting.team.members.adapters.TeamMemberViewHolder;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import graphics.BitmapUtils;

/**
 * Converts the bitmap straight to a round drawable with BitmapUtils.
 */
public final class TeamMemberBitmapMapper implements BitmapConverter {
    @Override
    public final RoundedBitmapDrawable convert(Bitmap bitmap) {
        int zero = TeamMemberViewHolder.ZERO;

        return BitmapUtils.toDrawable(bitmap);
    }
}
