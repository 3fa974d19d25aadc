/*
 * Hosts the people-search screen: a query box, radio buttons that choose the field to search, and
 * a list of users that pages with load-more. When its view is created it binds the views through
 * ButterKnife, then builds and attaches a SearchPresenter. From then on the presenter runs the
 * screen by calling the public fields and methods here. The list adapter is made lazily by
 * getOrCreateAdapter and lives as long as the fragment, while the bound views are released in
 * onDestroyView. updateUsers either replaces the list or appends a page, and uses hasMore to
 * switch load-more on or off.
 */
package com.application.hunting.feed.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;

import app.ui.followers.FollowersAdapter;
import app.map.BaseMapFragment;
import sticky.StickyItemDecoration;
import app.injection.AppComponent;
import app.presenter.PresenterView;
import search.FieldsCheckedListener;
import search.QueryTextListener;
import app.strings.TranslationManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseMapFragment implements PresenterView {

    /**
     * Each listener is made once per fragment with a reference back to it. The presenter's
     * onAttach installs them only after it has written the saved values into the views.
     */
    public final QueryTextListener queryTextListener = new QueryTextListener(this);
    public final FieldsCheckedListener fieldsCheckedListener = new FieldsCheckedListener(this);
    /**
     * The bound views are set in onViewCreated and nulled by the unbinder in onDestroyView, so
     * they are only usable between those two calls.
     */
    @BindView(R.id.users_search_view)
    public SearchView searchView;
    @BindView(R.id.search_fields_radio_group)
    public RadioGroup searchFieldsRadioGroup;
    @BindView(R.id.name_radio_button)
    public RadioButton nameRadioButton;
    @BindView(R.id.found_objects_recycler_view)
    public UltimateRecyclerView recyclerView;

    /**
     * A new presenter is made on every onViewCreated.
     */
    public SearchPresenter presenter;
    public Unbinder unbinder;
    public FollowersAdapter adapter;
    /**
     * Made together with the adapter, so it is null until getOrCreateAdapter has run once.
     */
    public StickyItemDecoration itemDecoration;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    /**
     * Builds the adapter only on the first call, with an empty list and stable ids, and makes the
     * sticky decoration for it at the same time. Later calls return the same instance.
     */
    public final FollowersAdapter getOrCreateAdapter() {
        if (adapter == null) {
            FollowersAdapter followersAdapter = new FollowersAdapter();
            AppComponent appComponent = AppComponent.getInstance();
            Context context = (Context) appComponent.contextProvider.get();
            TranslationManager translationManager = (TranslationManager) appComponent.translationManagerProvider.get();
            // An empty list rather than null lets updateUsers and the presenter's follow-state
            // handler call followers.size() before any results arrive.
            followersAdapter.followers = new ArrayList<>();
            followersAdapter.notifyDataSetChanged();
            adapter = followersAdapter;
            // This must happen before the adapter is set on a RecyclerView, because
            // RecyclerView.Adapter rejects a change to stable ids once it has observers. The
            // presenter's onAttach calls getOrCreateAdapter before setAdapter, which keeps that
            // order.
            followersAdapter.setHasStableIds(true);
            itemDecoration = new StickyItemDecoration(adapter);
        }
        return adapter;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so hideLoading and updateUsers must check recyclerView for
        // null after this point.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding comes before the presenter is built, because the presenter's onAttach reads the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        SearchPresenter searchPresenter = new SearchPresenter();
        // The presenter starts with no earlier params, so the first applySearch with a short or
        // empty query loads suggestions. applySearch also sets the real paging values.
        searchPresenter.searchParams = null;
        searchPresenter.pageSize = 0;
        searchPresenter.offset = 0;
        searchPresenter.userDataChanged = false;
        // setUp subscribes to the event bus before attach, so follow-state events are caught from
        // the start.
        searchPresenter.setUp();
        presenter = searchPresenter;
        searchPresenter.attach(this, getLifecycle());
        presenter.onAttach();
    }

    /**
     * Enables the radio buttons only for a logged-in user and leaves any children that are not
     * RadioButtons untouched. The presenter calls this on attach and on each connectivity change.
     */
    public final void updateRadioButtons() {
        ViewGroup radioGroup = this.searchFieldsRadioGroup;
        boolean enabled = isLoggedIn();
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setEnabled(enabled);
            }
        }
    }

    @Override
    public final void hideLoading() {
        // Copied to a local and checked, because the presenter's clearView and its error events
        // can call this after onDestroyView has nulled the field.
        UltimateRecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public final void showMessage(String message) {
        super.showMessage(message, true);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show; only the user-visible hint decides, not the hidden flag.
        if (getUserVisibleHint()) setNavigationVisible(false);
    }

    /**
     * Stores the resource in the adapter's header text field. It is skipped when the recycler's
     * adapter is not a FollowersAdapter, for example before onAttach has installed it.
     */
    public final void setEmptyMessage(int resId) {
        if (recyclerView.getAdapter() instanceof FollowersAdapter) {
            ((FollowersAdapter) recyclerView.getAdapter()).headerTextResId = resId;
        }
    }

    /**
     * Does nothing once the view is gone. A load-more call appends and reports only the new range:
     * with 10 rows held and 10 arriving, positions 10 to 19 are reported as inserted. Any other
     * call replaces the whole list, turning null into an empty list.
     */
    public final void updateUsers(List<EHFeedUser> users, boolean isLoadMore, boolean hasMore) {
        if (recyclerView != null) {
            if (isLoadMore) {
                FollowersAdapter followersAdapter = getOrCreateAdapter();
                if (users != null && users.size() > 0) {
                    int start = followersAdapter.followers.size();
                    int count = users.size();
                    followersAdapter.followers.addAll(users);
                    followersAdapter.notifyItemRangeInserted(start, count);
                }
            } else {
                FollowersAdapter followersAdapter = getOrCreateAdapter();
                if (users == null) {
                    followersAdapter.followers = new ArrayList<>();
                } else {
                    // The caller's list is kept as is, so later load-more pages are appended into
                    // that same list object.
                    followersAdapter.followers = users;
                }
                followersAdapter.notifyDataSetChanged();
            }
            // hasMore decides whether the recycler keeps asking for another page.
            if (hasMore) {
                recyclerView.reenableLoadmore();
            } else {
               recyclerView.disableLoadmore();
            }
        }
    }
}
