package com.application.hunting.map.move_object;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

import listeners.ClickListener;

/**
 * Binds the fragment's views and attaches click listeners. It keeps references to the button views
 * so unbind() can detach them.
 */
public class MoveMapObjectFragment_ViewBinding implements Unbinder {
    public View backButtonView;
    public MoveMapObjectFragment target;
    public View zoomInButtonView;
    public View zoomOutButtonView;

    public MoveMapObjectFragment_ViewBinding(final MoveMapObjectFragment moveMapObjectFragment, View view) {
        this.target = moveMapObjectFragment;
        moveMapObjectFragment.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        moveMapObjectFragment.hereCopyrightTextView = (TextView) Utils.castView(view.findViewById(R.id.here_copyright_text_view), R.id.here_copyright_text_view, "field 'hereCopyrightTextView'", TextView.class);

        // Each button is stored and given a listener only when present, so unbind touches only the
        // buttons that were found.
        View viewBackButton = view.findViewById(R.id.back_image_button);
        if (viewBackButton != null) {
            this.backButtonView = viewBackButton;
            viewBackButton.setOnClickListener(new ClickListener(0, moveMapObjectFragment));
        }

        View zoomInButton = view.findViewById(R.id.zoom_in_image_button);
        if (zoomInButton != null) {
            this.zoomInButtonView = zoomInButton;
            zoomInButton.setOnClickListener(new ClickListener(0, moveMapObjectFragment));
        }

        View zoomOutButton = view.findViewById(R.id.zoom_out_image_button);
        if (zoomOutButton != null) {
            this.zoomOutButtonView = zoomOutButton;
            zoomOutButton.setOnClickListener(new ClickListener(0, moveMapObjectFragment));
        }
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        MoveMapObjectFragment moveMapObjectFragment = this.target;
        if (moveMapObjectFragment == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any later unbind call fails at the check above.
        this.target = null;
        moveMapObjectFragment.toolbar = null;
        moveMapObjectFragment.hereCopyrightTextView = null;
        View view = this.backButtonView;
        if (view != null) {
            view.setOnClickListener(null);
            this.backButtonView = null;
        }
        View view2 = this.zoomInButtonView;
        if (view2 != null) {
            view2.setOnClickListener(null);
            this.zoomInButtonView = null;
        }
        View view3 = this.zoomOutButtonView;
        if (view3 != null) {
            view3.setOnClickListener(null);
            this.zoomOutButtonView = null;
        }
    }
}
