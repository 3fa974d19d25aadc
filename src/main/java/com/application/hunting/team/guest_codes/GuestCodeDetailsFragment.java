/*
 * Shows the details of one guest code, whose id comes from the GUEST_CODE_ID_ARG argument, and
 * lets the user delete it after confirming. onViewCreated binds the views, creates the presenter
 * for that id, attaches it to the fragment's lifecycle and asks it to render. Pressing delete
 * shows a confirmation dialog that targets this fragment with request code 0. A positive result
 * arrives in onActivityResult, which sends the delete request through a callback stored on the
 * presenter.
 */
package com.application.hunting.team.guest_codes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import network.BaseCallback;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.IdQueryCall;
import com.application.hunting.network.retrofit2.GuestCodeDeleter;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

import app.map.BaseMapFragment;

import app.team.guestcodes.GuestCodeDetailsCallback;
import app.team.guestcodes.GuestCodeDetailsPresenter;

import app.presenter.PresenterView;

public class GuestCodeDetailsFragment extends BaseMapFragment implements PresenterView {
    /**
     * Assigned by ButterKnife.bind in onViewCreated and released in onDestroy.
     */
    public Unbinder unbinder;

    @BindView(R.id.details_grid_layout)
    public GridLayout detailsGridLayout;

    @BindView(R.id.delete_button)
    public Button deleteButton;

    @BindView(R.id.members_title_text_view)
    public TextView membersTitleTextView;

    @BindView(R.id.members_recycler_view)
    public RecyclerView membersRecyclerView;

    /**
     * Created in onViewCreated. The click and result handlers read its callback, network helper,
     * guest code id and view.
     */
    public GuestCodeDetailsPresenter presenter;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one given to the delete confirmation dialog in onClick. Any other
        // request code, or a result other than RESULT_OK, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0: {
                    // deletion confirmed in the dialog: replace any pending request and send the delete request
                    BaseCallback previousCallback = presenter.callback;
                    // Any earlier request callback is cancelled before a new one is stored, so
                    // presenter.callback holds one at a time.
                    if (previousCallback != null) {
                        previousCallback.cancel();
                    }
                    presenter.callback = new GuestCodeDetailsCallback(presenter);
                    presenter.showProgress();
                    GuestCodeDetailsCallback callback = presenter.callback;
                    ApiClient dataManager = (ApiClient) presenter.networkHelper;
                    Long guestCodeId = presenter.guestCodeId;
                    // The request callback wraps the presenter callback together with a
                    // GuestCodeDeleter for the same id, and the IdQueryCall also receives that
                    // guestCodeId.
                    ConsumerErrorHandlingCallback requestCallback = new ConsumerErrorHandlingCallback(dataManager,
                            callback, new GuestCodeDeleter(guestCodeId), null);
                    RequestUtilsKt.enqueueCall(new IdQueryCall(dataManager, guestCodeId), requestCallback, callback);
                    break;
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guest_code_details, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unbinder is only assigned in onViewCreated, so this unbind expects the view to have been
        // created.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // requireArguments throws IllegalStateException when the fragment has no arguments, and a
        // missing key yields 0 from getLong.
        final long guestCodeId = requireArguments().getLong("GUEST_CODE_ID_ARG");
        presenter = new GuestCodeDetailsPresenter(guestCodeId);
        // The presenter is attached before renderDetails, so it already holds this view and
        // lifecycle when rendering.
        presenter.attach(this, getLifecycle());
        presenter.renderDetails();
    }

    @Override
    public final void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);

        // Runs on each visibility change but acts only when the fragment becomes visible, showing
        // navigation and the guest code title.
        if (getUserVisibleHint()) {
            setNavigationVisible(true);
            showActivityMessage(getString(R.string.text_guest_code));
        }
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_button: {
                // Clicks are ignored while the presenter is detached.
                if (presenter.isAttached()) {
                    Fragment fragment = (GuestCodeDetailsFragment) presenter.view;
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    if (fragmentManager != null) {
                        String dialogTag = SimpleDialog.TAG;
                        String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteGuestCode");
                        // reuse the confirmation dialog if it is already shown
                        SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                        if (dialog == null) {
                            dialog = SimpleDialog.newWithXlMargin(fragment.getString(R.string.dialog_delete_guest_code_title),
                                    fragment.getString(R.string.dialog_delete_guest_code_message), null);
                            // Request code 0 routes the dialog's result to case 0 of
                            // onActivityResult in this fragment.
                            dialog.setTargetFragment(fragment, 0);
                        }
                        dialog.show(fragmentManager, tag);
                    }
                }
                break;
            }
        }
    }
}
