/*
 * Binds the comment EditText of UpdateFeedCommentFragment when ButterKnife.bind runs, and clears
 * it again on unbind.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.application.hunting.R;
import binding.ButterKnifeUtils;

public class UpdateFeedCommentFragment_ViewBinding implements Unbinder {
    public UpdateFeedCommentFragment target;

    public UpdateFeedCommentFragment_ViewBinding(UpdateFeedCommentFragment target, View source) {
        this.target = target;

        target.feedUpdateCommentInput = (EditText) ButterKnifeUtils.findRequiredViewAsType(source, R.id.feedUpdateCommentInput, "field 'feedUpdateCommentInput'", EditText.class);
    }

    @Override
    public void unbind() {
        UpdateFeedCommentFragment target = this.target;
        // Nulling target first lets unbind run only once; a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedUpdateCommentInput = null;
    }

}
