/*
 * Screen for viewing, adding or deleting a Garmin handheld and listing its collars. The device
 * arrives as a serialized argument, and onViewCreated builds a DevicePresenter around it once,
 * attaches this fragment as its view and asks it to load data. GarminDeviceFormUpdater and
 * GarminDeviceListUpdater fill the form and the collar list through the public binding,
 * deviceTypes and handler fields. Deleting goes through a confirmation dialog targeted with
 * request code 7001, which onActivityResult checks before starting the delete request. An
 * activity-bound lifecycle handler is paused and resumed with the fragment and with its visibility
 * hint.
 */
package app.devices2;

import androidx.core.widget.TextViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.common.ui.views.TextInputLayoutWithImmutableBackground;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.model.brilario.GarminDevice;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ClearOldRecordsFunction;
import com.application.hunting.network.retrofit2.LoadLongCallable;
import com.application.hunting.network.retrofit2.FunctionErrorHandlingCallback;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.TextWithMarkView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import app.loader.ImageHelper;
import app.map.BaseMapFragment;
import app.map.events.TrackerAdapter;
import app.presenter.BasePresenter;
import app.presenter.PresenterView;
import app.ui.bindings.FilterFormBinding;
import app.ui.dialogs.RecyclerLayoutHelper;
import app.ui.util.AppUtils;
import network.BaseCallback;
import header.MenuFormActionListener;
import lifecycle.ActivityLifecycleHandler;
import listener.DeviceItemListener;
import snackbar.SnackbarHelper;

public class GarminDeviceDetailsFragment extends BaseMapFragment implements View.OnClickListener, PresenterView
{
    /**
     * Non-null only between onCreateView and onDestroyView; onDestroyView removes pending handler
     * posts before clearing it, because those posts read it.
     */
    public FilterFormBinding binding;
    /**
     * Created in onViewCreated and null before that. setUserVisibleHint checks for null, while
     * onPause, onResume and onDestroyView use it directly.
     */
    public ActivityLifecycleHandler lifecycleHandler;
    /**
     * Built only on the first onViewCreated; when it is already set, a recreated view neither
     * builds nor reattaches it and only calls loadData again.
     */
    public DevicePresenter presenter;
    /**
     * Available device types, set by GarminDeviceFormUpdater; it starts empty, so lookups made
     * before data arrive find nothing.
     */
    public List deviceTypes = Collections.emptyList();
    /**
     * Bound to the looper of the thread that constructs the fragment; GarminDeviceListUpdater is
     * posted here.
     */
    public final Handler handler = new Handler();

    /**
     * The copy is stored under DEVICE_ARG, which onViewCreated reads back. A null device is stored
     * as null, and the header and form updater treat that as adding a new handheld.
     */
    public static GarminDeviceDetailsFragment newInstance(GarminDevice garmindevice)
    {
        GarminDeviceDetailsFragment garmindevicedetailsfragment = new GarminDeviceDetailsFragment();
        Bundle bundle = garmindevicedetailsfragment.getArgumentsBundle();
        Gson gson = new Gson();
        // Copied through JSON so the fragment does not share the caller's instance
        bundle.putSerializable("DEVICE_ARG",
                (GarminDevice) (garmindevice != null ? gson.fromJson(gson.toJson(garmindevice), garmindevice.getClass()) : null));
        return garmindevicedetailsfragment;
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        // -1 is Activity.RESULT_OK, and 7001 is the request code the delete dialog is targeted
        // with in onClick; any other result leaves the device untouched.
        if (j == -1 && i == 7001) {
            DevicePresenter devicePresenter = this.presenter;
            // Only a saved device is deleted; for an unsaved one the confirmation has no effect.
            if (devicePresenter.device.isSaved()) {
                // An earlier delete's callback is cancelled before the field is pointed at the new
                // one.
                BaseCallback previousCallback = devicePresenter.deleteCallback;
                if (previousCallback != null) {
                    previousCallback.cancel();
                }
                devicePresenter.deleteCallback = new DeviceDeleteCallback(devicePresenter);
                devicePresenter.onEmpty();
                long deviceId = devicePresenter.device.getId();
                DeviceDeleteCallback deleteCallback = devicePresenter.deleteCallback;
                ApiClient dataManager = (ApiClient) devicePresenter.networkHelper;
                // The same device id goes both to the enqueued LoadLongCallable and to the
                // ClearOldRecordsFunction inside the request callback, and deleteCallback is
                // passed to both the request callback and enqueueCall.
                FunctionErrorHandlingCallback requestCallback = new FunctionErrorHandlingCallback(dataManager, deleteCallback,
                        new ClearOldRecordsFunction(dataManager, deviceId));
                RequestUtilsKt.enqueueCall(new LoadLongCallable(dataManager, deviceId), requestCallback, deleteCallback);
            }
        }
    }

    /**
     * Each required child view is looked up in turn, and id is set to each view's id just before
     * its lookup. When any lookup returns null, the nested ifs fall through to the end, and the
     * exception names exactly that view. Views that are only checked for presence, such as titles,
     * containers and the scroll view, must exist but are not kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fragment_garmin_device_details, viewgroup, false);
        int id = R.id.delete_button;
        Button deleteButton = (Button) SnackbarHelper.findChildViewById(R.id.delete_button, view);
        if (deleteButton != null) {
            id = R.id.device_number_edit_text;
            TextInputEditText deviceNumberEditText = (TextInputEditText) SnackbarHelper.findChildViewById(R.id.device_number_edit_text, view);
            if (deviceNumberEditText != null) {
                id = R.id.device_number_text_input_layout;
                TextInputLayoutWithImmutableBackground deviceNumberInputLayout =
                        (TextInputLayoutWithImmutableBackground) SnackbarHelper.findChildViewById(R.id.device_number_text_input_layout, view);
                if (deviceNumberInputLayout != null) {
                    id = R.id.device_number_title;
                    if ((TextWithMarkView) SnackbarHelper.findChildViewById(R.id.device_number_title, view) != null) {
                        id = R.id.device_type_group;
                        Group deviceTypeGroup = (Group) SnackbarHelper.findChildViewById(R.id.device_type_group, view);
                        if (deviceTypeGroup != null) {
                            id = R.id.device_type_spinner;
                            Spinner deviceTypeSpinner = (Spinner) SnackbarHelper.findChildViewById(R.id.device_type_spinner, view);
                            if (deviceTypeSpinner != null) {
                                id = R.id.device_type_title;
                                if ((TextWithMarkView) SnackbarHelper.findChildViewById(R.id.device_type_title, view) != null) {
                                    // The inflated root must be a LinearLayout; it becomes the
                                    // binding's root and the returned view.
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    id = R.id.garmin_collars_recycler_view;
                                    RecyclerView collarsRecyclerView = (RecyclerView) SnackbarHelper.findChildViewById(R.id.garmin_collars_recycler_view, view);
                                    if (collarsRecyclerView != null) {
                                        id = R.id.handheld_connection_container;
                                        if ((ConstraintLayout) SnackbarHelper.findChildViewById(R.id.handheld_connection_container, view) != null) {
                                            id = R.id.handheld_connection_warning;
                                            if ((TextView) SnackbarHelper.findChildViewById(R.id.handheld_connection_warning, view) != null) {
                                                id = R.id.handheld_info;
                                                if ((ConstraintLayout) SnackbarHelper.findChildViewById(R.id.handheld_info, view) != null) {
                                                    id = R.id.handheld_name_edit_text;
                                                    TextInputEditText handheldNameEditText =
                                                            (TextInputEditText) SnackbarHelper.findChildViewById(R.id.handheld_name_edit_text, view);
                                                    if (handheldNameEditText != null) {
                                                        id = R.id.handheld_name_text_input_layout;
                                                        TextInputLayoutWithImmutableBackground handheldNameInputLayout =
                                                                (TextInputLayoutWithImmutableBackground) SnackbarHelper.findChildViewById(R.id.handheld_name_text_input_layout, view);
                                                        if (handheldNameInputLayout != null) {
                                                            id = R.id.handheld_name_title;
                                                            if ((TextWithMarkView) SnackbarHelper.findChildViewById(R.id.handheld_name_title, view) != null) {
                                                                id = R.id.keep_connection_open_check_box;
                                                                CheckBox keepConnectionOpenCheckBox =
                                                                        (CheckBox) SnackbarHelper.findChildViewById(R.id.keep_connection_open_check_box, view);
                                                                if (keepConnectionOpenCheckBox != null) {
                                                                    id = R.id.model_text_view;
                                                                    TextView modelTextView = (TextView) SnackbarHelper.findChildViewById(R.id.model_text_view, view);
                                                                    if (modelTextView != null) {
                                                                        id = R.id.model_title;
                                                                        TextWithMarkView modelTitle =
                                                                                (TextWithMarkView) SnackbarHelper.findChildViewById(R.id.model_title, view);
                                                                        if (modelTitle != null) {
                                                                            id = R.id.no_collars_found_text_view;
                                                                            TextView noCollarsFoundTextView =
                                                                                    (TextView) SnackbarHelper.findChildViewById(R.id.no_collars_found_text_view, view);
                                                                            if (noCollarsFoundTextView != null) {
                                                                                id = R.id.scroll_view;
                                                                                if ((NestedScrollView) SnackbarHelper.findChildViewById(R.id.scroll_view, view) != null) {
                                                                                    binding = new FilterFormBinding(rootLayout, deleteButton,
                                                                                            deviceNumberEditText, deviceNumberInputLayout,
                                                                                            deviceTypeGroup, deviceTypeSpinner, collarsRecyclerView,
                                                                                            handheldNameEditText, handheldNameInputLayout,
                                                                                            keepConnectionOpenCheckBox, modelTextView, modelTitle,
                                                                                            noCollarsFoundTextView);
                                                                                    return rootLayout;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if the collars recycler view is missing,
        // id still equals R.id.garmin_collars_recycler_view, and its resource name ends up in the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Pending GarminDeviceListUpdater posts are dropped here before binding is cleared, since
        // they read binding when they run.
        handler.removeCallbacksAndMessages(null);
        lifecycleHandler.release();
        binding = null;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        lifecycleHandler.pause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        lifecycleHandler.resume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);

        if (presenter == null) {
            // A null argument, as from newInstance(null), leaves device null, which selects the
            // add-new-handheld form.
            GarminDevice device = (GarminDevice) requireArguments().getSerializable("DEVICE_ARG");
            DevicePresenter devicePresenter = new DevicePresenter();
            // The new presenter starts with formPopulated false and ready true, and it is
            // registered before it is attached to this view and the fragment's lifecycle.
            devicePresenter.formPopulated = false;
            devicePresenter.device = device;
            devicePresenter.ready = true;
            devicePresenter.register();
            presenter = devicePresenter;
            devicePresenter.attach(this, getLifecycle());
        }
        FragmentActivity activity = requireActivity();
        ActivityLifecycleHandler activityLifecycleHandler = new ActivityLifecycleHandler();
        activityLifecycleHandler.position = -1;
        // Each view creation makes a new handler attached to the hosting activity; onDestroyView
        // releases it.
        activityLifecycleHandler.attach(activity);
        lifecycleHandler = activityLifecycleHandler;
        // The header is a child fragment that may be absent; without it there is no title, save
        // action or validity tracking, but the rest of the setup still runs.
        MenuFormHeaderFragment menuFormHeaderFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (menuFormHeaderFragment != null) {
            DevicePresenter devicePresenter2 = presenter;
            GarminDevice device2;
            if (devicePresenter2 != null) {
                device2 = devicePresenter2.device;
            } else {
                device2 = null;
            }
            // The title is the device's name when editing, or the add-handheld text when there is
            // no device.
            menuFormHeaderFragment.setTitle(device2 != null ? device2.getName() : getString(R.string.text_add_garmin_handheld));
            // Starts disabled; GarminDeviceFormUpdater also sets it from isFormValid once the
            // fields are filled.
            menuFormHeaderFragment.setActionEnabled(false);
            menuFormHeaderFragment.actionListener = new MenuFormActionListener(this);
            // From then on it follows the form's validity as the number and the name change.
            Function1<Editable, Unit> validityCheck = text -> {
                menuFormHeaderFragment.setActionEnabled(isFormValid());
                return Unit.INSTANCE;
            };
            // The number and the name fields are both watched, since isFormValid reads both.
            TextViewKt.doAfterTextChanged(binding.nameEditText, validityCheck);
            TextViewKt.doAfterTextChanged(binding.noteEditText, validityCheck);
        }

        RecyclerLayoutHelper.setupLinearLayout(1, binding.itemsRecyclerView);
        RecyclerView recyclerView = binding.itemsRecyclerView;
        // The collar list starts with an empty TrackerAdapter; GarminDeviceListUpdater later
        // replaces its trackers and notifies it.
        List emptyList = Collections.emptyList();
        DeviceItemListener itemListener = new DeviceItemListener(this);
        recyclerView.setAdapter(new TrackerAdapter(emptyList, itemListener));
        subscriptions.setDelegate(null);
        // Runs after the binding, header and adapter are set up, and on every view creation,
        // including ones that reuse an existing presenter.
        presenter.loadData();
    }

    /**
     * The form can be saved once the device number holds digits only (it is stored as a number)
     * and the handheld name is not blank.
     */
    public final boolean isFormValid() {
        // Returns false once the view is destroyed and binding is cleared. For example, number
        // "12345" with name " Rex " passes; "12a45" fails isDigitsOnly; an empty number passes
        // isDigitsOnly and fails only the length check.
        if (binding == null) {
            return false;
        }
        CharSequence number = binding.nameEditText.getText();
        CharSequence name = binding.noteEditText.getText();
        return number != null && android.text.TextUtils.isDigitsOnly(number) && number.length() > 0
                && name != null && name.toString().trim().length() > 0;
    }

    @Override
    public final void showEmptyState() {
        // The presenter's empty-state and hide-loading requests are passed on to ImageHelper
        // rather than changing views here.
        ImageHelper.enqueueRefresh();
    }

    @Override
    public final void hideLoading() {
        ImageHelper.enqueueClear();
    }

    /**
     * isVisibleToUser true resumes the lifecycle handler and false pauses it. Before onViewCreated
     * creates the handler, both are skipped.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ActivityLifecycleHandler activityLifecycleHandler = this.lifecycleHandler;
        if (activityLifecycleHandler != null) {
            if (isVisibleToUser) {
                activityLifecycleHandler.resume();
            } else {
                activityLifecycleHandler.pause();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the delete button is handled; GarminDeviceFormUpdater sets this fragment as a
        // button's click listener.
        if (view.getId() == R.id.delete_button)
        {
            BasePresenter basePresenter = this.presenter;
            // Does nothing while the presenter has no view attached; the cast below relies on the
            // attached view being this fragment's type.
            if (basePresenter.isAttached())
            {
                GarminDeviceDetailsFragment garmindevicedetailsfragment = (GarminDeviceDetailsFragment) basePresenter.view;
                // The dialog lives in the parent fragment manager under a delete-specific tag, so
                // an existing one is shown again instead of a second being created.
                FragmentManager fragmentManager = garmindevicedetailsfragment.getParentFragmentManager();
                String tag = SimpleDialog.TAG;
                String s = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteGarminDevice");
                SimpleDialog simpledialog = (SimpleDialog) fragmentManager.findFragmentByTag(s);
                if (simpledialog == null)
                {
                    // The message ends with the device name in quotes and a question mark; for a
                    // device named Rex it ends with "Rex"?.
                    simpledialog = SimpleDialog.newWithXlMargin(garmindevicedetailsfragment.getString(R.string.dialog_delete_tracker_title),
                            garmindevicedetailsfragment.dialogHelper.getString(R.string.dialog_delete_tracker_message) + " \""
                                    + garmindevicedetailsfragment.presenter.device.getName() + "\"?", null);
                    // Not cancelable, so the user must pick a button. It is targeted at this
                    // fragment with 7001, the code onActivityResult checks for.
                    simpledialog.setCancelable(false);
                    simpledialog.setTargetFragment(garmindevicedetailsfragment, 7001);
                }
                simpledialog.show(fragmentManager, s);
            }
        }
    }

    @Override
    public final void showMessage(String s, boolean flag)
    {
        // The keyboard is hidden first, then the base class shows the message.
        AppUtils.hideKeyboardFromActivity(requireActivity());
        super.showMessage(s, flag);
    }

}
