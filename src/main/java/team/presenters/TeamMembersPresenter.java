/*
 * Loads and shows the team screen's three lists: members and guests from one request, and dogs
 * from another. loadMembers cancels earlier requests, clears both loaded flags and shows loading.
 * Each callback fills its list and sets its flag, and showIfLoaded renders only after both flags
 * are set and the view is attached. When offline, members come from the local database and dogs
 * from an empty list, both delivered synchronously. Events reload the dogs or patch one dog's
 * owner, and regained connectivity triggers a full reload.
 */
package team.presenters;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.model.UserInfo;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.IntCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.team.members.TeamMembersFragment;

import app.database.HuntingDb;
import app.presenter.LifecyclePresenter;

import dao.DogLink;
import dao.SightingEntity;

import java.util.ArrayList;
import java.util.List;

public final class TeamMembersPresenter extends LifecyclePresenter implements TeamMembersView {

    public UserInfo currentUser;
    /**
     * Kept so cancelRequests can stop them; a new instance is created on every load.
     */
    public MembersLoadCallback membersCallback;
    public DogsLoadCallback dogsCallback;

    // lists received from server

    public ArrayList<EHUser> members;
    public ArrayList<EHUser> guests;
    /**
     * Stays null until the first dogs callback succeeds.
     */
    public List<EHDog> dogs;

    /**
     * Api operations loading status
     */
    public boolean membersLoaded;
    /**
     * showIfLoaded renders only when this flag and membersLoaded are both true.
     */
    public boolean dogsLoaded;

    /**
     * Cancel requests
     */
    public final void cancelRequests() {
        if (membersCallback != null) membersCallback.cancel();
        if (dogsCallback != null) dogsCallback.cancel();
    }

    /**
     * Update list adapters
     */
    public final void showIfLoaded() {
        // Example: if members arrive first, membersLoaded is set and this call returns without
        // rendering. When dogs arrive and set dogsLoaded, all three lists are shown at once.
        if (membersLoaded && dogsLoaded && isAttached()) {
            hideLoading();
            TeamMembersFragment fragment = (TeamMembersFragment) view;
            // Navigation is hidden only if the fragment is currently visible to the user.
            if (fragment.getUserVisibleHint()) {
                fragment.setNavigationVisible(false);
            }
            fragment.showList(fragment.membersHeader, fragment.membersRecyclerView, members);
            fragment.showList(fragment.guestsHeader, fragment.guestsRecyclerView, guests);
            fragment.showList(fragment.dogsHeader, fragment.dogsRecyclerView, dogs);
            fragment.updateNoNetworkWarning();
            fragment.updateButtons();
        }
    }

    /**
     * Load team members
     */
    public final void loadMembers() {
        cancelRequests();
        // Clearing both flags before any request starts means nothing renders until both new
        // results have arrived.
        membersLoaded = dogsLoaded = false;
        // start loading animation
        showLoading();
        // request user list from server, or from the local database when offline
        membersLoaded = false;
        membersCallback = new MembersLoadCallback(this);
        // When offline, the local users go straight to the callback, so the member list is filled
        // before loadDogs runs.
        if (isNetworkAvailable()) {
            EasyhuntApp.syncManager.loadTeamMembers(membersCallback);
        } else {
            List<EHUser> data = HuntingDb.findAllUsers();
            membersCallback.onSuccess(data);
        }
        // get list of dogs linked to team
        loadDogs();
    }

    // Dogs network request

    /**
     * Load dog - user link set
     */
    public final void loadDogs() {
        // Only the dog flag is cleared, so a dogs-only reload re-renders with the current members
        // once the dogs arrive.
        dogsLoaded = false;
        dogsCallback = new DogsLoadCallback(this);
        if (isNetworkAvailable()) {
            ApiClient api = EasyhuntApp.syncManager;
            int teamId = AppPreferences.getTeamId();
            final DogsLoadCallback callback = dogsCallback;
            final ConsumerErrorHandlingCallback consumerCallback = new ConsumerErrorHandlingCallback(api, callback, null, null);
            // The call is built from the team id and queued with both the error-handling wrapper
            // and the plain callback.
            RequestUtilsKt.enqueueCall(new IntCallable(api, teamId), consumerCallback, callback);
        } else {
            // When offline, the dog list is shown empty.
            dogsCallback.onSuccess(new ArrayList<>());
        }
    }

    // Lifecycle callbacks

    @Override
    public final void onAttach() {
        register();
        loadMembers();
    }

    @Override
    public final void detach() {
        super.detach();
        cancelRequests();
    }

    @Override
    public final void clearView() {
        hideLoading();
        unregister();
        view = null;
    }

    // Events receiver logic

    /**
     * Reloads the dog list
     */
    @Override
    public void onEventMainThread(SightingEntity event) {
        // Reloads only the dogs; the members already held are reused when the screen re-renders.
        loadDogs();
    }

    /**
     * Called when the owner of a dog has changed.
     * Updates the matching dog in the dogs list
     */
    @Override
    public void onEventMainThread(DogLink data) {
        EHDog changedDog = data.dog;
        if (changedDog != null) {
            // The dog is matched by id, and only its owner id and owner name are copied. The loop
            // stops at the first match; a dog not in the list changes nothing, but the screen
            // still re-renders.
            for (EHDog variable : dogs) {
                if (variable.getId().equals(changedDog.getId())) {
                    variable.setOwnerId(changedDog.getOwnerId());
                    variable.setOwnerName(changedDog.getDogOwnerName());
                    break;
                }
            }
            showIfLoaded();
        }
    }

    // Network callbacks

    @Override
    public final void onConnectivityChanged(boolean isAvailable) {
        if (isAttached()) {
            TeamMembersFragment fragment = (TeamMembersFragment) view;
            // The lists are refreshed from the data already held, so the screen reflects the new
            // network state before any reload completes.
            TeamMembersFragment.updateList(fragment.membersHeader, fragment.membersRecyclerView, members);
            TeamMembersFragment.updateList(fragment.guestsHeader, fragment.guestsRecyclerView, guests);
            fragment.updateNoNetworkWarning();
            fragment.updateButtons();
            // When the network is available again, everything is reloaded from the server.
            if (isNetworkAvailable()) {
                loadMembers();
            }
        }
    }

    @Override
    public final void onResume() {
        this.startLifecycle();
    }

    @Override
    public final void onPause() {
        this.stopLifecycle();
    }

}
