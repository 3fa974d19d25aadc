/*
 * Runs the edit form for one map stand as an AlertDialog inside a map fragment. onCreateDialog
 * inflates the layout and binds views and listeners, then populateFields copies the stored values
 * into them. Position and photo edits are written back into getArguments() as well as into fields.
 * A move snapshots the form through enqueueTask into a MoveMapObjectFragment, and onPointSelected
 * later receives that Bundle with the chosen point. Saving is gated by isPositiveEnabled and
 * allowsPositive, and network calls go through EasyhuntApp.syncManager with result-consuming
 * callbacks.
 */
package app.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHStand;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.application.hunting.network.retrofit2.ApiCallback;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ErrorToStringLogger;
import com.application.hunting.network.retrofit2.PublishEventConsumer;
import com.application.hunting.network.retrofit2.RecordByIdCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SendWithRequestCallable;
import com.application.hunting.network.retrofit2.StandConsumer;
import com.application.hunting.network.retrofit2.ErrorMessageLogger2;
import com.application.hunting.utils.ActivityErrorUtils;
import com.mapbox.geojson.Point;
import app.map3.MapHelpers;
import images.ImageUrlHelper;
import lifecycle.ActivityLifecycleHandler;
import app.map.events.ColorSwatchAdapter;
import app.media.PhotoCaptureHelper;
import com.application.hunting.map.move_object.MoveMapObjectFragment;
import app.strings.TranslationManager;
import app.text.CharSequenceUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import okhttp3.MultipartBody;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

/**
 * Stand edit dialog: the form's state lives in getArguments() and is pushed back into it, so the dialog can
 * be rebuilt with the same values after a move.
 */
public class StandEditDialog extends BaseMapFragment {

    /**
     * These constants read EasyhuntApp.appContext during class initialization. It must therefore
     * be set before this class is first loaded, or class initialization fails.
     */
    public static final String redColorName = ColorEnum.RED.getColorName();
    public static final String blackColorName = ColorEnum.BLACK.getColorName();
    public static final String groundTypeName = EasyhuntApp.appContext.getString(R.string.stand_type_ground);
    /**
     * Values of a stand created on the map: no number or description yet, and a tower until the
     * user picks ground.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_MARK = EasyhuntApp.appContext.getString(R.string.stand_type_tower);
    public static final String DEFAULT_DESCRIPTION = "";
    /**
     * Same order as ColorEnum.getStandColors(). The icon spinner adapter is built from this array,
     * so enqueueTask can use a spinner position as a direct index into it.
     */
    public static final String[] standColorNames = getStandColorNames();

    private static String[] getStandColorNames() {
        ColorEnum[] standColors = ColorEnum.getStandColors();
        String[] colorNames = new String[standColors.length];
        for (int i = 0; i < standColors.length; i++) {
            ColorEnum standColor = standColors[i];
            colorNames[i] = standColor.getColorName();
        }
        return colorNames;
    }

    public final Context appContext = EasyhuntApp.appContext;
    public ScrollView scrollView;
    public PhotoCaptureHelper photoLoader;

    public ImageView iconView;
    public RadioButton towerRadioButton;
    public RadioButton groundRadioButton;
    public TextView numberTextView;
    public TextView numberErrorTextView;
    public TextView nameTextView;
    public TextView nameErrorTextView;
    public TextView gpsTextView;
    public TextView distanceTextView;
    public TextView directionsTextView;
    public TextView descriptionTextView;
    public TextView todoTextView;
    public TextView iconColorTextView;
    public EditText numberEditText;
    public EditText nameEditText;
    public TextView gpsValueText;
    public TextView distanceValueText;
    public EditText directionsEditText;
    public EditText descriptionEditText;
    public EditText todoEditText;
    public Spinner iconSpinner;

    public Button moveButton;
    public Button deleteButton;
    public ImageButton addImageButton;
    /**
     * Current stand position shown in the form, in degrees. It is taken from the arguments in
     * populateFields and replaced by onPointSelected or onMoveConfirmed.
     */
    public double latitude;
    public double longitude;
    /**
     * Created in onCreateDialog and driven from onResume, onPause and onDestroy.
     */
    public ActivityLifecycleHandler lifecycleHandler;

    /**
     * Restores the form Bundle that enqueueTask handed to the move screen. When a point was
     * chosen, it records the point in both the fields and the arguments and marks the location as
     * changed, so the GPS text turns orange. A null point keeps the earlier position.
     */
    @Override
    public final void onPointSelected(Object userData, Point point) {
        setArguments((Bundle) userData);

        //this is to update dialog after moving cursor
        if (point != null) {
            latitude = point.latitude();
            longitude = point.longitude();

            getArguments().putDouble(appContext.getString(R.string.stand_arguments_actualLatitude), latitude);
            getArguments().putDouble(appContext.getString(R.string.stand_arguments_actualLongitude), longitude);
            getArguments().putBoolean(appContext.getString(R.string.stand_arguments_locationChanged), true);
        }
    }

    /**
     * Snapshots every form value, the position fields and the image state into one Bundle. It
     * hands that Bundle to the move task with this class as handler and the current position as
     * start point, so onPointSelected can restore the form afterwards.
     */
    @Override
    public final void enqueueTask(MoveMapObjectFragment taskSpec) {
        String name = nameEditText.getText().toString();
        String number = numberEditText.getText().toString();
        String description = descriptionEditText.getText().toString();
        String directions = directionsEditText.getText().toString();
        String todo = todoEditText.getText().toString();
        String type = getArguments().getString(appContext.getString(R.string.stand_arguments_type));
        String iconColor = standColorNames[iconSpinner.getSelectedItemPosition()];
        String imageFilename = getImageFilename();
        long id = getArguments().getLong("id");
        double latitude = this.latitude;
        double longitude = this.longitude;
        boolean locationChanged = getArguments().getBoolean(appContext.getString(R.string.stand_arguments_locationChanged));
        Location selfLocation = getCurrentLocation();
        Uri newImageUri = getNewImageUri();
        boolean imageDeleted = getArguments().getBoolean(appContext.getString(R.string.stand_arguments_delete_image));
        Bundle task = ActivityErrorUtils.buildStandArguments(appContext, name, number, description, directions, todo, type, iconColor, blackColorName, imageFilename, id, latitude, longitude, locationChanged, selfLocation, newImageUri, imageDeleted);

        // Point.fromLngLat takes longitude first; both values equal the latitude and longitude
        // fields.
        Point position = Point.fromLngLat(this.longitude, latitude);
        taskSpec.reportHandlerClass = StandEditDialog.class;
        taskSpec.reportHandlerArg = task;
        taskSpec.initialPoint = position;
        taskSpec.reportHandlerTag = "m3.t0";
    }

    /**
     * Sends the stand request for objectId together with the photo as a multipart file part. A
     * successful response goes to StandConsumer, and errors go to ErrorMessageLogger2.
     */
    public void uploadStandWithPhoto(long objectId, EHStand.Request requestData, File photo) {
        ApiClient api = EasyhuntApp.syncManager;
        ApiCallback callback = new ConsumerErrorHandlingCallback(api, null, new StandConsumer(), null);
        callback.errorConsumer = new ErrorMessageLogger2();

        MultipartBody.Part photoFilePart = RequestUtilsKt.toFilePart(photo);
        SendWithRequestCallable call = new SendWithRequestCallable(api, objectId, requestData, photoFilePart);
        RequestUtilsKt.enqueueCall(call, callback, null);
    }

    /**
     * Chooses the preview in priority order. A freshly picked image URI is decoded right away;
     * otherwise a stored filename is fetched by URL through Picasso; otherwise a placeholder for
     * the stand type is shown. Because hasImage is false once the delete flag is set, a deleted
     * photo shows the placeholder even if a filename remains.
     */
    public final void refreshImagePreview() {
        if (hasImage()) {
            if (getNewImageUri() != null) {
                Bitmap bitmap = PhotoCaptureHelper.decodeBitmap(getNewImageUri());
                iconView.setImageBitmap(bitmap);
            }
            else if (!TextUtils.isEmpty(getImageFilename())) {
                String imageUrl = ImageUrlHelper.getImageUrl(getImageFilename(), "");
                int placeholderSize = getResources().getDimensionPixelSize(R.dimen.stand_dialog_stand_photo_size);

                // The Picasso load is center-cropped to a square whose side is the
                // stand_dialog_stand_photo_size dimension in pixels, and PreviewImageCallback
                // receives the result.
                PreviewImageCallback previewImageCallback = new PreviewImageCallback(this);
                RequestCreator requestCreator = Picasso.get().load(imageUrl);
                requestCreator.centerCrop();
                requestCreator.resize(placeholderSize, placeholderSize);
                requestCreator.into(previewImageCallback);
            }
        }
        else {
            // The stand type must be present in getArguments(), or equals() is called on null.
            int placeholder = getArguments().getString(appContext.getString(R.string.stand_arguments_type)).equals(appContext.getString(R.string.stand_type_ground))
                    ? R.drawable.ground_placeholder
                    : R.drawable.tower_placeholder;
            //noinspection deprecation
            iconView.setImageDrawable(getResources().getDrawable(placeholder));
        }
    }

    public final String getImageFilename() {
        return getArguments().getString(appContext.getString(R.string.stand_arguments_imageFilename));
    }

    public final Uri getNewImageUri() {
        return getArguments().getParcelable(appContext.getString(R.string.stand_arguments_new_image_uri));
    }

    /**
     * True when a stored filename or a new URI exists and the delete flag is not set. For example,
     * a filename present with the delete flag true gives false.
     */
    public final boolean hasImage() {
        return (!TextUtils.isEmpty(getImageFilename()) || getNewImageUri() != null)
                && !getArguments().getBoolean(appContext.getString(R.string.stand_arguments_delete_image));
    }

    /**
     * Non-OK results return before the super call, so they are dropped for every request code.
     * Both handled codes store photoLoader.photoUri as the new image URI and clear the delete
     * flag, which lets hasImage become true before the preview is refreshed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 8101) {
            // For 8101, the URI from the returned intent is passed to photoLoader before its
            // photoUri is read.
            Uri imageUri = data.getData();
            photoLoader.onPhotoUri(imageUri);
            Uri photoUri = photoLoader.photoUri;
            getArguments().putParcelable(appContext.getString(R.string.stand_arguments_new_image_uri), photoUri);
            getArguments().putBoolean(appContext.getString(R.string.stand_arguments_delete_image), false);
            refreshImagePreview();
        }
        else if (requestCode == 8102) {
            // For 8102, no intent data is used; photoLoader.photoUri is read as it stands once the
            // permission is revoked.
            photoLoader.revokePhotoPermission();
            Uri photoUri = photoLoader.photoUri;
            getArguments().putParcelable(appContext.getString(R.string.stand_arguments_new_image_uri), photoUri);
            getArguments().putBoolean(appContext.getString(R.string.stand_arguments_delete_image), false);
            refreshImagePreview();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Save depends only on a non-empty number; the name may be empty.
     */
    @Override
    public final boolean isPositiveEnabled() {
        return CharSequenceUtils.isNotEmpty(numberEditText.getText().toString());
    }

    /**
     * Keeps Save unavailable while offline; onConnectivityChanged re-evaluates it.
     */
    @Override
    public final boolean allowsPositive() {
        return isOnline();
    }

    /**
     * The user's own position as stored in the arguments. It is null when none was given, which
     * leaves the distance text empty.
     */
    @Override
    public final Location getCurrentLocation() {
        return getArguments().getParcelable(getString(R.string.stand_arguments_self_location));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        lifecycleHandler.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        lifecycleHandler.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        lifecycleHandler.resume();
    }

    /**
     * Enqueues a RecordByIdCall for the stand id held in the arguments. On success,
     * PublishEventConsumer receives that id; errors go to ErrorToStringLogger.
     */
    @Override
    public final void onObjectRemoved() {
        ApiClient api = EasyhuntApp.syncManager;
        long standId = getArguments().getLong(appContext.getString(R.string.stand_arguments_id));
        ApiCallback callback = new ConsumerErrorHandlingCallback(api, null, new PublishEventConsumer(standId), null);
        callback.errorConsumer = new ErrorToStringLogger();

        RecordByIdCall call = new RecordByIdCall(api, standId);
        RequestUtilsKt.enqueueCall(call, callback, null);
    }

    /**
     * Moves the stand to the user's own stored location when one exists, marks the change and
     * refreshes the GPS and distance views. Without a stored location, nothing changes.
     */
    @Override
    public final void onMoveConfirmed() {
        Location currentLocation = getArguments().getParcelable(getString(R.string.stand_arguments_self_location));
        if (currentLocation != null) {
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
            getArguments().putBoolean(appContext.getString(R.string.stand_arguments_locationChanged), true);

            updateLocationViews(latitude, longitude);
        }
    }

    /**
     * Connectivity affects both allowsPositive and the delete button's activated state, so both
     * are refreshed.
     */
    @Override
    public final void onConnectivityChanged(boolean available) {
        updatePositiveButton();
        if (deleteButton != null) deleteButton.setActivated(isOnline());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window win = this.getDialog().getWindow();
        if (win != null) {
            // SOFT_INPUT_ADJUST_NOTHING keeps the dialog window from resizing or panning when the
            // keyboard opens.
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /**
     * Builds the dialog from scratch on each call. Views are bound first, watchers that must not
     * see the initial values are added only after populateFields, and the AlertDialog gets a show
     * listener holding this fragment.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_stand_editmode, null);
        rootView = view;

        markOfflineDisabled();

        scrollView = view.findViewById(R.id.scroll_view);

        iconView = view.findViewById(R.id.towerIconView);
        addImageButton = view.findViewById(R.id.addImageButton);
        towerRadioButton = view.findViewById(R.id.towerRadioButton);
        groundRadioButton = view.findViewById(R.id.groundRadioButton);
        numberTextView = view.findViewById(R.id.numberTextView);
        numberErrorTextView = view.findViewById(R.id.numberErrorTextView);
        nameTextView = view.findViewById(R.id.nameTextView);
        nameErrorTextView = view.findViewById(R.id.nameErrorTextView);
        gpsTextView = view.findViewById(R.id.gpsTextView);
        distanceTextView = view.findViewById(R.id.distanceTextView);
        directionsTextView = view.findViewById(R.id.directionsTextView);
        descriptionTextView = view.findViewById(R.id.descTextView);
        todoTextView = view.findViewById(R.id.todoTextView);
        iconColorTextView = view.findViewById(R.id.iconColorTextView);
        numberEditText = view.findViewById(R.id.editNumber);
        nameEditText = view.findViewById(R.id.editName);
        gpsValueText = view.findViewById(R.id.gpsValuetext);
        distanceValueText = view.findViewById(R.id.distanceValueText);
        directionsEditText = view.findViewById(R.id.editDirections);
        descriptionEditText = view.findViewById(R.id.editDescription);
        todoEditText = view.findViewById(R.id.editTodo);
        iconSpinner = (Spinner) view.findViewById(R.id.iconSpinner);

        RadioGroup standTypeRadiogroup = view.findViewById(R.id.standTypeRadiogroup);
        standTypeRadiogroup.setOnCheckedChangeListener(new StandTypeCheckedListener(this));

        deleteButton = view.findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(new DeleteMapObjectClickListener(this));
        if (deleteButton != null) deleteButton.setActivated(isOnline());

        moveButton = view.findViewById(R.id.moveButton);
        moveButton.setOnClickListener(new MoveObjectClickListener(this));

        lifecycleHandler = new ActivityLifecycleHandler(requireActivity(), scrollView);

        int photoWidth = getResources().getInteger(R.integer.stand_photo_width);
        int photoHeight = getResources().getInteger(R.integer.stand_photo_height);
        photoLoader = new PhotoCaptureHelper(photoWidth, photoHeight);

        populateFields();

        // Added after populateFields, so filling the fields from the arguments does not fire these
        // watchers.
        numberEditText.addTextChangedListener(new StandTextWatcher(this));
        nameEditText.addTextChangedListener(new ErrorHidingTextWatcher(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setView(view)
                .setTitle(R.string.stand_dialog_title)
                .setPositiveButton(R.string.save_button, new NoOpClickListener())
                .setNegativeButton(R.string.cancel_button, new DismissClickListener());
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new StandDialogShowListener(this));
        return alertDialog;
    }

    /**
     * Copies every stored argument into the views, sets labels and hints, and selects the stand
     * type. All views from onCreateDialog must be bound first. A missing coordinate reads as 0.0,
     * the Bundle default.
     */
    public void populateFields() {
        latitude = getArguments().getDouble(getContext().getString(R.string.stand_arguments_actualLatitude));
        longitude = getArguments().getDouble(getContext().getString(R.string.stand_arguments_actualLongitude));

        towerRadioButton.setText(R.string.stand_tower);
        groundRadioButton.setText(R.string.stand_ground);
        numberTextView.setText(R.string.stand_dialog_number);
        TranslationManager dialogHelper = this.dialogHelper;
        // The error labels end with the limit in parentheses: " (6)" for the number and " (25)"
        // for the name.
        numberErrorTextView.setText(dialogHelper.translateResource(R.string.stand_dialog_number_error) + String.format(" (%d)", 6));
        nameTextView.setText(R.string.stand_dialog_name);
        nameErrorTextView.setText(dialogHelper.translateResource(R.string.stand_dialog_name_error) + String.format(" (%d)", 25));
        gpsTextView.setText(R.string.stand_dialog_gps);
        distanceTextView.setText(R.string.stand_dialog_distance);
        directionsTextView.setText(R.string.stand_dialog_directions);
        descriptionTextView.setText(R.string.stand_dialog_description);
        todoTextView.setText(R.string.stand_dialog_todo);
        iconColorTextView.setText(R.string.stand_dialog_iconcolor);

        numberEditText.setHint(R.string.stand_dialog_number);
        numberEditText.setText(getArguments().getString(appContext.getString(R.string.stand_arguments_number)));
        StandMarkerTextType standMarkerTextType = StandMarkerTextType.fromString(AppPreferences.prefs.getString("standMarkerTextTypePref", null));
        // Only the NUM_WITH_BACKGROUND marker style limits the number to 6 characters. The new
        // filter is appended to the existing ones, so with one filter already present the array
        // grows to two and both stay active.
        if(standMarkerTextType == StandMarkerTextType.NUM_WITH_BACKGROUND) {
            // append a maximum length filter to the existing ones
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(6);
            InputFilter[] filters = numberEditText.getFilters();
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = lengthFilter;
            numberEditText.setFilters(newFilters);
        }
        nameEditText.setHint(R.string.stand_dialog_name);
        nameEditText.setText(getArguments().getString(appContext.getString(R.string.stand_arguments_name)));

        updateLocationViews(this.latitude, this.longitude);

        directionsEditText.setHint(R.string.stand_dialog_directions);
        directionsEditText.setText(getArguments().getString(appContext.getString(R.string.stand_arguments_directions)));
        descriptionEditText.setHint(R.string.stand_dialog_description);
        descriptionEditText.setText(getArguments().getString(appContext.getString(R.string.stand_arguments_description)));
        todoEditText.setHint(R.string.stand_dialog_todo);
        todoEditText.setText(getArguments().getString(appContext.getString(R.string.stand_arguments_todo)));

        // The adapter and the selection both use standColorNames, keeping spinner positions
        // aligned with that array; swatches are sized by the stand_dialog_color_view_size
        // dimension.
        List<String> iconColorNames = Arrays.asList(standColorNames);
        Context appContext = EasyhuntApp.appContext;
        Resources appResources = appContext.getResources();
        int colorViewSize = appResources.getDimensionPixelSize(R.dimen.stand_dialog_color_view_size);
        ColorSwatchAdapter colorAdapter = new ColorSwatchAdapter(appContext, 0, iconColorNames);
        colorAdapter.swatchSize = colorViewSize;
        iconSpinner.setAdapter(colorAdapter);
        iconSpinner.setSelection(iconColorNames.indexOf(getArguments().getString(this.appContext.getString(R.string.stand_arguments_iconColor))));

        refreshImagePreview();
        // Calling setChecked here fires StandTypeCheckedListener, which was attached to the radio
        // group before populateFields ran.
        if (getArguments().getString(this.appContext.getString(R.string.stand_arguments_type)).equals(this.appContext.getString(R.string.stand_type_ground))) {
            groundRadioButton.setChecked(true);
        }
        else {
            towerRadioButton.setChecked(true);
        }
        iconView.setOnLongClickListener(new DeletePhotoLongClickListener(this));
        addImageButton.setOnClickListener(new PhotoOptionsClickListener(this));
    }

    /**
     * Shows the given position and its distance in meters from the user's own location, computed
     * by Location.distanceTo. Without an own location, the distance text is cleared.
     */
    public final void updateLocationViews(double latitude, double longitude) {
        Location standLocation = MapHelpers.createLocation(latitude, longitude);
        Location selfLocation = getCurrentLocation();

        gpsValueText.setText(androidx.recyclerview.widget.MapTextFormatter.formatPosition(latitude, longitude));
        distanceValueText.setText(selfLocation != null ? androidx.recyclerview.widget.MapTextFormatter.formatDistance(standLocation.distanceTo(selfLocation)) : null);

        // Once the location is marked as changed, the coordinates turn orange, and nothing here
        // sets the color back.
        if (getArguments().getBoolean(getContext().getString(R.string.stand_arguments_locationChanged))) {
            gpsValueText.setTextColor(getResources().getColor(R.color.orange));
        }
    }
}
