/*
 * Shows the hunter roles in a vertical list with the saved role marked as selected, using a
 * HunterRoleAdapter built over a role list fetched once per fragment. canChangeRole ties role
 * picking to connectivity, and onConnectivityChanged rebuilds the adapter's rows from that same
 * list and redraws them. Event registration is started in onResume and ended in onPause.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.utils.AnalyticsCallback;

import java.util.ArrayList;
import java.util.List;

import app.map.events.SelectionListAdapter;
import app.ui.dialogs.RecyclerLayoutHelper;
import app.map.BaseMapFragment;
import app.quaterel.HunterRoleAdapter;

public class RoleFragment extends BaseMapFragment {
    
    @BindView(R.id.roles_recycler_view)
    RecyclerView rolesRecyclerView;


    /**
     * Read once when the fragment is created; the adapter and onConnectivityChanged both use this
     * same list.
     */
    public final List<UserPosition$HunterRole> hunterRoles = UserPosition$HunterRole.getHunterRoles();
    public Unbinder unbinder;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_role, container, false /* attachToRoot */);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(RoleFragment.this, view);

        // With no saved role the default is BEATER, stored in its toString form; the role's index
        // picks the selected row.
        UserPosition$HunterRole hunterRoleValue = UserPosition$HunterRole.toHunterRole(AppPreferences.prefs.getString("hunterRolePref", UserPosition$HunterRole.BEATER.toString()));
        int selectedRole = hunterRoleValue.getIndex();

        final AnalyticsCallback analyticsCallback = new AnalyticsCallback();

        SelectionListAdapter rolesAdapter = new HunterRoleAdapter(this, hunterRoles, selectedRole, analyticsCallback);
        rolesAdapter.delimiterVisible = false;
        RecyclerLayoutHelper.setupLinearLayout(RecyclerView.VERTICAL, rolesRecyclerView);
        rolesRecyclerView.setAdapter(rolesAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears rolesRecyclerView through the binding, whose unbind throws if it runs twice.
        unbinder.unbind();
    }

    /**
     * Roles can be picked only while online; onConnectivityChanged redraws the rows when this
     * changes.
     */
    public final boolean canChangeRole() {
        return isOnline();
    }

    // Intercepts clicks on the root layout.
    @OnClick
    public void onButtonClick(View view) {

    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        // instanceof is false when no adapter is set, so a change that arrives before the list is
        // set up is ignored.
        if (rolesRecyclerView.getAdapter() instanceof HunterRoleAdapter) {
            HunterRoleAdapter hunterRoleAdapter = (HunterRoleAdapter) rolesRecyclerView.getAdapter();
            hunterRoleAdapter.items = this.hunterRoles;
            List displayItems = new ArrayList<>();
            for (UserPosition$HunterRole hunterRole : this.hunterRoles) {
                // Every row is recreated with createRow from the role list, and both items and
                // rows are replaced before notifyDataSetChanged redraws the whole list.
                displayItems.add(hunterRoleAdapter.createRow(hunterRole));
            }
            hunterRoleAdapter.rows = (ArrayList) displayItems;
            hunterRoleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with unregisterEvents in onPause, so registration covers only the resumed period.
        registerEvents();
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterEvents();
    }
}
