/*
 * Handles the popup menu for one team member. The call and sms items look up the member's EHUser
 * by userId and post a CallPhoneEvent or SendSmsEvent with the member's mobile number. The event
 * goes to the registry of the holder's presenter. Cancel is reported as handled without doing
 * anything, and any other item returns false so it isn't treated as handled.
 */
package app.team.members;

import androidx.appcompat.widget.PopupMenu;

import android.view.MenuItem;


import com.application.hunting.R;
import com.application.hunting.dao.EHUser;
import com.application.hunting.team.members.adapters.TeamMemberViewHolder;

import app.database.HuntingDb;
import team.presenters.TeamMembersPresenter;

import menuevents.CallPhoneEvent;
import menuevents.SendSmsEvent;

public final class TeamMemberMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TeamMemberViewHolder adapter;
    public final Long userId;

    public TeamMemberMenuListener(TeamMemberViewHolder adapter, Long userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TeamMemberViewHolder adapter = this.adapter;

        int zero = TeamMemberViewHolder.ZERO;

        switch (item.getItemId()) {
            case R.id.action_call: {
                // The presenter is read from the holder at click time, so it must be set on the
                // holder by then.
                TeamMembersPresenter presenter = adapter.presenter;

                // The member is looked up again on each click, so the stored mobile number is
                // current; a null result makes getMobile throw.
                EHUser user = HuntingDb.findUserById(this.userId);

                CallPhoneEvent callIntent = new CallPhoneEvent(user.getMobile());
                presenter.registry.post(callIntent);

                break;
            }
            case R.id.action_cancel: {
                break;
            }
            case R.id.action_sms: {
                TeamMembersPresenter presenter = adapter.presenter;

                EHUser user = HuntingDb.findUserById(this.userId);

                // Same path as the call item; only the event type differs.
                SendSmsEvent smsIntent = new SendSmsEvent(user.getMobile());
                presenter.registry.post(smsIntent);

                break;
            }
            default:
                return false;
        }

        return true;
    }
}
