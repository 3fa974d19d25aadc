/*
 * Loads the current user's profile and the list of all teams for an EditCurrentUserFragment, each
 * request with its own cancellable callback held in a field. onStart cancels any earlier callback
 * of the same kind before issuing a new request, and detach cancels every callback still held.
 * onResume and onPause map onto startLifecycle and stopLifecycle. Connectivity changes refresh the
 * fragment's options menu and its email button.
 */
package com.application.hunting.ui;

import android.view.Menu;

import com.application.hunting.network.retrofit2.CountriesMapper;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.FetchAllTeamsCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

import java.util.List;

import app.presenter.LifecyclePresenter;

import app.ui.handlers.CurrentUserRefreshCallback;
import app.ui.handlers.EmailChangedDialogCallback;
import app.ui.handlers.UserListLoadCallback;
import app.ui.handlers.UserProfileLoadCallback;
import app.ui.handlers.UserUpdatedEventCallback;

/**
 * Presenter backing EditCurrentUserFragment.
 *
 */
public final class UserListPresenter extends LifecyclePresenter {

    /**
     * Each callback is kept so it can be cancelled before it is replaced, and again when the
     * presenter detaches.
     */
    public UserListLoadCallback itemsDisposable;
    public EmailChangedDialogCallback pendingDisposable;
    public CurrentUserRefreshCallback refreshDisposable;
    public UserProfileLoadCallback userDisposable;
    public UserUpdatedEventCallback retryDisposable;

    public List items;

    @Override
    public final void onAttach() {

    }

    @Override
    public final void onStart() {

        // Dispose any previous disposables
        if (userDisposable != null) {
            userDisposable.cancel();
        }

        // Create new disposable
        userDisposable = new UserProfileLoadCallback(this);

        showLoading();
        // networkHelper must be a ApiClient here, or the cast throws ClassCastException.
        ApiClient dataManager = (ApiClient) networkHelper;
        dataManager.loadCurrentUserProfile(userDisposable);

        // Dispose any previous disposables
        if (itemsDisposable != null) {
            itemsDisposable.cancel();
        }

        // Create new disposable
        itemsDisposable = new UserListLoadCallback(this);

        showLoading();
        // Wraps the list callback together with the API client and a CountriesMapper; the error
        // listener is switched on before the call is queued.
        ErrorHandlingCallback request = new ErrorHandlingCallback(dataManager, itemsDisposable, null, new CountriesMapper());
        request.setErrorListenerEnabled(true);
        // The team fetch runs through enqueueCall, which also receives the itemsDisposable
        // callback.
        RequestUtilsKt.enqueueCall(new FetchAllTeamsCallable(dataManager), request, itemsDisposable);
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onResume() {
        // Start lifecycle
        startLifecycle();
    }

    @Override
    public final void onPause() {
        // Stop lifecycle
        stopLifecycle();
    }

    /**
     * Calls the parent detach before cancelling all five callbacks. Each one is checked for null
     * because some may never have been assigned.
     */
    @Override
    public final void detach() {

        // Super detach call
        super.detach();

        // Dispose any active disposables
        if (userDisposable != null) {
            userDisposable.cancel();
        }

        if (itemsDisposable != null) {
            itemsDisposable.cancel();
        }

        if (retryDisposable != null) {
            retryDisposable.cancel();
        }

        if (pendingDisposable != null) {
            pendingDisposable.cancel();
        }

        if (refreshDisposable != null) {
            refreshDisposable.cancel();
        }
    }

    /**
     * Handles Connectivity changes.
     *
     * @param networkAvailable boolean that contains if network is available or not
     */
    @Override
    public final void onConnectivityChanged(boolean networkAvailable) {

        // Does nothing when no view is attached, since the cast below needs one.
        if (isAttached()) {

            // Refresh the options menu and the email button state
            EditCurrentUserFragment userFragment = (EditCurrentUserFragment) view;

            // When the fragment holds no menu yet, only the email button is updated.
            Menu menu = userFragment.optionsMenu;
            if (menu != null) {
                userFragment.onPrepareOptionsMenu(menu);
            }

            userFragment.emailButton.setEnabled(userFragment.isEmailEditable());
        }
    }
}
