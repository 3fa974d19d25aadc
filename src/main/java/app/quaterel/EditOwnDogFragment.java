/*
 * Shows the form for adding a new dog or editing one of the user's dogs. newInstance stores the
 * dog as JSON in the arguments, and onViewCreated reads it back. It then creates and attaches an
 * OwnDogEditPresenter holding the dog, binds the views, and fills them from the dog or with
 * defaults. Gender and birthday live in formState. Name, breed and description are read from their
 * text fields only when the header's action calls saveDog. A picked photo comes back through
 * onActivityResult; it is shown in the image button and kept as presenter.photoFile for the next
 * save.
 */
package app.quaterel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.map.BaseMapFragment;
import app.media.PhotoCaptureHelper;
import photo.PhotoMenuItemListener;
import app.strings.TranslationManager;
import app.image.transform.CircleTransformation;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dialogs.DatePickerDialog;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ParamRequestCall;
import com.application.hunting.network.retrofit2.RequestCallbackCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.map.menu_forms.OwnDogHelper$GenderType;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.joda.time.DateTime;

public class EditOwnDogFragment
        extends BaseMapFragment
        implements OwnDogListViewContract
{
    public static final String DATE_PICKER_RESULT_KEY =
            "com.application.hunting.dialogs.e" + ":SelectBirthday:";

    public final TranslationManager localizer = TranslationManager.getInstance();
    /**
     * Collects what saveDog sends: the date of birth is set when a date is picked, the text fields
     * and the existing id and owner only at save time.
     */
    public final OwnDogInfo formState = new OwnDogInfo();

    public ImageButton dogImageButton;
    public EditText nameEditText;
    public TextView breedLabel;
    public EditText breedEditText;
    public TextView genderLabel;
    public Spinner genderSpinner;
    public TextView ageLabel;
    public Button ageButton;
    public TextView descriptionLabel;
    public EditText descriptionEditText;
    public PhotoCaptureHelper imagePicker;

    /**
     * Created anew in each onViewCreated; saveDog, showPhoto and the callbacks all reach the dog,
     * photo file and network helper through it.
     */
    public OwnDogEditPresenter presenter;

    /**
     * A null dog leaves DOG_ARG out of the arguments, which onViewCreated treats as creating a new
     * dog; otherwise the dog travels as Gson JSON.
     */
    public static EditOwnDogFragment newInstance(EHDog dog) {
        EditOwnDogFragment frag = new EditOwnDogFragment();
        Bundle args = new Bundle();

        if (dog != null) {
            args.putString("DOG_ARG", new Gson().toJson(dog));
        }

        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_edit_own_dog, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EHDog dog = null;

        Bundle args = getArguments();
        if (args != null) {
            String dogJson = args.getString("DOG_ARG", null);

            if (dogJson != null) {
                // JSON that fails to parse is dropped silently, so the form opens as if creating a
                // new dog.
                try {
                    dog = new Gson().fromJson(dogJson, EHDog.class);
                } catch (Exception ignored) {
                }
            }

        }

        presenter = new OwnDogEditPresenter();
        presenter.dog = dog;

        // The view binding below runs only if the presenter reports itself attached after this
        // call.
        presenter.attach(this, getLifecycle());

        if (presenter != null && presenter.isAttached()) {
            //binding
            dogImageButton = (ImageButton) getView().findViewById(R.id.dog_image_button);
            dogImageButton.setOnClickListener(new EditOwnDogClickListener(this));

            nameEditText = (EditText) getView().findViewById(R.id.dog_name_text_view);

            breedLabel = (TextView) getView().findViewById(R.id.breed_text_view);

            breedEditText = (EditText) getView().findViewById(R.id.breed_edit_text);

            genderLabel = (TextView) getView().findViewById(R.id.gender_text_view);
            genderSpinner = (Spinner) getView().findViewById(R.id.gender_spinner);

            ageLabel = (TextView) getView().findViewById(R.id.age_text_view);
            ageButton = (Button) getView().findViewById(R.id.age_button);
            ageButton.setOnClickListener(new BirthdayPickerClickListener(this));

            descriptionLabel = (TextView) getView().findViewById(R.id.description_text_view);

            descriptionEditText = getView().findViewById(R.id.description_value_text);

            final ImageButton cameraButton = (ImageButton) getView().findViewById(R.id.camera_image_button);
            cameraButton.setOnClickListener(new EditOwnDogButtonListener(this));
        }

        //localization
        breedLabel.setText(localizer.translateResource(R.string.dog_breed) + ":");
        genderLabel.setText(localizer.translateResource(R.string.dog_gender) + ":");
        ageLabel.setText(localizer.translateResource(R.string.dog_age) + ":");
        descriptionLabel.setText(localizer.translateResource(R.string.dog_info) + ":");

        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().
                findFragmentById(
                R.id.form_header_fragment);
        if (headerFragment != null) {
            // The header's action is the only path shown here that calls saveDog; without a header
            // fragment the form is never sent from this class.
            headerFragment.actionListener = t -> saveDog();
        }

        int imageWithPx = getResources().getInteger(R.integer.user_photo_width);
        int imageHeightPx = getResources().getInteger(R.integer.user_photo_height);
        // The two integer resources are handed to PhotoCaptureHelper as the size of the photo it
        // produces.
        imagePicker = new PhotoCaptureHelper(imageWithPx, imageHeightPx);

        final List<String> genderList = new ArrayList<>();
        // The list follows the enum's declaration order, so an entry's position equals its
        // constant's ordinal, which the selection from getGenderType().ordinal() below depends on.
        for (OwnDogHelper$GenderType item : OwnDogHelper$GenderType.values()) {
            genderList.add(item.toString());
        }
        ArrayAdapter<String> genderDataAdapter = new ArrayAdapter<>(getContext(), R.layout.gender_spinner_item_view, genderList);
        genderSpinner.setAdapter(genderDataAdapter);
        genderSpinner.setOnItemSelectedListener(new GenderSpinnerListener(this));

        // prepare for editing or create
        if (dog != null) {
            // Gender and birthday are copied into formState so that saving without touching them
            // sends the stored values back.
            formState.setGender(dog.getGender());
            formState.setDateOfBirth(dog.getDateOfBirth());

            final String imagePath = dog.getImageUrl();
            // A dog without a photo has no path; it keeps the button's layout image.
            if (imagePath != null && imagePath.length() != 0) {
                RequestCreator creator = Picasso.get().load(imagePath);
                creator.transform(new CircleTransformation());
                creator.error(R.drawable.dog);
                creator.into(dogImageButton);
            }

            nameEditText.setText(dog.getName());
            breedEditText.setText(dog.getBreed());
            genderSpinner.setSelection(dog.getGenderType().ordinal());
            ageButton.setText(dog.getAgeString());
            descriptionEditText.setText(dog.getMisc());
        } else {
            // A new dog starts at the first gender entry and shows the translated none text on the
            // age button until a birthday is picked.
            genderSpinner.setSelection(0);
            ageButton.setText(TranslationManager.getInstance().translateResource(R.string.action_tracking_mode_none));
        }
    }

    /**
     * Sends the form: a new dog with POST mdogs, an edited one with PUT mdogs, each with the
     * picked photo, if any. The callbacks hand the saved dog to the list.
     */
    public final void saveDog() {
        // presenter.dog picks the request: null means create, anything else means update with the
        // existing id, owner id and owner name copied into formState.
        EHDog dog = presenter.dog;
        if (dog != null) {
            formState.setId(dog.getId());
            formState.setOwnerId(dog.getOwnerId());
            formState.setOwnerName(dog.getDogOwnerName());
        }
        formState.setName(nameEditText.getText().toString());
        formState.setBreed(breedEditText.getText().toString());
        formState.setMisc(descriptionEditText.getText().toString());
        // The presenter's networkHelper must be an ApiClient, or this cast throws
        // ClassCastException.
        ApiClient api = (ApiClient) presenter.networkHelper;
        MultipartBody.Part photoPart = RequestUtilsKt.toFilePart(presenter.photoFile);
        // Progress is shown before the request is enqueued; on success both callbacks call
        // hideLoading.
        presenter.showProgress();
        if (dog == null) {
            // The callback is kept on the presenter and handed both to createRequestTask and to
            // enqueueCall as the same object.
            presenter.createCallback = new CreateDogCallback(presenter);
            RequestUtilsKt.enqueueCall(new ParamRequestCall(api, formState, photoPart),
                    api.createRequestTask(presenter.createCallback, true), presenter.createCallback);
        } else {
            presenter.updateCallback = new UpdateDogCallback(presenter);
            RequestUtilsKt.enqueueCall(new RequestCallbackCall(api, formState, photoPart),
                    api.createRequestTask(presenter.updateCallback, true), presenter.updateCallback);
        }
    }

    public void showPhoto() {

        // A Uri that yields no file leaves both the image button and presenter.photoFile
        // unchanged.
        File imageFile = PhotoCaptureHelper.uriToFile(imagePicker.photoUri);
        if (imageFile != null) {
            Bitmap userBitmap = PhotoCaptureHelper.decodeBitmap(imagePicker.photoUri);
            if (userBitmap != null) {
                CircleTransformation transform = new CircleTransformation();
                userBitmap = transform.transform(userBitmap);
            }

            dogImageButton.setImageBitmap(userBitmap);

            // photoFile is set even when decoding returned a null bitmap, so the next save still
            // sends the file.
            presenter.photoFile = imageFile;
        }

    }

    /**
     * Static, with the fragment passed in; it does nothing once the fragment has no context, and
     * it anchors the menu to the dog image button.
     */
    public static void showPhotoMenu(EditOwnDogFragment fragment) {
        if (fragment.getContext() != null) {
            PopupMenu popupMenu = new PopupMenu(fragment.getContext(), fragment.dogImageButton);
            popupMenu.inflate(R.menu.menu_get_photo);
            popupMenu.setOnMenuItemClickListener(new PhotoMenuItemListener(fragment));

            Menu menu = popupMenu.getMenu();
            // Menu titles are translated through dialogHelper before the menu is shown.
            fragment.dialogHelper.translateMenu(menu);

            popupMenu.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 8101:
                // Request 8101 first hands the returned Uri to imagePicker; 8102 calls
                // revokePhotoPermission and shows the photo from the Uri the helper already holds.
                imagePicker.onPhotoUri(data.getData());
                showPhoto();
                break;
            case 8102:
                imagePicker.revokePhotoPermission();
                showPhoto();
                break;
            case 800001:
                // A missing extra yields null and leaves both the age button and formState
                // unchanged.
                DateTime pickedDate = (DateTime) data.getSerializableExtra(DatePickerDialog.PICKED_DATE_EXTRA);

                if (pickedDate != null) {
                    // Milliseconds become whole seconds by integer division: 90,500 ms gives 90 s,
                    // the unit setDateOfBirth and getAgeStringFromDate receive.
                    Long timestamp = pickedDate.getMillis() / 1000;
                    formState.setDateOfBirth(timestamp);
                    ageButton.setText(EHDog.getAgeStringFromDate(timestamp));
                }
                break;
        }
    }
}
