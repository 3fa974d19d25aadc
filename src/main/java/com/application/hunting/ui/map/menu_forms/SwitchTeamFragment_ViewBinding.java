/*
 * Binds SwitchTeamFragment to its inflated layout. The constructor assigns the fragment's
 * teamsRecyclerView and attaches a SwitchTeamClickHandler, built with the fragment, to the root
 * layout. unbind reverses both steps and drops the fragment reference.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;
import app.quaterel.SwitchTeamClickHandler;

public class SwitchTeamFragment_ViewBinding implements Unbinder {
    public SwitchTeamFragment target;
    
    /**
     * Kept so that unbind can remove the click listener from the root layout.
     */
    public View rootLayout;

    public SwitchTeamFragment_ViewBinding(final SwitchTeamFragment target, View source) {
        this.target = target;

        target.teamsRecyclerView = ((RecyclerView) ButterKnifeUtils.findRequiredViewAsType(source, R.id.teams_recycler_view, "field 'teamsRecyclerView'", RecyclerView.class));

        View rootLayoutView = ButterKnifeUtils.findRequiredView(source, R.id.fragment_switch_team_root_layout, "method 'onButtonClick'");

        rootLayout = rootLayoutView;

        rootLayoutView.setOnClickListener(new SwitchTeamClickHandler(target));
    }

    @Override
    public final void unbind() {
        SwitchTeamFragment target = this.target;
        // target is cleared before the views, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamsRecyclerView = null;

        rootLayout.setOnClickListener(null);
        rootLayout = null;

    }
}
