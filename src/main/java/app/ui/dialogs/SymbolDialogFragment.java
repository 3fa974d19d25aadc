/*
 * Builds and drives the alert dialog for creating a map symbol or viewing and editing an existing
 * one. The fragment's arguments Bundle holds all of its state: position in spherical Mercator
 * metres, name, description, photo file name or new photo URI, delete flag, the user's own
 * location, event type and edit mode. onCreateDialog reads that Bundle into the views, and the
 * other methods write back to it as the user acts. For a move, enqueueTask copies the typed name
 * and description into the Bundle and hands it, with a point in degrees, to the move spec;
 * onPointSelected replaces the arguments with the Bundle it receives and stores the chosen point.
 * Gallery and camera results are recorded in the Bundle and shown through loadPhotoPreview, and
 * removal posts a REMOVE SymbolEvent for the symbol loaded by id.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import app.database.HuntingDb;
import app.map3.MapHelpers;
import app.media.PhotoCaptureHelper;
import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.DismissButtonListener;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHSymbolDao;
import com.application.hunting.events.map.SymbolEvent$EventType;
import com.application.hunting.events.map.SymbolEvent;
import com.mapbox.geojson.Point;
import images.ImageUrlHelper;
import lifecycle.ActivityLifecycleHandler;
import com.application.hunting.map.move_object.MoveMapObjectFragment;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * Dialog used to create/modify symbol instances
 * */
public class SymbolDialogFragment extends BaseMapFragment {
    
    public ScrollView scrollView;
    public ImageView photoImage;
    public ImageButton addPhotoButton;
    public ViewGroup iconAndTitleContainer;
    public ImageView iconImage;
    public TextView titleText;
    public Spinner typeSpinner;
    public TextView nameLabel, descriptionLabel;
    public EditText nameEdit, descriptionEdit;
    public TextView gpsValueText;
    public TextView distanceText;
    public Button moveButton, deleteButton;
    
    /**
     * Both are created in onCreateDialog, and the lifecycle overrides below call scrollTracker
     * without a null check, so they rely on the dialog having been built first.
     */
    public PhotoCaptureHelper photoPicker;
    public ActivityLifecycleHandler scrollTracker;
    
    public static final int DEFAULT_FLAG = 0;
    
    
    @Override
    public final boolean allowsPositive() {
        // Outside edit mode the positive button is always allowed; in edit mode it also needs
        // connectivity, so edit mode while offline gives false.
        return !isEditMode() || isOnline();
    }
    
    
    @Override
    public final boolean isPositiveEnabled() {
        // Enabled for every role except guest.
        return !AppPreferences.hasGuestRole();
    }
    
    
    public final SymbolEvent$EventType getEventType() {
        // valueOf throws when EVENT_TYPE_ARG is missing or is not a constant name, so every caller
        // needs that argument set.
        return SymbolEvent$EventType.valueOf(getArguments().getString("EVENT_TYPE_ARG"));
    }


    /**
     * Converts the stored Mercator metres back to degrees and formats the coordinates; the
     * distance text comes from the user's own location when one is stored and is otherwise set to
     * an empty string.
     */
    public final void updateDistanceLabels() {
        // The latitude slot holds the Mercator y value and goes first, and the longitude slot
        // holds x and goes second.
        final Point location = MapHelpers.mercatorToPoint(
                getArguments().getDouble("SYMBOL_LATITUDE_ARG"),
                getArguments().getDouble("SYMBOL_LONGITUDE_ARG")
        );
        final double symbolLatitude = location.latitude();
        final double symbolLongitude = location.longitude();
        
        Location selfLocation = getArguments().getParcelable("SELF_LOCATION_ARG");
        String distanceString = "";
        if (selfLocation != null) {
            distanceString = androidx.recyclerview.widget.MapTextFormatter.formatDistanceBetween(symbolLatitude, symbolLongitude, selfLocation.getLatitude(), selfLocation.getLongitude());
        }
        gpsValueText.setText(androidx.recyclerview.widget.MapTextFormatter.formatPosition(symbolLatitude, symbolLongitude));
        distanceText.setText(distanceString);
        
        // storePosition sets this flag, so any moved position is shown in orange.
        if (getArguments().getBoolean("SYMBOL_POSITION_CHANGED_ARG", false)) {
            gpsValueText.setTextColor(EasyhuntApp.appContext.getColor(R.color.orange));
        }
    }


    public final boolean isEditMode() {
        // Defaults to false when EDIT_MODE_ARG is absent.
        return getArguments().getBoolean("EDIT_MODE_ARG", false);
    }
    
    
    /**
     * Stores the point in spherical Mercator metres.
     */
    public final void storePosition(Point location) {
        // Latitude goes through the non-linear Mercator y projection in MapHelpers, while
        // longitude below is scaled linearly.
        double symbolLatitude = MapHelpers.latToMercatorY(location.latitude());
        getArguments().putDouble("SYMBOL_LATITUDE_ARG", symbolLatitude);
        // x = lon × 20037508.342789244 / 180, so 180° gives 20037508.34 m and 90° gives
        // 10018754.17 m.
        double symbolLongitude = location.longitude() * 2.0037508342789244E7 / 180.0;
        getArguments().putDouble("SYMBOL_LONGITUDE_ARG", symbolLongitude);
        
        // Marks the position as moved, which updateDistanceLabels shows by colouring the
        // coordinates orange.
        getArguments().putBoolean("SYMBOL_POSITION_CHANGED_ARG", true);
    }
    
    
    @Override
    public final void onPointSelected(Object state, Point location) {
        
        Bundle savedState = (Bundle) state;
        
        // The whole arguments Bundle is swapped for the saved state, so anything missing from that
        // Bundle is dropped; a non-Bundle state throws on the cast above.
        setArguments(savedState);
        
        // A null location keeps the position held in the restored Bundle.
        if (location != null) {
            storePosition(location);
        }
    }
    
    
    /**
     * true shows the editing layout (photo button, type spinner, edit fields, move and delete),
     * and false shows the read-only icon-and-title header instead; the photo button goes INVISIBLE
     * rather than GONE, so it keeps its space.
     */
    public final void setFieldsVisible(boolean visible) {
        addPhotoButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        
        iconAndTitleContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
        
        if (typeSpinner != null) {
            typeSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        
        nameEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
        descriptionEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (moveButton != null && deleteButton != null) {
            // While creating a symbol, move and delete stay hidden even in edit mode.
            boolean isVisible = visible && getEventType() != SymbolEvent$EventType.CREATE_INPUT;
            
            moveButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            deleteButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
    
    
    /**
     * Labels the positive button Save in edit mode and Edit otherwise; with no dialog yet only the
     * relabel is skipped, and the enabled state is still refreshed.
     */
    public static void updateConfirmButton(SymbolDialogFragment fragment, boolean editMode) {
        final AlertDialog dialog = (AlertDialog) fragment.getDialog();
        
        if (dialog != null) {
            final TextView button = dialog.getButton(Dialog.BUTTON_POSITIVE);
            
            int buttonId = editMode ? R.string.save_button : R.string.edit_button;
            button.setText(fragment.dialogHelper.translateResource(buttonId));
        }
        fragment.updatePositiveButton();
    }


    @Override
    public final void onMoveConfirmed() {
        // Moves the symbol to the user's own location; with no stored location nothing changes.
        Location selfLocation = getArguments().getParcelable("SELF_LOCATION_ARG");
        if (selfLocation != null) {
            // Point.fromLngLat takes longitude first, which is the reverse of the Location
            // getters.
            Point selfPoint = Point.fromLngLat(selfLocation.getLongitude(), selfLocation.getLatitude());

            storePosition(selfPoint);

            updateDistanceLabels();
        }
    }
    
    
    @Override
    public final void enqueueTask(MoveMapObjectFragment spec) {
        // Unsaved typed text is copied into the arguments, so the Bundle handed to the spec
        // carries the current edits.
        final String name = nameEdit.getText().toString();
        getArguments().putString("SYMBOL_NAME_ARG", name);

        final String description = descriptionEdit.getText().toString();
        getArguments().putString("SYMBOL_DESCRIPTION_ARG", description);

        final double latitude = getArguments().getDouble("SYMBOL_LATITUDE_ARG");
        final double longitude = getArguments().getDouble("SYMBOL_LONGITUDE_ARG");

        // The spec location is in degrees, not the Mercator metres kept in the getArguments().
        final Point point = MapHelpers.mercatorToPoint(latitude, longitude);

        // The arguments Bundle itself is handed over, with no copy made here.
        spec.reportHandlerArg = getArguments();
        spec.initialPoint = point;
        spec.reportHandlerTag = "m3.s2";
        spec.reportHandlerClass = SymbolDialogFragment.class;
    }
    
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return early for every request code, including ones that would otherwise
        // reach the superclass.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Photo picked from the gallery
            case 8101:
                // photoPicker records the picked URI, which is then stored, and any pending photo
                // delete is cleared so that loadPhotoPreview shows the new image.
                photoPicker.onPhotoUri(data.getData());
                
                getArguments().putParcelable("SYMBOL_NEW_PHOTO_URI_ARG", photoPicker.photoUri);
                getArguments().putBoolean("SYMBOL_DELETE_PHOTO_ARG", false);
                
                loadPhotoPreview();
                break;
                
            // Photo taken with the camera
            case 8102:
                // When photoPicker holds no URI, the camera result is dropped and nothing is
                // stored.
                if (photoPicker.photoUri == null) {
                    return;
                }
                // The URI permission is revoked before the URI is stored and previewed.
                photoPicker.revokePhotoPermission();
                
                getArguments().putParcelable("SYMBOL_NEW_PHOTO_URI_ARG", photoPicker.photoUri);
                getArguments().putBoolean("SYMBOL_DELETE_PHOTO_ARG", false);
                
                loadPhotoPreview();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    
    @Override
    public final void onPause() {
        super.onPause();
        
        // Each lifecycle step is forwarded to the scroll tracker after the superclass has handled
        // it.
        scrollTracker.pause();
    }
    
    
    @Override
    public final void onResume() {
        super.onResume();
        scrollTracker.resume();
    }
    
    
    @Override
    public final void onStop() {
        super.onStop();
        scrollTracker.stop();
    }
    
    
    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        // allowsPositive depends on isOnline, so the positive button is re-evaluated here, and
        // delete is marked activated only while online.
        updatePositiveButton();
        if (deleteButton != null) {
            deleteButton.setActivated(isOnline());
        }
    }
    
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // The view is inflated with no parent because the AlertDialog hosts it through setView.
        rootView = inflater.inflate(R.layout.dialog_symbol, null);
        markOfflineDisabled();
        
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setTitle(getString(R.string.map_context_menu_symbol))
                .setPositiveButton(R.string.save_button, new NoOpDialogClickListener())
                .setNegativeButton(R.string.cancel_button, new DismissButtonListener(1));
        
        final Dialog dialog = builder.create();
        // The show listener runs only once the dialog is shown, after this method has returned and
        // every field below is assigned.
        dialog.setOnShowListener(new SymbolDialogShowListener(this));
        
        scrollView = rootView.findViewById(R.id.scroll_view);
        // Needs scrollView, which is found on the line above.
        scrollTracker = new ActivityLifecycleHandler(getActivity(), scrollView);

        int photoWidth = getResources().getInteger(R.integer.symbol_photo_width);
        int photoHeight = getResources().getInteger(R.integer.symbol_photo_height);
        // The photo size for the capture helper comes from integer resources.
        photoPicker = new PhotoCaptureHelper(photoWidth, photoHeight);
        
        photoImage = rootView.findViewById(R.id.symbol_photo_image_view);
        addPhotoButton = rootView.findViewById(R.id.add_photo_button);
        
        photoImage.setOnLongClickListener(new DeletePhotoLongClickListener2(this));
        addPhotoButton.setOnClickListener(new PhotoMenuClickListener(this));
        
        // Needs photoImage, which is assigned just above; the remaining views are not used by the
        // preview.
        loadPhotoPreview();
        
        iconAndTitleContainer = rootView.findViewById(R.id.icon_and_title_container);
        iconImage = rootView.findViewById(R.id.symbol_icon_image_view);
        titleText = rootView.findViewById(R.id.symbol_title_text_view);
        
        // For an update with a known type, the header shows that type: the type is lower-cased and
        // turned into a layer id, and drawable and string resources of that name are looked up,
        // with the label falling back to the id when no string exists.
        if (getEventType() == SymbolEvent$EventType.UPDATE_INPUT && getArguments().getString("SYMBOL_TYPE_ARG") != null) {
            String appId = EasyhuntApp.appContext.getPackageName();
            String iconId = MapHelpers.toSymbolLayerId(getArguments().getString("SYMBOL_TYPE_ARG").toLowerCase(Locale.ROOT));
            int iconResId = getResources().getIdentifier(iconId, "drawable", appId);
            int labelResId = getResources().getIdentifier(iconId, "string", appId);
            String labelId = labelResId != 0 ? getString(labelResId) : iconId;
            
            iconImage.setImageResource(iconResId);
            titleText.setText(labelId);
        }
        
        typeSpinner = rootView.findViewById(R.id.dialog_symbol_spinner);
        String appId = EasyhuntApp.appContext.getPackageName();
        Adapter adapter = typeSpinner.getAdapter();
        int numValues = adapter.getCount();
        
        String[] values = new String[numValues];
        String[] labels = new String[numValues];
        Integer[] icons = new Integer[numValues];
        
        // Rebuilds every spinner entry from the adapter that the layout supplies: the value is the
        // item's text, and the label and icon come from resources named after its layer id; the
        // icon id is 0 when no drawable matches.
        for (int i = 0; i < numValues; i++) {
            Object item = adapter.getItem(i);
            values[i] = item.toString();
            
            String labelId = MapHelpers.toSymbolLayerId(item.toString());
            int labelResId = getResources().getIdentifier(labelId, "string", appId);
            labels[i] = labelResId != 0 ? getString(labelResId) : labelId;
            icons[i] = getResources().getIdentifier(labelId, "drawable", appId);
        }
        dialogHelper.translateArray(labels);
        
        Context context = getContext();
        ImageTextSpinnerAdapter newAdapter = new ImageTextSpinnerAdapter(context, android.R.layout.simple_spinner_item, values);
        newAdapter.context = context;
        newAdapter.labels = labels;
        newAdapter.images = icons;
        
        typeSpinner.setAdapter(newAdapter);
        
        typeSpinner.setOnItemSelectedListener(new SymbolTypeSelectListener(this));
        
        // Selects the entry whose upper-cased value equals SYMBOL_TYPE_ARG, and the first match
        // wins; with no match the spinner keeps its default selection.
        if (getEventType() == SymbolEvent$EventType.UPDATE_INPUT) {
            String symbolType = getArguments().getString("SYMBOL_TYPE_ARG");
            Adapter adap = typeSpinner.getAdapter();
            for (int i = 0; i < adap.getCount(); i++) {
                if (adap.getItem(i).toString().toUpperCase(Locale.ROOT).equals(symbolType)) {
                    typeSpinner.setSelection(i);
                    break;
                }
            }
        }
        
        nameLabel = rootView.findViewById(R.id.nameTextView);
        nameEdit = rootView.findViewById(R.id.nameEditText);
        descriptionLabel = rootView.findViewById(R.id.descriptionTextView);
        descriptionEdit = rootView.findViewById(R.id.descriptionEditText);
        
        // The read-only label and the edit field both get the stored text, and an empty or missing
        // value leaves the layout's defaults.
        if (!TextUtils.isEmpty(getArguments().getString("SYMBOL_NAME_ARG"))) {
            nameLabel.setText(getArguments().getString("SYMBOL_NAME_ARG"));
            nameEdit.setText(getArguments().getString("SYMBOL_NAME_ARG"));
        }
        if (!TextUtils.isEmpty(getArguments().getString("SYMBOL_DESCRIPTION_ARG"))) {
            descriptionLabel.setText(getArguments().getString("SYMBOL_DESCRIPTION_ARG"));
            descriptionEdit.setText(getArguments().getString("SYMBOL_DESCRIPTION_ARG"));
        }
        
        gpsValueText = rootView.findViewById(R.id.gpsValueTextView);
        distanceText = rootView.findViewById(R.id.distanceValueTextView);
        
        // Needs gpsValueText and distanceText, which are found just above.
        updateDistanceLabels();
        
        moveButton = rootView.findViewById(R.id.moveButton);
        moveButton.setOnClickListener(new MoveObjectClickListener(this));
        
        deleteButton = rootView.findViewById(R.id.deleteButton);
        // A new symbol cannot be deleted, so its delete button is hidden and gets no click
        // listener.
        if (getEventType() == SymbolEvent$EventType.CREATE_INPUT) {
            deleteButton.setVisibility(View.INVISIBLE);
        } else {
            deleteButton.setOnClickListener(new DeleteMapObjectClickListener(this));
        }
        if (deleteButton != null) {
            // The activated state follows connectivity and is refreshed in onConnectivityChanged.
            deleteButton.setActivated(isOnline());
        }
        
        // Runs last because it sets the visibility of views found above, including move and
        // delete.
        setFieldsVisible(isEditMode());
        
        return dialog;
    }
    
    
    @Override
    public final void onObjectRemoved() {
        // getLong gives 0 when SYMBOL_ID_ARG is absent, and the event then carries whatever
        // unique() returns for that id.
        Long symbolId = getArguments().getLong("SYMBOL_ID_ARG");
        EHSymbol symbol = HuntingDb.openSession().getEHSymbolDao().queryBuilder()
                .where(EHSymbolDao.Properties.Id.eq(symbolId))
                .unique();
        SymbolEvent event = new SymbolEvent(SymbolEvent$EventType.REMOVE);
        event.symbol = symbol;
        EasyhuntApp.eventBus.post(event);
    }
    
    
    @Override
    public final Location getCurrentLocation() {
        // Returns null when no self location was passed in.
        return getArguments().getParcelable("SELF_LOCATION_ARG");
    }
    
    
    public final void loadPhotoPreview() {
        String fileName = getArguments().getString("SYMBOL_PHOTO_FILENAME_ARG");
        Uri newPhotoUri = getArguments().getParcelable("SYMBOL_NEW_PHOTO_URI_ARG");
        
        // A delete flag, or having neither a file name nor a new URI, shows the placeholder;
        // otherwise a new URI is shown in preference to the stored file name.
        if ((TextUtils.isEmpty(fileName) && newPhotoUri == null) || getArguments().getBoolean("SYMBOL_DELETE_PHOTO_ARG")) {
            photoImage.setImageDrawable(getResources().getDrawable(R.drawable.ground_placeholder));
        } else if (newPhotoUri != null) {
            // decodeBitmap returns the bitmap directly, so decoding happens on the calling thread.
            Bitmap bitmap = PhotoCaptureHelper.decodeBitmap(getArguments().getParcelable("SYMBOL_NEW_PHOTO_URI_ARG"));
            photoImage.setImageBitmap(bitmap);
        } else if (!TextUtils.isEmpty(fileName)) {
            String imageUrl = ImageUrlHelper.getImageUrl(getArguments().getString("SYMBOL_PHOTO_FILENAME_ARG"), "");
            // The remote image is centre-cropped into a square whose side is the stand photo size
            // dimension.
            int picSize = getResources().getDimensionPixelSize(R.dimen.stand_dialog_stand_photo_size);
            RequestCreator request = Picasso.get().load(imageUrl);
            request.centerCrop();
            request.resize(picSize, picSize);
            // The result goes to a SymbolImageCallback bound to this fragment rather than straight
            // into photoImage.
            request.into(new SymbolImageCallback(this));
        }
    }
}
