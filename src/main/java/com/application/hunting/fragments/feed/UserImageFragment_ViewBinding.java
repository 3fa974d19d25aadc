/*
 * Binds the single ImageView that UserImageFragment shows the user picture in, and releases it on
 * unbind.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.application.hunting.R;
import binding.ButterKnifeUtils;

public class UserImageFragment_ViewBinding implements Unbinder {
    public UserImageFragment target;

    public UserImageFragment_ViewBinding(UserImageFragment target, View source) {
        this.target = target;

        target.userImageView = (ImageView) ButterKnifeUtils.findRequiredViewAsType(source, R.id.user_image_view, "field 'userImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first lets unbind run only once; a second call throws
        // IllegalStateException.
        this.target = null;

        target.userImageView = null;
    }

}
