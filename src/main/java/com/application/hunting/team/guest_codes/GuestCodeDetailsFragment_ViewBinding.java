/*
 * Created when ButterKnife.bind is called on GuestCodeDetailsFragment. It assigns the fragment's
 * four view fields by resource id and installs a GuestCodeDetailsClickListener on the delete
 * button. The fragment keeps this object as its Unbinder and calls unbind from onDestroy.
 */
package com.application.hunting.team.guest_codes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.team.guestcodes.GuestCodeDetailsClickListener;

/**
 * Fills the fragment's bound fields from the inflated view and wires the delete button click. unbind()
 * undoes all of it.
 */
public class GuestCodeDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind nulls it, and a second unbind then throws.
     */
    public GuestCodeDetailsFragment target;

    /**
     * Kept apart from target.deleteButton, so the listener can still be removed after the
     * fragment's field is cleared.
     */
    public View deleteButtonView;

    public GuestCodeDetailsFragment_ViewBinding(final GuestCodeDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.detailsGridLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.details_grid_layout, "field 'detailsGridLayout'", GridLayout.class);
        // One lookup serves both the deleteButton field and the click listener.
        view = ButterKnifeUtils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onClick'");
        target.deleteButton = ButterKnifeUtils.castView(view, R.id.delete_button, "field 'deleteButton'", Button.class);
        deleteButtonView = view;
        view.setOnClickListener(new GuestCodeDetailsClickListener(target));

        target.membersTitleTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.members_title_text_view, "field 'membersTitleTextView'"), R.id.members_title_text_view, "field 'membersTitleTextView'", TextView.class);
        target.membersRecyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.members_recycler_view, "field 'membersRecyclerView'"), R.id.members_recycler_view, "field 'membersRecyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        GuestCodeDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.detailsGridLayout = null;
        target.deleteButton = null;
        target.membersTitleTextView = null;
        target.membersRecyclerView = null;

        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
