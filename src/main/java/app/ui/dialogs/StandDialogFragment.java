package app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.map3.MapHelpers;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.ui.BigImageFragment;
import com.application.hunting.utils.ColorUtils;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import images.ImageUrlHelper;

/**
 * Shows the read-only details of one stand. Every value is read from the fragment arguments under
 * keys taken from string resources, so the arguments must be set before the dialog is created.
 */
public class StandDialogFragment extends BaseDialogFragment {

    //Widgets
    TextView numberTextView;            //Holds the text "Number"
    TextView nameTextView;              //Holds the text "Name"
    TextView gpsTextView;               //Holds the text "GPS position"
    TextView distanceTextView;          //Holds the text "Distance"
    TextView directionsTextView;        //Holds the text "Directions"
    TextView descriptionTextView;       //Holds the text "Description"
    TextView todoTextView;              //Holds the text "Todo"
    TextView iconColorTextView;         //Holds the text "Icon color"
    TextView numberValueView;           //Holds the actual value for the stand number
    TextView nameValueView;             //Holds the actual value for the stand name
    TextView gpsValueView;              //Holds the GPS position value
    TextView distanceValueView;         //Holds the distance value
    TextView directionsValueView;       //Holds the directions value
    TextView descriptionValueView;      //Holds the actual text description value
    TextView todoValueView;             //Holds the todo value
    ImageView iconColorImageView;       //Holds the image view for the icon color
    ImageView towerIconView;            //Holds the tower image
    TextView standTextView;             //Holds the stand type text

    public static final int DEFAULT_VALUE = 0;
    private static final String IS_BIG_IMAGE_SHOWN_KEY = "IS_BIG_IMAGE_SHOWN_KEY";
    public boolean isBigImageShown = false;
    public final Context context = EasyhuntApp.appContext;        // This is the application context
    /**
     * This is evaluated when the fragment is constructed, so EasyhuntApp.appContext must already
     * be set at that point. If it is null, construction fails here.
     */
    public final int photoSize = context.getResources().getDimensionPixelSize(R.dimen.stand_dialog_stand_photo_size);
    /**
     * Both size values given to the image requests come from this one dimension.
     */
    public final int photoSizeCopy = photoSize;
    public DismissListener dismissListener;   //This listener listen to when the StandDialog has been dismissed

    //Requests the full size image of the stand
    public static void loadFullImage(StandDialogFragment fragment) {
        // A null or empty filename means the stand has no photo, so nothing is requested.
        if (!TextUtils.isEmpty(fragment.getImageFilename())) {
            String imageUrl = ImageUrlHelper.getImageUrl(fragment.getImageFilename(), "");
            RequestCreator imageRequest = Picasso.get().load(imageUrl);
            imageRequest.centerCrop();
            imageRequest.resize(fragment.photoSizeCopy, fragment.photoSize);
            imageRequest.into(new SingleImageLoadCallback(fragment));
        }
    }

    //Reads the image filename from the arguments
    public final String getImageFilename() {
        // Returns null when the argument is absent, and callers test the result with
        // TextUtils.isEmpty. getArguments() must not be null here.
        return getArguments().getString(context.getString(R.string.stand_arguments_imageFilename));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        // The saved flag exists only after recreation. A fresh dialog keeps the default of false.
        if (savedInstanceState != null) {
            isBigImageShown = savedInstanceState.getBoolean(IS_BIG_IMAGE_SHOWN_KEY, false);
        }

        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_stand_viewmode, null);
        rootView = dialogView;

        towerIconView = dialogView.findViewById(R.id.towerIconView);     //ImageView with the tower icon
        standTextView = dialogView.findViewById(R.id.standText); //Gets the stand text shown on top right
        numberTextView = dialogView.findViewById(R.id.numberTextView);   //Holds the text "Number"
        nameTextView = dialogView.findViewById(R.id.nameTextView);       //Holds the text "Name"
        gpsTextView = dialogView.findViewById(R.id.gpsTextView);         //Holds the text "GPS position"
        distanceTextView = dialogView.findViewById(R.id.distanceTextView); //Holds the text "Distance"
        directionsTextView = dialogView.findViewById(R.id.directionsTextView); //Holds the text "Directions"
        descriptionTextView = dialogView.findViewById(R.id.descTextView); //Holds the text "Description"
        todoTextView = dialogView.findViewById(R.id.todoTextView);
        iconColorTextView = dialogView.findViewById(R.id.iconColorTextView);
        numberValueView = dialogView.findViewById(R.id.numberValueText); //Number actual value
        nameValueView = dialogView.findViewById(R.id.nameValueText);     //Stand name value
        gpsValueView = dialogView.findViewById(R.id.gpsValuetext);       //GPS position value
        distanceValueView = dialogView.findViewById(R.id.distanceValueText);      //Distance value
        directionsValueView = dialogView.findViewById(R.id.directionsValueText); //Directions value
        descriptionValueView = dialogView.findViewById(R.id.descriptionValueText); //Actual text description value
        todoValueView = dialogView.findViewById(R.id.todoValueText);
        iconColorImageView = dialogView.findViewById(R.id.iconColorImageView);

        //create the planted location from the coordinates of saved lat and lng (actual Lat, actual Lng)
        double actualLat = getArguments().getDouble(getContext().getString(R.string.stand_arguments_actualLatitude));
        double actualLng = getArguments().getDouble(getContext().getString(R.string.stand_arguments_actualLongitude));
        Location standLocation = MapHelpers.createLocation(actualLat, actualLng);

        // The self location may be missing. The distance is then set to null and the field shows
        // no text.
        Location selfLocation = getArguments().getParcelable(getString(R.string.stand_arguments_self_location));

        // Set text for all fields to be displayed
        numberTextView.setText(R.string.stand_dialog_number);
        nameTextView.setText(R.string.stand_dialog_name);
        gpsTextView.setText(R.string.stand_dialog_gps);
        distanceTextView.setText(R.string.stand_dialog_distance);
        directionsTextView.setText(R.string.stand_dialog_directions);
        descriptionTextView.setText(R.string.stand_dialog_description);
        todoTextView.setText(R.string.stand_dialog_todo);
        iconColorTextView.setText(R.string.stand_dialog_iconcolor);

        //Field values for the stand dialog
        nameValueView.setText(getArguments().getString(context.getString(R.string.stand_arguments_name)));
        numberValueView.setText(getArguments().getString(context.getString(R.string.stand_arguments_number)));
        descriptionValueView.setText(getArguments().getString(context.getString(R.string.stand_arguments_description)));

        //Show the distance to the stand for this specific user
        String distanceToStand = (selfLocation != null) ? androidx.recyclerview.widget.MapTextFormatter.formatDistance(standLocation.distanceTo(selfLocation)) : null;
        distanceValueView.setText(distanceToStand);

        //Display text for the GPS Position
        String gpsPos = androidx.recyclerview.widget.MapTextFormatter.formatPosition(actualLat, actualLng);
        gpsValueView.setText(gpsPos);
        todoValueView.setText(getArguments().getString(context.getString(R.string.stand_arguments_todo)));
        directionsValueView.setText(getArguments().getString(context.getString(R.string.stand_arguments_directions)));

        //Show the text ("Tower" or "Ground stand") on top right of Stand Dialog accordingly
        String standTypeGround = context.getString(R.string.stand_type_ground);
        // The type argument must be present, because equals is called on it and a missing type
        // throws. Any value other than the ground type is shown as a tower.
        if (getArguments().getString(context.getString(R.string.stand_arguments_type)).equals(standTypeGround)) {
            // The placeholder is set only when there is no photo. With a photo, the view keeps its
            // layout image until the request below delivers one.
            if (TextUtils.isEmpty(getImageFilename())) {
                //If the user has not added any picture to this stand -> show the placeholder for ground stands
                towerIconView.setImageDrawable(getResources().getDrawable(R.drawable.ground_placeholder));
            }
            standTextView.setText(R.string.stand_ground);
        } else {
            if (TextUtils.isEmpty(getImageFilename())) {
                //If the user has not added any picture to this stand -> show the placeholder for tower stands
                towerIconView.setImageDrawable(getResources().getDrawable(R.drawable.tower_placeholder));
            }
            standTextView.setText(R.string.stand_tower);
        }

        //If the stand has an image, load its thumbnail from the cache only
        if (!TextUtils.isEmpty(getImageFilename())) {
            SingleImageLoadCallback singleImageLoadCallback = new SingleImageLoadCallback(this);
            String imageUrl = ImageUrlHelper.getImageUrl(getImageFilename(), "thumb_");
            RequestCreator imageRequest = Picasso.get().load(imageUrl);
            imageRequest.networkPolicy(NetworkPolicy.OFFLINE);
            imageRequest.centerCrop();
            imageRequest.resize(photoSizeCopy, photoSize);
            imageRequest.into(singleImageLoadCallback);
        }

        towerIconView.setOnClickListener(new OpenBigImageClickListener(this));

        String iconColor = getArguments().getString(context.getString(R.string.stand_arguments_iconColor));
        //Shows the icon color as the background of the image view
        iconColorImageView.setImageBitmap(null);
        int colorToUse = ColorUtils.getColorByName(context, iconColor);
        iconColorImageView.setBackgroundColor(colorToUse);

        Dialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(dialogView)
                .setTitle(R.string.stand_dialog_title)
                .setPositiveButton(R.string.stand_dialog_edit, new OpenPhotoDialogClickListener(StandDialogFragment.this))
                .setNegativeButton(R.string.cancel_button, new DismissDialogClickListener())
                .create();
        dialog.setOnShowListener(new FeatureGuardOnShowListener());
        return dialog;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here so that onCreateDialog can restore it after recreation.
        outState.putBoolean(IS_BIG_IMAGE_SHOWN_KEY, isBigImageShown);
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional. Without one, the dismissal is not reported.
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isBigImageShown) {
            // The big image fragment is found by this exact tag. If none is found, no callback is
            // handed over, but the dialog is still hidden.
            BigImageFragment bigImageFragment = (BigImageFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("com.application.hunting.ui.BigImageFragment:StandDialog");
            if (bigImageFragment != null) {
                bigImageFragment.imageRequest = new ShowStandDialogCallback(this);
            }
            getDialog().hide();
        }
    }
}
