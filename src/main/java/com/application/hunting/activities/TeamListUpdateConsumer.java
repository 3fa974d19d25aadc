/*
 * Receives a LoginStatus and refreshes the team list in LoginActivity's team-selection dialog when
 * that dialog is added. The teams are rebuilt from the Team array stored in the dialog's ARG_1
 * argument and placed in the BaseItemAdapter of its recycler view, which is then refreshed. The
 * received status does not change which teams appear.
 */
package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.login.SimpleListDialog;
import com.application.hunting.login.adapters.SelectTeamItem;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import java.util.Arrays;
import java.util.List;

import recycler.BaseItemAdapter;
import login.LoginStatus;
import io.reactivex.functions.Consumer;

public final class TeamListUpdateConsumer implements Consumer {
    public final LoginActivity activity;

    public TeamListUpdateConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object p0) {
        LoginStatus info = (LoginStatus) p0;
        boolean notActive = info.notActive;
        FragmentManager fm = activity.getSupportFragmentManager();
        // Nothing is done when fm.isStateSaved() returns true.
        if (!fm.isStateSaved()) {
            SimpleListDialog dialog = (SimpleListDialog) fm.findFragmentByTag(LoginActivity.selectTeamDialogTag);
            // Refreshes the team list of an already showing selection dialog
            if (androidx.work.DialogUtils.isAdded(dialog)) {
                // The list comes from the dialog's own argument, so the rows match the teams the
                // dialog was opened with; a missing ARG_1 leaves a null array for Arrays.asList.
                List<SelectTeamItem> l = SelectTeamItem.getListFrom(Arrays.asList((UsernameAndPasswordLogin$Response.Team[]) dialog.getArgs()
                        .getSerializable("ARG_1")));
                View view = dialog.rootView;
                // Each step stops quietly when the dialog has no root view yet, the recycler is
                // missing, or its adapter is not a BaseItemAdapter.
                if (view != null) {
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                    if (recyclerView != null) {
                        if ((recyclerView.getAdapter() instanceof BaseItemAdapter)) {
                            BaseItemAdapter adapter = ((BaseItemAdapter) recyclerView.getAdapter());
                            adapter.items = l;
                            adapter.refresh();
                        }
                    }
                }
            }
        }
    }
}
