/*
 * ButterKnife.bind creates this class for ActiveMenuFragment, fills the fragment's view fields
 * from the source view, and routes header container clicks to an ActiveMenuClickListener. unbind
 * reverses this and may run only once per binding.
 */
package com.application.hunting.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;
import com.google.android.material.navigation.NavigationView;

import app.ui.handlers.ActiveMenuClickListener;

@SuppressLint("NonConstantResourceId")
public class ActiveMenuFragment_ViewBinding implements Unbinder {
    public ActiveMenuFragment target;
    public View clickView;

    @UiThread
    public ActiveMenuFragment_ViewBinding(final ActiveMenuFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, and the message names
        // the field.
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        // One lookup serves both the field and the click handler, so the same view is cast and
        // kept as clickView.
        View view = Utils.findRequiredView(source, R.id.menu_header_container, "field 'menuHeaderContainer' and method 'onButtonClick'");
        target.menuHeaderContainer = Utils.castView(view, R.id.menu_header_container, "field 'menuHeaderContainer'", ViewGroup.class);
        clickView = view;
        // The listener is built with the fragment; clickView is kept so that unbind can detach it.
        view.setOnClickListener(new ActiveMenuClickListener(target));
        target.progressBar = Utils.findRequiredView(source, R.id.menu_progress_bar, "field 'progressBar'");
    }

    @Override
    public final void unbind() {
        ActiveMenuFragment target = this.target;
        // A second unbind throws, so the fragment must call unbind once per bind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navigationView = null;
        target.menuHeaderContainer = null;
        target.progressBar = null;

        // Detaching the listener removes the view's path to the fragment through that listener.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
