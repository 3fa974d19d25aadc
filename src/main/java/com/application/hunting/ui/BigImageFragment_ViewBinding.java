/*
 * Binder for BigImageFragment: it fills imageView from the source view and routes clicks on the
 * root layout to a BigImageClickListener built with the fragment. unbind nulls imageView, detaches
 * the listener and throws if called twice.
 */
package com.application.hunting.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

import app.ui.handlers.BigImageClickListener;

@SuppressLint("NonConstantResourceId")
public class BigImageFragment_ViewBinding implements Unbinder {
    public BigImageFragment target;
    public View clickView;

    @UiThread
    public BigImageFragment_ViewBinding(final BigImageFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.big_image_view, "field 'imageView'", ImageView.class);
        // The root layout is looked up only for its click handler and is not stored on the
        // fragment.
        View view = Utils.findRequiredView(source, R.id.fragment_big_image_root_layout, "method 'onButtonClick'");
        clickView = view;
        view.setOnClickListener(new BigImageClickListener(target));
    }

    @Override
    public final void unbind() {
        BigImageFragment target = this.target;
        // A second unbind throws, so each bind must be matched by exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;

        // Detaching the listener drops the view's path to the fragment it was built with.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
