/*
 * Binds the two views that RotateImageFragment declares with @BindView and clears them again.
 * ButterKnife.bind locates this class from the target's class name plus _ViewBinding. The
 * constructor looks up each id in source through ButterKnifeUtils and assigns the cast view to the
 * fragment's field.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;
import binding.ButterKnifeUtils;

public class RotateImageFragment_ViewBinding implements Unbinder {
    public RotateImageFragment target;

    public RotateImageFragment_ViewBinding(RotateImageFragment target, View source) {
        this.target = target;

        target.rotateImageView = (ImageView) ButterKnifeUtils.findRequiredViewAsType(source, R.id.rotateImageView, "field 'rotateImageView'", ImageView.class);
        target.rotateTextView = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rotateTextView, "field 'rotateTextView'"), R.id.rotateTextView, "field 'rotateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RotateImageFragment target = this.target;
        // Clearing target before the fields means unbind works once; a second call throws. Nulling
        // the fields drops the fragment's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rotateImageView = null;
        target.rotateTextView = null;
    }

}
