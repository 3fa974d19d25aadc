/*
 * FeedFragment_ViewBinding finds FeedFragment's four views by id in a source view and stores them
 * in the fragment's fields, then nulls them on unbind. feedScrollView is looked up as optional and
 * may stay null; the other three are required lookups cast to their field types.
 */
package com.application.hunting.feed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import binding.ButterKnifeUtils;

public class FeedFragment_ViewBinding implements Unbinder {
    public FeedFragment target;

    public FeedFragment_ViewBinding(FeedFragment target, View source) {
        this.target = target;

        // Optional lookup, so a layout without this id leaves the field null.
        target.feedScrollView = (NestedScrollView) ButterKnifeUtils.findOptionalViewAsType(source, R.id.feedScrollView, "field 'feedScrollView'", NestedScrollView.class);
        // The field description string names the field in any lookup or cast error.
        target.recyclerView = (UltimateRecyclerView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.feedFragmentRecyclerView, "field 'recyclerView'"), R.id.feedFragmentRecyclerView, "field 'recyclerView'", UltimateRecyclerView.class);
        target.scrollToTopFAB = (FloatingActionButton) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.feedScrollToTopFAB, "field 'scrollToTopFAB'"), R.id.feedScrollToTopFAB, "field 'scrollToTopFAB'", FloatingActionButton.class);
        target.loadingMoreView = (RelativeLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.loadingMoreView, "field 'loadingMoreView'"), R.id.loadingMoreView, "field 'loadingMoreView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FeedFragment target = this.target;
        // unbind works once: target is cleared before the fields, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedScrollView = null;
        target.recyclerView = null;
        target.scrollToTopFAB = null;
        target.loadingMoreView = null;
    }
}
