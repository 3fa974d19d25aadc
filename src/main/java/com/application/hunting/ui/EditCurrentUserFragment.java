/*
 * Lets the signed-in user edit their profile and sends each change to the server as soon as it is
 * made. onViewCreated binds the views, creates the presenter and attaches it to this fragment's
 * lifecycle, and builds the photo helper, so the menu, click and result handlers depend on it
 * having run first. Saving copies the form fields into one reused HunterProfile and enqueues an
 * update. Activity results either upload a photo or submit a new e-mail. Saves, photo uploads and
 * e-mail changes each keep their pending callback in a separate presenter slot, and a new request
 * of a kind cancels the previous one of that kind only.
 */
package com.application.hunting.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.room.MenuItemUtils;

import app.map.BaseMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import network.BaseCallback;

import com.application.hunting.R;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.EnterTextDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.UpdateCallable;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.UiActionCall;
import com.application.hunting.network.retrofit2.NetworkRequestCall;
import com.google.android.material.bottomappbar.ProfilePhotoMenuListener;

import app.network.dto.CountryDto;

import app.ui.dialogs.CloseDialogClickListener;
import app.ui.handlers.ChangeEmailClickListener;
import app.ui.handlers.CountrySelectionListener;
import app.ui.handlers.CurrentUserRefreshCallback;
import app.ui.handlers.EmailChangedDialogCallback;
import app.ui.handlers.FragmentHost;
import app.ui.handlers.UserUpdatedEventCallback;

import java.io.File;
import java.util.Iterator;

import app.media.PhotoCaptureHelper;


import app.strings.TranslationManager;
import okhttp3.MultipartBody;

public class EditCurrentUserFragment extends BaseMapFragment implements FragmentHost {

    @BindView(R.id.profile_image_button)
    public ImageButton photoImageButton;
    @BindView(R.id.fullname_text_view)
    public EditText fullnameEditText;
    @BindView(R.id.email_text_view)
    public TextView emailLabel;
    @BindView(R.id.email_value_button)
    public Button emailButton;
    @BindView(R.id.number_value_text)
    public EditText phoneEditText;
    @BindView(R.id.address_value_text)
    public EditText addressEditText;
    @BindView(R.id.postal_value_text)
    public EditText postalEditText;
    @BindView(R.id.city_value_text)
    public EditText cityEditText;
    @BindView(R.id.country_value_text)
    public EditText countryEditText;
    @BindView(R.id.description_text_view)
    public TextView descriptionTextView;
    @BindView(R.id.description_value_text)
    public EditText descriptionEditText;

    /**
     * Created in onViewCreated. It supplies the country list (items), the ApiClient
     * (networkHelper) and the three pending-callback slots used below.
     */
    public UserListPresenter presenter;
    public PhotoCaptureHelper photoProcessor;
    /**
     * A single profile object reused by every save. Fields a save does not set keep whatever an
     * earlier save wrote, such as the last name when the full name has no space.
     */
    public final HunterProfile userDataHolder = new HunterProfile();

    public final TranslationManager resources = TranslationManager.getInstance();
    public Menu optionsMenu;
    public Unbinder unbinder;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled picker or dialog, does nothing:
        // no upload and no e-mail change.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The Uri from the result intent is stored in photoProcessor first, because
            // uploadPhoto reads photoProcessor.photoUri.
            case 8101:
                photoProcessor.onPhotoUri(data.getData());
                uploadPhoto();
                break;
            case 8102:
                // No Uri is taken from the intent here, so the upload uses the photoUri that
                // photoProcessor already holds.
                photoProcessor.revokePhotoPermission();
                uploadPhoto();
                break;
            // Request code 0 carries the text typed into EnterTextDialog under ENTER_TEXT_EXTRA.
            // Null or empty text sends nothing.
            case 0: {
                final String email = (String) data
                        .getSerializableExtra(EnterTextDialog.ENTER_TEXT_EXTRA);
                if (!TextUtils.isEmpty(email)) {
                    // Cancel a pending e-mail change before sending a new one
                    BaseCallback previousCallback = presenter.pendingDisposable;
                    if (previousCallback != null) {
                        previousCallback.cancel();
                    }
                    // The new callback is stored before the call is enqueued, so the next e-mail
                    // change can cancel this one.
                    presenter.pendingDisposable = new EmailChangedDialogCallback(presenter);
                    HunterProfile.Email emailChange = new HunterProfile.Email(email);
                    presenter.showProgress();
                    EmailChangedDialogCallback callback = presenter.pendingDisposable;
                    ApiClient dataManager = (ApiClient) presenter.networkHelper;
                    // enqueueCall receives the update call for the new address, a request task
                    // built around the same callback, and the callback itself.
                    RequestUtilsKt.enqueueCall(new UpdateCallable(dataManager, emailChange),
                            dataManager.createRequestTask(callback, true), callback);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the save menu is never inflated and onOptionsItemSelected is never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        resources.translateMenu(menu);
        optionsMenu = menu;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_current_user, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onViewCreated. Unbinding the same bindings twice
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for other items leaves them to other handlers.
        if (item.getItemId() != R.id.action_save) {
            return false;
        }
        // If the presenter is detached nothing is sent, but the item still counts as handled
        // because the method returns true below.
        if (presenter.isAttached()) {
            // presenter.view is this fragment, since onViewCreated attached the presenter with
            // this.
            EditCurrentUserFragment userView = (EditCurrentUserFragment) (FragmentHost) presenter.view;
            boolean countryEmpty = TextUtils.isEmpty(userView.countryEditText.getText().toString());
            HunterProfile profile = userView.userDataHolder;
            // The country text is matched by exact, case-sensitive name against presenter.items,
            // and the first match's isoCode is used. Empty text or no match leaves the stored iso
            // code unchanged.
            if (!countryEmpty) {
                String countryName = userView.countryEditText.getText().toString();
                CountryDto selectedCountry = null;
                Iterator iterator = userView.presenter.items.iterator();
                while (iterator.hasNext()) {
                    CountryDto country = (CountryDto) iterator.next();
                    if (country.name.equals(countryName)) {
                        selectedCountry = country;
                        break;
                    }
                }
                if (selectedCountry != null) {
                    profile.getAddress().getCountry().setIsoCode(selectedCountry.isoCode);
                }
            }
            profile.getAddress().setCity(userView.cityEditText.getText().toString());
            profile.getAddress().setAddress(userView.addressEditText.getText().toString());
            profile.getAddress().setZip(userView.postalEditText.getText().toString());
            profile.setHunterDescription(userView.descriptionEditText.getText().toString());
            profile.setMobile(userView.phoneEditText.getText().toString());
            // Everything before the last space is the first name, the rest the last name
            String fullName = userView.fullnameEditText.getText().toString().trim();
            if (!fullName.trim().contains(" ")) {
                profile.setFirstName(fullName);
            } else {
                profile.setFirstName(fullName.substring(0, fullName.lastIndexOf(' ')));
                profile.setLastName(fullName.substring(fullName.lastIndexOf(" ") + 1));
            }
            // Saves use the retryDisposable slot, so a new save cancels only an earlier save, not
            // a photo upload or an e-mail change.
            BaseCallback previousCallback = presenter.retryDisposable;
            if (previousCallback != null) {
                previousCallback.cancel();
            }
            presenter.retryDisposable = new UserUpdatedEventCallback(presenter);
            presenter.showProgress();
            UserUpdatedEventCallback callback = presenter.retryDisposable;
            ApiClient dataManager = (ApiClient) presenter.networkHelper;
            RequestUtilsKt.enqueueCall(new UiActionCall(dataManager, profile),
                    dataManager.createRequestTask(callback, true), callback);
        }
        return true;
    }

    /** A new email is sent to the server at once, so it can be changed only while online. */
    public final boolean isEmailEditable() {
        return isOnline();
    }

    /**
     * Gives the same answer as isEmailEditable, so it is true only while online.
     */
    public final boolean isEmailChangeAllowed() {
        return isEmailEditable();
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // isLoggedIn() is evaluated each time the menu is prepared, so the save item's state
        // follows the current login status.
        MenuItemUtils.setItemState(getToolbar(),
                R.id.action_save,
                true,
                isLoggedIn());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before the label texts below are set.
        unbinder = ButterKnife.bind(this, view);

        emailLabel.setText(resources.translateResource(R.string.email) + ":");
        String strAboutUser = resources.translateResource(R.string.about_user);
        String strAboutUserMax = resources.translateResource(R.string.about_user_max_characters);
        // Joins the two translated strings with a space and ends with a colon, for example "About
        // me (max N characters):".
        descriptionTextView.setText(strAboutUser + " " + strAboutUserMax + ":");

        // The presenter is attached to this fragment and its lifecycle before onStart, and it is
        // replaced every time the view is recreated.
        presenter = new UserListPresenter();
        presenter.attach(this, getLifecycle());
        presenter.onStart();

        int photoWidth = getResources().getInteger(R.integer.user_photo_width);
        int photoHeight = getResources().getInteger(R.integer.user_photo_height);
        // The photo size comes from integer resources, so it can vary by resource configuration.
        photoProcessor = new PhotoCaptureHelper(photoWidth, photoHeight);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the fragment becomes visible. It shows navigation and this screen's
        // message.
        if (getUserVisibleHint()) {
            setNavigationVisible(true);
            showActivityMessage(getString(R.string.text_user_info));
        }
    }

    @OnClick
    public void onButtonClick(View view) {
        // The profile button and the camera button open the same photo menu. Unknown ids are
        // ignored.
        switch (view.getId()) {
            case R.id.usage_info_image_button:
                showProfileUsageInfoDialog();
                break;
            case R.id.profile_image_button:
                showPhotoMenu();
                break;
            case R.id.camera_image_button:
                showPhotoMenu();
                break;
            case R.id.country_button:
                showCountryPicker();
                break;
            case R.id.email_value_button:
                showEmailDialog();
                break;
            default:
                break;
        }
    }

    private void showProfileUsageInfoDialog() {
        // A dialog already registered under this tag is reused instead of building a new one. show
        // is called in either case.
        FragmentManager fragmentManager = getParentFragmentManager();
        String tag = SimpleDialog.class.getName() + "_UsageInfoDialog";
        DialogFragment dialog = (SimpleDialog) fragmentManager
                .findFragmentByTag(tag);
        if (dialog == null) {
            String title = getString(R.string.profile_data_usage_info_title);
            String strPictureMsg1 = resources.translateResource(R.string.profile_picture_info_message_1);
            String strPictureMsg2 = resources.translateResource(R.string.profile_picture_info_message_2);
            String strEmailMsg1 = resources.translateResource(R.string.email_info_message_1);
            String strEmailMsg2 = resources.translateResource(R.string.email_info_message_2);
            String strPhoneInfoMsg = resources.translateResource(R.string.primary_phone_number_info_message);
            String strAddressInfoMsg = resources.translateResource(R.string.address_info_message);
            String strCityInfoMsg = resources.translateResource(R.string.cit_info_message);
            String strCountryInfoMsg = resources.translateResource(R.string.country_info_message);
            String strAboutMeInfoMsg1 = resources.translateResource(R.string.about_me_info_message_1);
            String strAboutMeInfoMsg2 = resources.translateResource(R.string.about_me_info_message_2);

            // Paired messages are joined by a space, and each topic is separated from the next by
            // a blank line.
            String messageText = strPictureMsg1 + " " + strPictureMsg2 + "\n\n" +
                    strEmailMsg1 + " " + strEmailMsg2 + "\n\n" + strPhoneInfoMsg + "\n\n" +
                    strAddressInfoMsg + "\n\n" + strCityInfoMsg + "\n\n" + strCountryInfoMsg + "\n\n" +
                    strAboutMeInfoMsg1 + " " + strAboutMeInfoMsg2;

            // Only an OK button is given a label. The second label is empty, with -1 and null for
            // the remaining arguments.
            dialog = SimpleDialog.newWithButtons(title, messageText,
                    getString(R.string.ok_button), "", -1, null);
        }
        dialog.show(fragmentManager, tag);
    }

    /**
     * Returns without showing anything when getContext() is null, because the popup needs it as its
     * context. Both photo actions are enabled only when isLoggedIn() is true, but the menu is
     * shown either way.
     */
    public final void showPhotoMenu() {
        if (getContext() == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(getContext(), photoImageButton);
        popup.inflate(R.menu.menu_get_photo);
        popup.getMenu().findItem(R.id.action_choose_from_gallery).setEnabled(isLoggedIn());
        popup.getMenu().findItem(R.id.action_take_photo).setEnabled(isLoggedIn());
        popup.setOnMenuItemClickListener(new ProfilePhotoMenuListener(this));
        resources.translateMenu(popup.getMenu());
        popup.show();
    }

    private void showCountryPicker() {
        // The picker gets presenter.items, the same list that the save handler searches to turn
        // the chosen name into an iso code.
        new EHSpinnerWithSearchingDialog(EHSpinnerWithSearchingDialog.SpinnerType.COUNTRY,
                presenter.items,
                new CountrySelectionListener(this))
                .show(EditCurrentUserFragment.this.requireActivity().getSupportFragmentManager(),
                        EHSpinnerWithSearchingDialog.class.getName());
    }

    private void showEmailDialog() {
        // A confirmation dialog: OK goes to ChangeEmailClickListener and Cancel only closes. The
        // dialog is translated after show(), once its views exist.
        AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity());
        alert.setCancelable(true);
        alert.setTitle(getString(R.string.infobox_change_email_title));
        alert.setMessage(resources.translateResource(R.string.infobox_change_email_message));
        alert.setPositiveButton(getString(R.string.ok_button),
                new ChangeEmailClickListener(this));
        alert.setNegativeButton(getString(R.string.cancel_button), new CloseDialogClickListener());
        Dialog dialog = alert.create();

        dialog.show();
        resources.translateDialog(dialog);
    }

    /**
     * Requires photoProcessor.photoUri to be set first. The Uri is turned into a File and then a
     * multipart part. Uploads use the refreshDisposable slot, so a new upload cancels only an
     * earlier upload.
     */
    public final void uploadPhoto() {
        Uri photoUri = photoProcessor.photoUri;
        // Cancel a pending upload before starting a new one
        BaseCallback previousCallback = presenter.refreshDisposable;
        if (previousCallback != null) {
            previousCallback.cancel();
        }
        presenter.refreshDisposable = new CurrentUserRefreshCallback(presenter);
        presenter.showProgress();
        File file = PhotoCaptureHelper.uriToFile(photoUri);
        CurrentUserRefreshCallback callback = presenter.refreshDisposable;
        ApiClient dataManager = (ApiClient) presenter.networkHelper;
        MultipartBody.Part photoBody = RequestUtilsKt.toFilePart(file);
        RequestUtilsKt.enqueueCall(new NetworkRequestCall(dataManager, photoBody),
                dataManager.createRequestTask(callback, true), callback);
    }
}
