/*
 * Runs the guest-code list screen. `loadGuestCodes` calls `onEmpty`, then either queues a network
 * load or, when offline, feeds the stored codes straight to the same `GuestCodesListCallback`, so
 * both paths end in `updateList`. `updateList` rebuilds the adapter from the `guestCodes` field,
 * sets the create button from the role and the connectivity, scrolls to a chosen row, and shows a
 * warning when offline with nothing to list. `GuestCodeEvent` posts and `GuestCodeInfoCallback`
 * also replace `guestCodes` and call `updateList`.
 */
package app.team.guestcodes;

import android.content.res.Resources;
import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.feed.NewMember$UserRole;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ListSaveConsumer;
import com.application.hunting.network.retrofit2.LoadAllCallable3;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ToResultFunction;
import com.application.hunting.team.guest_codes.GuestCodesFragment;
import com.application.hunting.team.guest_codes.adapters.GuestCodeItem;
import com.application.hunting.utils.CommonUtils;
import com.application.hunting.utils.TeamUtils;

import util.CollectionUtils;
import dao.GuestCodeEvent;
import app.presenter.LifecyclePresenter;
import app.team.guestcode.GuestCodeAdapter;
import app.team.guestcode.GuestCodeViewHolder;
import app.database.HuntingDb;
import app.ui.dialogs.RecyclerLayoutHelper;

import java.util.Collections;
import java.util.List;

public class GuestCodesPresenter extends LifecyclePresenter implements GuestCodeEventSubscriber {

    public final boolean canCreate;

    public GuestCodesListCallback listCallback;

    public GuestCodeInfoCallback codeCallback;

    public List<EHGuestCode> guestCodes;

    public GuestCodesPresenter() {
        UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();
        // Any member of the current team may create codes unless they hold `ROLE_GUEST`; with no
        // current team, creating is off.
        this.canCreate = team != null ? !team.hasRole(NewMember$UserRole.ROLE_GUEST) : false;
    }

    @Override
    public void onStart() {
        this.unregister();
        this.stopLifecycle();
    }

    @Override
    public void onStop() {
        this.register();
        this.startLifecycle();
    }

    @Override
    public void onAttach() {
        this.loadGuestCodes();
    }

    /**
     * Cancels the pending callbacks.
     */
    @Override
    public void detach() {
        super.detach();
        if (this.listCallback != null) {
            this.listCallback.cancel();
        }
        if (this.codeCallback != null) {
            this.codeCallback.cancel();
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Reloads on every change, so going online fetches from the server and going offline shows
        // the stored copy.
        this.loadGuestCodes();
    }

    @Override
    public void onEventMainThread(GuestCodeEvent event) {
        // The event's contents are not read: the whole stored list is reloaded and sorted, and no
        // row is scrolled to.
        this.guestCodes = HuntingDb.findAllGuestCodes();
        Collections.sort(this.guestCodes, new GuestCodeEndDateComparator());
        updateList(0);
    }

    /**
     * Update the list view
     *
     * @param selectPosition The position of the element to scroll to.
     */
    public void updateList(int selectPosition) {
        if (this.isAttached()) {
            List<EHGuestCode> guestCodes = this.guestCodes;

            // Connectivity is read once per update and drives both the create button and the
            // no-network warning.
            boolean isConnected = isNetworkAvailable();

            this.hideLoading();

            GuestCodesFragment fragment = (GuestCodesFragment) this.view;

            if (fragment.getUserVisibleHint()) {
                fragment.setNavigationVisible(false);
            }

            // `INVISIBLE` rather than `GONE` keeps the button's layout space for users who cannot
            // create codes.
            fragment.createGuestCodeButton.setVisibility(this.canCreate ? View.VISIBLE : View.INVISIBLE);
            fragment.createGuestCodeButton.setEnabled(isConnected);

            List<GuestCodeItem> items = GuestCodeItem.getListFrom(guestCodes);
            GuestCodeAdapter adapter = new GuestCodeAdapter(items, R.layout.item_text_fields_buttons, GuestCodeViewHolder.class);
            // Each new adapter is given the fragment's presenter reference, because a fresh
            // adapter is built on every update.
            adapter.presenter = fragment.presenter;

            RecyclerLayoutHelper.setupLinearLayout(1, fragment.guestCodesRecyclerView);
            fragment.guestCodesRecyclerView.setAdapter(adapter);

            // scroll to the selected guest code
            if (selectPosition > 0) {
                // `scrollToChild` receives the row position and the fixed row height from
                // `list_item_height_small`. Positions 0 and -1 skip scrolling.
                Resources resources = fragment.getResources();
                int height = resources.getDimensionPixelSize(R.dimen.list_item_height_small);
                CommonUtils.scrollToChild(selectPosition, fragment.scrollView, fragment.guestCodesRecyclerView, height);
            }

            // The warning appears only when there are no codes to list and no network; a stored
            // list hides it even offline.
            boolean showNoNetworkWarning = CollectionUtils.isEmpty(guestCodes) && !isConnected;
            fragment.noNetworkConnectionWarning.setVisibility(showNoNetworkWarning ? View.VISIBLE : View.GONE);
        }
    }

    public void loadGuestCodes() {
        // Any previous list request is cancelled before a new callback replaces it in the field.
        if (this.listCallback != null) {
            this.listCallback.cancel();
        }

        this.listCallback = new GuestCodesListCallback(this);

        this.onEmpty();

        if (this.isNetworkAvailable()) {
            ApiClient dataManager = EasyhuntApp.syncManager;
            GuestCodesListCallback listCallback = this.listCallback;
            ConsumerErrorHandlingCallback callback = new ConsumerErrorHandlingCallback(dataManager, listCallback, new ListSaveConsumer(), new ToResultFunction());
            RequestUtilsKt.enqueueCall(new LoadAllCallable3(dataManager), callback, listCallback);
        } else {
            List<EHGuestCode> guestCodes = HuntingDb.findAllGuestCodes();
            // When offline, the stored codes reach the callback synchronously, so the list updates
            // within this call.
            this.listCallback.onSuccess(guestCodes);
        }
    }
}
