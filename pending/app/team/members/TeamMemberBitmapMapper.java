package app.team.members;

import android.graphics.Bitmap;

import app.image.transform.BitmapConverter;

import com.application.hunting.team.members.adapters.TeamMemberViewHolder;

import drawable.ImageHolder2;
import bitmaps.BitmapUtils;

/**
 * Converts the bitmap straight to an ImageHolder2 with BitmapUtils.
 */
public final class TeamMemberBitmapMapper implements BitmapConverter {
    @Override
    public final ImageHolder2 convert(Bitmap bitmap) {
        int zero = TeamMemberViewHolder.ZERO;

        return BitmapUtils.toImageHolder(bitmap);
    }
}
