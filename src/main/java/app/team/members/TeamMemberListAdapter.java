/*
 * Recycler adapter whose holders are TeamMemberViewHolder instances, and each one gets the
 * adapter's TeamMembersPresenter. Set viewFactory before any holder is created, because each
 * holder copies the reference at creation and a later change doesn't reach it.
 */
package app.team.members;

import android.view.View;

import com.application.hunting.team.members.adapters.TeamMemberViewHolder;

import team.presenters.TeamMembersPresenter;

import recycler.BaseItemAdapter;
import recycler.RecyclerHolder;

import java.util.List;

public final class TeamMemberListAdapter extends BaseItemAdapter {
    public TeamMembersPresenter viewFactory;

    public TeamMemberListAdapter(List items, int viewId, Class holderCreator) {
        super(items, viewId, holderCreator);
    }

    @Override
    public final RecyclerHolder createHolder(View view) {
        TeamMemberViewHolder holder = new TeamMemberViewHolder(view);
        holder.presenter = viewFactory;

        return holder;
    }
}
