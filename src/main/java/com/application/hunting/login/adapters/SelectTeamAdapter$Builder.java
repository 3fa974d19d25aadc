/*
 * Builds the team-selection list adapter, a TeamAdapter that shows each SelectTeamItem with the
 * text-with-badge row layout and TeamViewHolder rows.
 */
package com.application.hunting.login.adapters;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter$IBuilder;

import java.util.List;

import app.login.team.TeamAdapter;
import app.login.team.TeamViewHolder;

import recycler.BaseItemAdapter;

public class SelectTeamAdapter$Builder implements ItemsAdapter$IBuilder<SelectTeamItem> {

    @Override
    public BaseItemAdapter build(List<SelectTeamItem> items) {
        return new TeamAdapter(items, R.layout.item_text_with_badge, TeamViewHolder.class);
    }
}
