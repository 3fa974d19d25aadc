/*
 * Binds the four view fields of a TeamFragment from its root view and clears them again. The
 * constructor looks up each view by id and casts it to the field's type. unbind nulls those fields
 * and the target, and it does so only once.
 */
package com.application.hunting.team;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.google.android.material.tabs.TabLayout;

import binding.ButterKnifeUtils;

public class TeamFragment_ViewBinding implements Unbinder {
    public TeamFragment target;

    public TeamFragment_ViewBinding(TeamFragment target, View view) {
        this.target = target;
        // Each lookup passes the id and a description of the target field to ButterKnifeUtils.
        target.teamSpinner = (Spinner) ButterKnifeUtils.findRequiredViewAsType(view, R.id.team_spinner, "field 'teamSpinner'", Spinner.class);
        target.teamMenuTabLayout = (TabLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.team_menu_tab_layout,
                "field 'teamMenuTabLayout'"), R.id.team_menu_tab_layout, "field 'teamMenuTabLayout'", TabLayout.class);
        target.calendarTabBadge = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.calendar_tab_badge,
                "field 'calendarTabBadge'"), R.id.calendar_tab_badge, "field 'calendarTabBadge'", TextView.class);
        target.teamViewPager = (ViewPager) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.team_view_pager,
                "field 'teamViewPager'"), R.id.team_view_pager, "field 'teamViewPager'", ViewPager.class);
    }

    @Override
    public final void unbind() {
        TeamFragment teamFragment = this.target;
        // target is cleared first, so a second unbind reaches the IllegalStateException below. The
        // fragment's unbinder and teamAdapter fields are not touched.
        if (teamFragment != null) {
            this.target = null;
            teamFragment.teamSpinner = null;
            teamFragment.teamMenuTabLayout = null;
            teamFragment.calendarTabBadge = null;
            teamFragment.teamViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
