/*
 * Checks a fetched tracker list against one team and asks ErrorDialogHelper for the
 * inactive-trackers alert when a tracker calls for it. The scan stops at the first such tracker,
 * so each result requests the dialog at most once.
 */
package app.devices2;

import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.Iterator;
import java.util.List;

import network.BaseCallback;

public final class TeamTrackerCheckCallback extends BaseCallback
{
    public final ErrorDialogHelper dialogHelper;
    public final UsernameAndPasswordLogin$Response.Team team;

    public TeamTrackerCheckCallback(ErrorDialogHelper errordialoghelper, UsernameAndPasswordLogin$Response.Team team1)
    {
        super(null);
        dialogHelper = errordialoghelper;
        team = team1;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // A null list shows nothing.
        if (list != null) {
            long l = team.getId();
            Iterator iterator = list.iterator();
            ZalvoTor zalvotor;
            // Warn once a tracker without a pending subscription is not selected for the team
            do
            {
                if (!iterator.hasNext())
                    return;
                zalvotor = (ZalvoTor) iterator.next();
            } while (zalvotor.isNeedSubscription() || zalvotor.getTeamById(l).isSelected());
            dialogHelper.showErrorDialog(R.string.alert_has_inactive_etrackers_title, R.string.alert_has_inactive_etrackers_message);
        }
    }
}
