/*
 * Runs the people search. It restores the saved query into the fragment's views, then on each
 * change decides whether to run a query search, load suggested users or do nothing, and hands each
 * request a SearchCallback. Only one callback is current at a time: starting a search or a
 * suggestion load cancels the previous one, and detach cancels whatever is left. The fragment
 * calls setUp, attach and onAttach in that order, and onResume and onPause start and stop
 * lifecycle watching. Follow-state events edit matching rows in place and set userDataChanged,
 * which makes detach post a SearchClosedEvent.
 */
package com.application.hunting.feed.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.followers.FollowersAdapter;
import app.errors2.ErrorHolder;
import app.errors2.ThrowableHolder;
import app.holder.IdAndNameHolder;
import events.SearchClosedEvent;
import app.presenter.LifecyclePresenter;
import search.LoadMoreListener;
import search.SearchCallback;
import search.SearchParams;
import search.SearchResultsCallback;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.feed.search.enums.SearchFields;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.RunQueryCallable;
import com.application.hunting.network.retrofit2.SuggestUserIdsConsumer;
import com.application.hunting.network.retrofit2.SaveItemsCallable;
import com.application.hunting.utils.ChargingFlag;
import com.application.hunting.utils.CommonUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;

public final class SearchPresenter extends LifecyclePresenter {

    /**
     * Holds the last applied params. applySearch compares the new query against it before
     * overwriting it.
     */
    public SearchParams searchParams;
    /**
     * Paging values passed to the query request; applySearch resets them to offset 0 and page size
     * 10.
     */
    public int pageSize;
    public int offset;
    /**
     * Replaced on every new request, and the old one is cancelled first.
     */
    public SearchCallback currentCallback;
    /**
     * Set by any follow-state event, even when no row matches; detach reads it.
     */
    public boolean userDataChanged;

    /**
     * A query counts only from three characters: null and "ab" fail, "abc" passes. The
     * searchParams argument itself must not be null.
     */
    public static boolean isQueryValid(SearchParams searchParams) {
        return searchParams.query != null && searchParams.query.length() >= 3;
    }

    /**
     * Finds the first row whose user id equals holder.id, sets that user's following state to
     * holder.name and redraws only that row. When no row matches, the list is left as it is.
     * holder.id must not be null, since equals is called on it.
     */
    public void onEventMainThread(IdAndNameHolder holder) {
        userDataChanged = true;
        if (isAttached()) {
            final SearchFragment id = (SearchFragment) view;
            final Long id1 = holder.id;
            final FollowersAdapter orCreateAdapter = id.getOrCreateAdapter();
            // -1 means no matching row was found.
            int i = -1;
            for (int j = 0; j < orCreateAdapter.followers.size(); ++j) {
                if (id1.equals(((EHFeedUser) orCreateAdapter.followers.get(j)).getId())) {
                    i = j;
                    break;
                }
            }
            if (i >= 0) {
                final EHFeedUser user = (EHFeedUser) orCreateAdapter.followers.get(i);
                if (user != null) {
                    user.setFollowingState(holder.name);
                }
                final FollowersAdapter followersAdapter = orCreateAdapter;
                followersAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Reads the query and the field's search-type parameter, which is null when no field is
     * chosen. It then cancels the previous callback, shows the refresh spinner and enqueues the
     * query with the current offset and page size. loadMore is passed on to the new callback.
     */
    public final void searchUsers(SearchParams searchParams, boolean loadMore) {
        final String query = searchParams.query;
        final SearchFields fields = searchParams.fields;
        final String searchTypeParam = (fields != null) ? fields.getSearchTypeParam() : null;
        if (currentCallback != null) {
            currentCallback.cancel();
        }
        currentCallback = new SearchResultsCallback(this, loadMore);
        ((SearchFragment) view).recyclerView.setRefreshing(true);
        final ApiClient apiClient = EasyhuntApp.syncManager;
        final SearchCallback callback = currentCallback;
        // The same callback is given both to the request task and to enqueueCall.
        RequestUtilsKt.enqueueCall(new RunQueryCallable(apiClient, offset, pageSize, query, searchTypeParam),
                apiClient.createRequestTask(callback, true), callback);
    }

    /**
     * Suggestions are fetched for the user ids kept in AppPreferences, with the same one-callback rule
     * as searchUsers.
     */
    public final void loadSuggestions(boolean addToExisting) {
        // Same one-callback rule as searchUsers; addToExisting is passed on to the callback.
        if (currentCallback != null) {
            currentCallback.cancel();
        }
        currentCallback = new SearchCallback(this, addToExisting);
        ((SearchFragment) view).recyclerView.setRefreshing(true);
        final ApiClient apiClient = EasyhuntApp.syncManager;
        final SearchCallback callback = currentCallback;
        // The stored id list is both sent by SaveItemsCallable and given to
        // SuggestUserIdsConsumer.
        final ArrayList userIds = AppPreferences.getSuggestedUsers();
        final ConsumerErrorHandlingCallback resultHandler =
                new ConsumerErrorHandlingCallback(apiClient, callback, new SuggestUserIdsConsumer(userIds), null);
        RequestUtilsKt.enqueueCall(new SaveItemsCallable(apiClient, userIds), resultHandler, callback);
    }

    /**
     * Resets paging, then picks the action. Examples: a new query "abc" gives SEARCH. "ab" after
     * an earlier "abc" gives SHOW_ALL, so shortening a search brings back suggestions. "ab" after
     * an earlier "a" gives DO_NOTHING, so typing short queries does not reload. "ab" with no
     * earlier params, as on the first attach, gives SHOW_ALL. When not attached, nothing happens
     * and searchParams keeps its old value.
     */
    public final void applySearch(SearchParams searchParams) {
        if (isAttached()) {
            offset = 0;
            pageSize = 10;
            SearchAction searchAction = SearchAction.DO_NOTHING;
            if (isQueryValid(searchParams)) {
                searchAction = SearchAction.SEARCH;
            } else {
                final SearchParams searchParamsOld = this.searchParams;
                final boolean queryValid = isQueryValid(searchParams);
                boolean b = true;
                if (queryValid) {
                    b = false;
                } else if (searchParamsOld != null) {
                    b = isQueryValid(searchParamsOld);
                }
                if (b) {
                    searchAction = SearchAction.SHOW_ALL;
                }
            }
            // Stored only after the decision, because the decision reads the previous value.
            this.searchParams = searchParams;
            switch (searchAction) {
                case SEARCH:
                    ((SearchFragment) view).setEmptyMessage(R.string.find_people_result);
                    // A fresh search replaces the list rather than appending to it.
                    searchUsers(searchParams, false);
                    break;
                case SHOW_ALL:
                    ((SearchFragment) view).setEmptyMessage(R.string.find_people_suggested);
                    loadSuggestions(false);
                    return;
                case EMPTY_LIST:
                    ((SearchFragment) view).setEmptyMessage(R.string.empty_string);
                    ((SearchFragment) view).updateUsers(null, false, false);
                case DO_NOTHING:
                    break;
            }
        }
    }

    /**
     * Reads the current query and the checked radio button from the views. When detached, it falls
     * back to the saved request in AppPreferences.
     */
    public final SearchParams buildSearchParams() {
        if (isAttached()) {
            final SearchFragment searchFragment = (SearchFragment) view;
            return new SearchParams(searchFragment.searchView.getQuery().toString(),
                    SearchFields.fromRadioButtonId(searchFragment.searchFieldsRadioGroup.getCheckedRadioButtonId()));
        } else {
            return AppPreferences.getSearchRequest();
        }
    }

    @Override
    public final void onAttach() {
        if (isAttached()) {
            final SearchParams searchRequest = AppPreferences.getSearchRequest();
            final SearchFragment searchFragment = (SearchFragment) view;
            // The query listener is removed while setQuery writes the saved text, so restoring the
            // text does not reach the listener as typing.
            searchFragment.searchView.setOnQueryTextListener(null);
            searchFragment.searchView.setQuery(searchRequest.query, false);
            searchFragment.searchView.setOnQueryTextListener(searchFragment.queryTextListener);
            CommonUtils.setEnabledRecursive(searchFragment.searchView, new ChargingFlag(searchFragment.isLoggedIn()));
            final SearchFields fields = searchRequest.fields;
            if (fields != null) {
                // The radio listener is likewise removed while the saved field is checked, then
                // installed again below even when no field was saved.
                searchFragment.searchFieldsRadioGroup.setOnCheckedChangeListener(null);
                searchFragment.searchFieldsRadioGroup.check(fields.getRadioButtonId());
            }
            searchFragment.searchFieldsRadioGroup.setOnCheckedChangeListener(searchFragment.fieldsCheckedListener);
            searchFragment.updateRadioButtons();
            searchFragment.recyclerView.setLayoutManager(new LinearLayoutManager(searchFragment.recyclerView.getContext(), RecyclerView.VERTICAL, false));
            searchFragment.recyclerView.reenableLoadmore();
            searchFragment.recyclerView.setOnLoadMoreListener(new LoadMoreListener(searchFragment));
            // The adapter and decoration are installed only once per recycler, so a repeated
            // onAttach does not add the sticky decoration twice.
            if(!(searchFragment.recyclerView.getAdapter() instanceof FollowersAdapter)) {
                searchFragment.recyclerView.setAdapter(searchFragment.getOrCreateAdapter());
                // itemDecoration is non-null here because getOrCreateAdapter, called on the line
                // above, creates it together with the adapter. Index -1 appends it.
                searchFragment.recyclerView.mRecyclerView.addItemDecoration(searchFragment.itemDecoration, -1);
            }
            // Restoring ends by applying the saved request, which on a first attach with a short
            // query loads suggestions.
            applySearch(searchRequest);
        }
    }

    @Override
    public final void detach() {
        super.detach();
        // Cancels the current request after the base detach has run.
        if (currentCallback != null) {
            currentCallback.cancel();
        }
        // Posted only when a follow-state event arrived during this presenter's life.
        if (userDataChanged) {
            EasyhuntApp.eventBus.post(new SearchClosedEvent());
        }
    }

    @Override
    public final void clearView() {
        // Stops the spinner while the view is still set, then drops the view reference.
        hideLoading();
        view = null;
    }

    @Override
    public final void onConnectivityChanged(boolean loggedIn) {
        if (isAttached()) {
            final SearchFragment searchFragment = (SearchFragment) view;
            CommonUtils.setEnabledRecursive(searchFragment.searchView, new ChargingFlag(searchFragment.isLoggedIn()));
            searchFragment.updateRadioButtons();
            final UltimateRecyclerView recyclerView = searchFragment.recyclerView;
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                searchFragment.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onResume() {
        // registerEvents and unregisterEvents tie lifecycle watching to resume and pause.
        registerEvents();
    }

    @Override
    public final void onPause() {
        unregisterEvents();
    }

    /**
     * A reported error or throwable only stops the refresh spinner; no message is shown here.
     */
    public void onEventMainThread(ErrorHolder errorHolder) {
        hideLoading();
    }

    public void onEventMainThread(ThrowableHolder errorHolder) {
        hideLoading();
    }

    /**
     * Subscribes to the event bus when the presenter is made, so follow-state updates are seen
     * until detach unsubscribes.
     */
    public final void setUp() {
        register();
    }

    /** Watches connectivity while resumed. */
    private void registerEvents() {
        startLifecycle();
    }

    private void unregisterEvents() {
        stopLifecycle();
    }
}
