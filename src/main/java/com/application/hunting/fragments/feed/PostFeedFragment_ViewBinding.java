/*
 * Binds PostFeedFragment's two view fields from an inflated layout and clears them again. The
 * constructor fills postImagePreview only if that view exists in the source, and requires
 * postDescription to exist as an EditText. unbind nulls both fields and may run only once.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.application.hunting.R;

import butterknife.internal.Utils;

public class PostFeedFragment_ViewBinding implements Unbinder {
    public PostFeedFragment target;

    public PostFeedFragment_ViewBinding(PostFeedFragment target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the layout lacks this id. onViewCreated
        // assumes it is present.
        target.postImagePreview = (ImageView) Utils.findOptionalViewAsType(source, R.id.postImagePreview, "field 'postImagePreview'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.postDescription, "field 'postDescription'");
        target.postDescription = (EditText) Utils.castView(view, R.id.postDescription, "field 'postDescription'", EditText.class);
    }

    @Override
    public final void unbind() {
        PostFeedFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.postImagePreview = null;
        target.postDescription = null;
    }
}
