/*
 * Built by ButterKnife.bind for GuestCodesFragment. It assigns the fragment's four view fields by
 * resource id and attaches click listeners to the create and info buttons. unbind clears all of
 * them and can be called only once.
 */
package com.application.hunting.team.guest_codes;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.team.guestcodes.GuestCodesAddClickListener;
import app.team.guestcodes.GuestCodesFragmentClickListener;

public class GuestCodesFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, after which a second unbind throws IllegalStateException.
     */
    public GuestCodesFragment target;

    /**
     * The info button has no field on the fragment, so this reference is the only handle unbind
     * has for removing its listener.
     */
    public View infoGuestCodeButtonView;

    public View createGuestCodeButtonView;

    public GuestCodesFragment_ViewBinding(final GuestCodesFragment target, View source) {
        this.target = target;

        View view;
        target.scrollView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // A single lookup supplies both the createGuestCodeButton field and the view that gets
        // GuestCodesFragmentClickListener.
        view = ButterKnifeUtils.findRequiredView(source, R.id.create_guest_code_button, "field 'createGuestCodeButton' and method 'onClick'");
        target.createGuestCodeButton = ButterKnifeUtils.castView(view, R.id.create_guest_code_button, "field 'createGuestCodeButton'", Button.class);
        createGuestCodeButtonView = view;
        view.setOnClickListener(new GuestCodesFragmentClickListener(target));

        target.guestCodesRecyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.guest_codes_recycler_view, "field 'guestCodesRecyclerView'"), R.id.guest_codes_recycler_view, "field 'guestCodesRecyclerView'", RecyclerView.class);
        // Bound as a plain View, with no cast to a narrower type.
        target.noNetworkConnectionWarning = ButterKnifeUtils.findRequiredView(source, R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
        // The info button is looked up only for its click and gets its own listener class,
        // GuestCodesAddClickListener.
        view = ButterKnifeUtils.findRequiredView(source, R.id.info_guest_code_button, "method 'onClick'");
        infoGuestCodeButtonView = view;
        view.setOnClickListener(new GuestCodesAddClickListener(target));
    }

    @Override
    public final void unbind() {
        GuestCodesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scrollView = null;
        target.createGuestCodeButton = null;
        target.guestCodesRecyclerView = null;
        target.noNetworkConnectionWarning = null;

        createGuestCodeButtonView.setOnClickListener(null);
        createGuestCodeButtonView = null;
        infoGuestCodeButtonView.setOnClickListener(null);
        infoGuestCodeButtonView = null;
    }
}
