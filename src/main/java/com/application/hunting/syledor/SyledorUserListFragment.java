/*
 * Shows a search box above two vertical lists, one of teams and one of searched users, inside a
 * map-based fragment. onViewCreated binds the views, builds both adapters, attaches the search
 * presenter to the lifecycle and hands query text to a listener built on this fragment, and
 * onDestroyView releases adapters and bindings. The menu's next action asks the presenter to fetch
 * conversations. The menu item and the search box both take their state from isLoggedIn(), and
 * refresh reapplies that state and redraws the team list.
 */
package com.application.hunting.syledor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MenuItemUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.utils.ChargingFlag;
import com.application.hunting.utils.CommonUtils;
import com.application.hunting.utils.TeamUtils;

import app.injection.AppComponent;

import java.util.ArrayList;

import app.syledor.conversation.UserSearchQueryListener;
import app.syledor.conversation.UserListHolder;
import app.syledor.conversation.UserPickerHolder;
import app.syledor.conversation.ConversationSearchPresenter;

import app.adapters.SearchUserAdapter;
import app.adapters.TeamAdapter;

import app.map.BaseMapFragment;

import callbacks.Refreshable;

public class SyledorUserListFragment extends BaseMapFragment implements Refreshable {

    /**
     * Assigned by the view binding in onViewCreated and cleared on unbind, so it is null outside
     * the view's lifetime.
     */
    @BindView(R.id.syledor_teams_recycler_view)
    public RecyclerView syledorTeamsRecyclerView;

    @BindView(R.id.syledor_users_recycler_view)
    public RecyclerView syledorUsersRecyclerView;

    /**
     * Created in onViewCreated and kept after onDestroyView, so they are null only before the
     * first view.
     */
    public SearchUserAdapter usersAdapter;
    public TeamAdapter teamsAdapter;
    /**
     * Kept from onCreateOptionsMenu so that refresh can re-run onPrepareOptionsMenu, and null
     * until the menu is created.
     */
    public Menu optionsMenu;

    @BindView(R.id.searching_title)
    public TextView searchingTextView;
    @BindView(R.id.teams_title)
    public TextView teamsTextView;
    @BindView(R.id.users_title)
    public TextView usersTextView;
    @BindView(R.id.syledor_search_view)
    public SearchView searchView;

    /**
     * Set by ButterKnife.bind and nulled after unbind, so onDestroyView never unbinds the same
     * binding twice.
     */
    public Unbinder unbinder;
    /**
     * Built once per fragment and set on the search view again after each view recreation.
     */
    public final UserSearchQueryListener searchQueryListener = new UserSearchQueryListener(this);
    /**
     * Starts with two empty strings and an empty list, is attached in onViewCreated and fetches on
     * the next action.
     */
    public ConversationSearchPresenter searchRequest;

    public SyledorUserListFragment() {
        searchRequest = new ConversationSearchPresenter("","", new ArrayList<>());
        int appState = EasyhuntApp.timeoutMillis;
        // getClass() throws NullPointerException if getInstance() returns null, so construction
        // fails immediately in that case.
        AppComponent.getInstance().getClass();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the system does not call onCreateOptionsMenu or onPrepareOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_syledor_user_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first, because every later line uses views that stay null until this
        // call.
        unbinder = ButterKnife.bind(this, view);

        usersAdapter = new SearchUserAdapter(new UserListHolder(this));
        syledorUsersRecyclerView.setLayoutManager(new LinearLayoutManager(syledorUsersRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // Must precede setAdapter, since RecyclerView.Adapter throws IllegalStateException if
        // stable ids change once it has observers.
        usersAdapter.setHasStableIds(true);
        syledorUsersRecyclerView.setAdapter(usersAdapter);

        // Teams come from TeamUtils at view creation, and refresh later only redraws them through
        // notifyDataSetChanged.
        teamsAdapter = new TeamAdapter(TeamUtils.getTeams(), new UserPickerHolder(this));
        syledorTeamsRecyclerView.setLayoutManager(new LinearLayoutManager(syledorTeamsRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        teamsAdapter.setHasStableIds(true);
        syledorTeamsRecyclerView.setAdapter(teamsAdapter);

        // Runs on every view creation, so the presenter is attached again to each new view and its
        // lifecycle.
        if (searchRequest != null) {
            searchRequest.attach(this, getLifecycle());
            searchRequest.onAttach();
        }

        searchView.setOnQueryTextListener(searchQueryListener);
        // Enables or disables the search view and its children from the login state, and refresh
        // applies it again later.
        CommonUtils.setEnabledRecursive(searchView, new ChargingFlag(isLoggedIn()));
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapters unregisters them from the views being destroyed, because the
        // adapter fields outlive those views.
        syledorUsersRecyclerView.setAdapter(null);
        syledorTeamsRecyclerView.setAdapter(null);
        // The binding throws IllegalStateException when unbound twice, so the null check and reset
        // keep a repeat call harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Other items return false, so the activity or other fragments can still handle them.
        switch (item.getItemId()) {
            case R.id.action_next:
                searchRequest.fetchConversations();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Updates the next action through getToolbar() rather than the menu argument, with the
        // last argument taken from the login state.
        MenuItemUtils.setItemState(getToolbar(), R.id.action_next,true,  isLoggedIn());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send_conversation, menu);
        // Titles pass through dialogHelper's translation after inflation, and the menu is then
        // kept for refresh.
        dialogHelper.translateMenu(menu);
        this.optionsMenu = menu;
    }

    @Override
    public void refresh() {
        // optionsMenu is null until the menu has been created, and only in that case is the
        // prepare step skipped.
        if (optionsMenu != null) {
            onPrepareOptionsMenu(optionsMenu);
        }
        CommonUtils.setEnabledRecursive(searchView, new ChargingFlag(isLoggedIn()));
        // teamsAdapter is null before the first view. Once it exists, every team row is rebound.
        if (teamsAdapter != null) {
            teamsAdapter.notifyDataSetChanged();
        }
    }
}
