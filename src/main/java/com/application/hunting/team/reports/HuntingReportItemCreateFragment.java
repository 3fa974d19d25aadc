/*
 * Lets the user create, edit or delete one entry of a hunting report: kind of catch, animal,
 * count, direction, hunter, dog, stand, map position, time, weight, tines, comment and photo.
 * onCreate chooses where the entry comes from, using the arguments: a JSON item passed in, a
 * server load when both an item id and a report id are given, or a new default entry. It stores
 * that entry in presenter.report and only then attaches the presenter. bindItem copies an item
 * into the bound views, and on save createItemFromForm builds a new item from those views. That
 * item is sent to the server when a report id exists, or otherwise handed back to the target or
 * parent fragment through onActivityResult. Positions are kept as Web Mercator meters in the
 * latitude and longitude fields, and the save action, delete button and dog picker follow
 * isOnline.
 */
package com.application.hunting.team.reports;

import app.calendar.ItemLoadCallback;
import app.calendar.ParticipantsLoadCallback;
import app.velvodex.ui.DeleteReportItemAnswer;
import app.velvodex.ui.HuntingReportPresenter;
import app.velvodex.ui.ObjectCallbackWrapper;
import app.velvodex.ui.ReportItemMenuListener;
import app.velvodex.ui.ReportItemSpinnerListener;
import app.velvodex.ui.ReportItemTypeSelectionListener;
import app.velvodex.ui.ReportSubmitCallback;
import app.velvodex.ui.ReportUpdateCallback;
import app.database.HuntingDb;
import app.injection.AppComponent;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import app.media.PhotoCaptureHelper;
import events.ReportItemsChangedEvent;
import app.strings.TranslationManager;
import app.text.CharSequenceUtils;
import app.ui.dialogs.BaseDialogFragment;
import app.ui.handlers.LoadingView;
import app.presenter.PresenterView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.room.MenuItemUtils;
import androidx.work.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.EHCommonActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.events.reports.HuntingReportEvents$ReportItemPositionWasChanged;
import com.application.hunting.map.move_object.MoveMapObjectFragment;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.IntCallable;
import com.application.hunting.network.retrofit2.QueryIdRangeCallable;
import com.application.hunting.network.retrofit2.SetReportIdConsumer;
import com.application.hunting.network.retrofit2.ReportItemFunction;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemDirection;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemType;
import com.application.hunting.utils.DateFormatUtils;
import com.application.hunting.utils.GsonListHolder;
import com.application.hunting.utils.ToolbarVisibilityUpdater;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.mapbox.geojson.Point;
import com.squareup.picasso.Picasso;

import views.ReportItemView;

import reporttext.ReportTextHelper;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A dialog fragment that serves as the report item view, the loading view and the presenter's
 * view. The presenter it creates in onCreate holds the item being edited, and the ButterKnife
 * fields at the end of the class exist only between onViewCreated and onDestroyView.
 */
public class HuntingReportItemCreateFragment extends BaseDialogFragment implements ReportItemView, LoadingView, PresenterView {

    /**
     * Argument keys. REPORT_ITEM_ARG holds an item as JSON, the two id keys hold longs, and the
     * coordinate keys hold plain degrees.
     */
    private static final String REPORT_ITEM_ARG = "REPORT_ITEM_ARG";
    private static final String REPORT_ID_ARG = "REPORT_ID_ARG";
    private static final String REPORT_ITEM_ID_ARG = "REPORT_ITEM_ID_ARG";
    private static final String LONGITUDE_ARG = "LONGITUDE_ARG";
    private static final String LATITUDE_ARG = "LATITUDE_ARG";
    private static final String ACTION_DONE_TEXT_ARG = "ACTION_DONE_TEXT_ARG";
    /**
     * Result extras, prefixed with this class's canonical name. The delete result carries the
     * item's creatingId, and the save result carries the whole item as JSON.
     */
    public static final String EXTRA_ITEM_CREATE_ID = HuntingReportItemCreateFragment.class.getCanonicalName() + ".EXTRA_ITEM_CREATE_ID";
    public static final String EXTRA_REPORT_ITEM = HuntingReportItemCreateFragment.class.getCanonicalName() + ".EXTRA_REPORT_ITEM";
    /**
     * These codes let onActivityResult tell a gallery pick from a camera capture.
     */
    private static final int SELECT_PHOTO_REQUEST_CODE = 8101;
    private static final int TAKE_PICTURE_REQUEST_CODE = 8102;
    /**
     * The photo chosen in this form session. It is null when no photo was chosen or the photo was
     * removed, and createItemFromForm copies it into the item's imageUriString.
     */
    public Uri mImageUri = null;
    public final ReportTextHelper reportItemHelper = ReportTextHelper.getInstance();
    /**
     * When set, this animal takes priority over any animal code stored on the item. bindItem fills
     * it for an item that has an id.
     */
    public EHAnimal selectedAnimal = null;
    public final TranslationManager directionResolver = TranslationManager.getInstance();
    /**
     * Parses the REPORT_ITEM_ARG JSON in getReportItemArg.
     */
    public final GsonListHolder gsonHelper = new GsonListHolder(0);

    public HuntingReportItemCreateFragment() {
        AppComponent.getInstance();
    }

    /**
     * Only non-null values are written, so getItemIdArg and getReportIdArg can use key presence to
     * return null. The point is stored in degrees as two doubles and rebuilt in onCreate only when
     * both keys are present.
     */
    public static HuntingReportItemCreateFragment newInstance(Long itemId, Long reportId, Point point) {
        HuntingReportItemCreateFragment fragment = new HuntingReportItemCreateFragment();
        Bundle args = new Bundle();
        args.remove(REPORT_ITEM_ARG);
        if (itemId != null) {
            args.putLong(REPORT_ITEM_ID_ARG, itemId);
        } else {
            args.remove(REPORT_ITEM_ID_ARG);
        }
        if (reportId != null) {
            args.putLong(REPORT_ID_ARG, reportId);
        } else {
            args.remove(REPORT_ID_ARG);
        }
        if (point != null) {
            args.putDouble(LONGITUDE_ARG, point.longitude());
            args.putDouble(LATITUDE_ARG, point.latitude());
        } else {
            args.remove(LONGITUDE_ARG);
            args.remove(LATITUDE_ARG);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fresh item from the form's current views and the arguments, and does not change
     * presenter.report. The ids come straight from the arguments, so a new item has a null id.
     */
    public EHHuntingReportItem createItemFromForm() {
        Long itemId = getItemIdArg();
        Long reportId = getReportIdArg();
        EHHuntingReportItem intentItem = getReportItemArg();
        EHHuntingReportItem item = new EHHuntingReportItem();
        item.setReportId(reportId);
        item.setId(itemId);
        // The animal code is chosen in this order: the animal picked in the form, then the passed
        // item's code, then the first animal in the local database when there is no item id. An
        // existing item that meets none of these keeps a null code.
        if (selectedAnimal != null) {
            item.setAnimalCode(selectedAnimal.getCode());
        } else if (intentItem != null) {
            item.setAnimalCode(intentItem.getAnimalCode());
        } else if (itemId == null) {
            List<EHAnimal> animals = HuntingDb.openSession().getEHAnimalDao().queryBuilder().list();
            item.setAnimalCode(animals.size() != 0 ? animals.get(0).getCode() : null);
        }

        // The spinner position is compared with enum ordinals. Any position other than the
        // observed and not-found entries, including -1 for no selection, gives SHOOTING.
        int velvoDexItemType = gameType.getSelectedItemPosition();

        String type;
        if (velvoDexItemType == HuntingReportHelper$ReportItemType.HUNT_ITEM_OBSERVED.ordinal()) {
            type = "OBSERVATION";
        } else if (velvoDexItemType == HuntingReportHelper$ReportItemType.HUNT_ITEM_NOT_FOUND_GAME.ordinal()) {
            type = "NOTFOUND_GAME";
        } else {
            type = "SHOOTING";
        }
        item.setType(type);
        item.setDirection(ReportTextHelper.directionFromPosition(direction.getSelectedItemPosition()));
        // An empty count field gives 1. Any other text goes to Long.parseLong, which throws on
        // text that is not a whole number.
        if (number.getText().length() != 0) {
            item.setNum(Long.parseLong(number.getText().toString()));
        } else {
            item.setNum(1L);
        }
        item.setPerson(hunter.getText().toString());
        item.setDog(dog.getText().toString());
        item.setStand(stand.getText().toString());
        String tinesCount = numberOfTines.getText().toString();
        // A tines value counts as numeric only if it is non-empty and does not end with '.'. A
        // leading '-' needs at least one more character, and the rest from index 1 goes through
        // the digit check (digits, optionally with one decimal part).
        boolean tinesIsNumber = !CharSequenceUtils.isEmpty(tinesCount) && tinesCount.charAt(tinesCount.length() - 1) != '.';
        if (tinesIsNumber) {
            if (tinesCount.charAt(0) == '-') {
                tinesIsNumber = tinesCount.length() != 1 && tinesCount.substring(1).matches("\\d+(\\.\\d+)?");
            } else {
                tinesIsNumber = tinesCount.matches("\\d+(\\.\\d+)?");
            }
        }
        // Worked cases: "12" gives 12 and "-3" gives -3. "12.5" passes the check but
        // Long.parseLong rejects it, so the caught exception leaves 0. "" and "5." give null.
        Long numTines = null;
        if (tinesIsNumber) {
            long longValue = 0;
            if (tinesCount != null) {
                try {
                    longValue = Long.parseLong(tinesCount);
                } catch (NumberFormatException ignored) {
                }
            }
            numTines = longValue;
        }
        item.setNumTines(numTines);

        // Coordinates count as set only if both are non-zero. If either is exactly zero, the item
        // gets "0.0" for both.
        boolean hasCustomLatLon = latitude != 0 && longitude != 0;
        if (hasCustomLatLon) {
            item.setLat(String.valueOf(latitude));
            item.setLon(String.valueOf(longitude));
        } else {
            item.setLat("0.0");
            item.setLon("0.0");
        }

        // An empty weight field leaves the item's weight unset instead of writing an empty string.
        if (weight.getText().length() != 0) {
            item.setWeight(weight.getText().toString());
        }
        item.setTime(time.getText().toString());
        item.setComment(comment.getText().toString());
        // A passed item keeps its creatingId so the caller can match it on return. A fresh
        // non-negative random value is made only when there is no report id, no item id and no
        // passed item.
        if (intentItem != null && intentItem.getCreatingId() != null) { //Editing YET UN-UPLOADED REPORT ITEM
            item.setCreatingId(intentItem.getCreatingId());
        } else if (reportId == null && itemId == null && intentItem == null) { //Creating a new report with a single item
            item.setCreatingId((long) new Random().nextInt(Integer.MAX_VALUE));
        }
        // Only a photo chosen in this session is written. An image the item already had is not
        // carried into this new item.
        if (mImageUri != null) {
            item.setImageUriString(mImageUri.toString());
        }

        return item;
    }

    /**
     * The containsKey check matters because Bundle.getLong returns 0 for a missing key, and 0
     * would look like a real id.
     */
    public Long getItemIdArg() {
        return getArgs().containsKey(REPORT_ITEM_ID_ARG) ? getArgs().getLong(REPORT_ITEM_ID_ARG) : null;
    }

    public Long getReportIdArg() {
        return getArgs().containsKey(REPORT_ID_ARG) ? getArgs().getLong(REPORT_ID_ARG) : null;
    }

    /**
     * Returns a new item parsed from the JSON argument on every call, or null when no item was
     * passed.
     */
    public EHHuntingReportItem getReportItemArg() {
        EHHuntingReportItem item;
        if (getArgs().containsKey(REPORT_ITEM_ARG)) {
            String json = getArgs().getString(REPORT_ITEM_ARG);
            item = (EHHuntingReportItem) gsonHelper.fromJson(EHHuntingReportItem.class, json);
        } else {
            item = null;
        }
        return item;
    }

    /**
     * The form's position as Web Mercator y and x in meters, as written by setLocation and
     * bindItem. A value of 0 means no position is set.
     */
    public double latitude;
    public double longitude;

    /**
     * Copies an item into the views, sets up both spinners, and sets the remove and image buttons.
     * It reads presenter.report and the bound views, so it must run after onCreate and
     * onViewCreated.
     */
    public void bindItem(EHHuntingReportItem item) {
        Long id = getItemIdArg();
        Long reportId = getReportIdArg();
        // Only an item with a server id gets selectedAnimal and the coordinates here. The
        // coordinates are read again below for any item with a non-empty lat and lon.
        if (id != null) {
            selectedAnimal = HuntingDb.findAnimalByCode(item.getAnimalCode());
            if (item.getLat() != null && item.getLat().length() != 0 && item.getLon() != null && item.getLon().length() != 0) {
                latitude = Double.parseDouble(item.getLat());
                longitude = Double.parseDouble(item.getLon());
            }
        }
        HuntingReportHelper$ReportItemType itemType = item.getItemType();
        // The adapter lists shot, observation and not found, in that order, using the translator's
        // text for each string resource.
        ArrayList<String> typesList = new ArrayList<>();
        TranslationManager translator = reportItemHelper.translator;
        int typeTitleId = R.string.shot_game;
        typesList.add(translator.translateResource(R.string.shot_game));
        typesList.add(translator.translateResource(R.string.observation));
        typesList.add(translator.translateResource(R.string.not_found_game));
        gameType.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item_view, typesList));
        if (presenter.report.getId() != null || presenter.report.getCreatingId() != null) { //If this is not a new report
            switch (itemType) {
                case HUNT_ITEM_OBSERVED:
                    typeTitleId = R.string.observation;
                    break;
                case HUNT_ITEM_NOT_FOUND_GAME:
                    typeTitleId = R.string.not_found_game;
                    break;
                default:
                    break;
            }
            // The entry to select is found by its translated title, so this list and this lookup
            // must use the same translation.
            gameType.setSelection(typesList.indexOf(reportItemHelper.translator.translateResource(typeTitleId)));
            // This reads the type of presenter.report, not of the item passed in. An observation
            // has no weight row.
            if (presenter.report.getItemType() == HuntingReportHelper$ReportItemType.HUNT_ITEM_OBSERVED) {
                weightLayout.setVisibility(View.GONE);
            }
        }
        // The listener is attached after the initial setSelection, so the preset selection is set
        // before any user change is handled.
        gameType.setOnItemSelectedListener(new ReportItemTypeSelectionListener(this));

        String itemDirection = item.getDirection();
        ArrayList<String> directionsList = reportItemHelper.getDirectionNames();
        direction.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item_view, directionsList));
        // A brand-new report, with neither an id nor a creatingId, starts at DIRECTION_NONE.
        // Otherwise the item's direction is matched by its translated name.
        if (presenter.report.getId() != null || presenter.report.getCreatingId() != null) {
            direction.setSelection(directionsList.indexOf(directionResolver.translateResource(reportItemHelper.getDirectionResId(itemDirection))));
        } else {
            direction.setSelection(HuntingReportHelper$ReportItemDirection.DIRECTION_NONE.ordinal());
        }
        // Worked cases: report 5 with no item id (a new item on an existing report) gives GONE.
        // Report 5 with item 9 gives VISIBLE. Both ids null with creatingId 42 (a passed local
        // item) gives VISIBLE. Both ids null with no creatingId gives GONE.
        int visibility = (reportId != null && id == null) || (reportId == null && id == null && item.getCreatingId() == null) ? View.GONE : View.VISIBLE;
        removeItemButton.setVisibility(visibility);
        removeItemButton.setEnabled(isOnline());
        removeItemButton.setActivated(isOnline());
        EHAnimal animal;
        // Without an animal code, the first animal in the local database is only displayed. That
        // same choice is made again in createItemFromForm when there is no item id.
        if (item.getAnimalCode() != null) {
            animal = HuntingDb.findAnimalByCode(item.getAnimalCode());
        } else {
            List<EHAnimal> animals = HuntingDb.openSession().getEHAnimalDao().queryBuilder().list();
            animal = animals.size() != 0 ? animals.get(0) : null;
        }
        if (animal != null) {
            game.setText(animal.getName());
        }
        // The tines row is only ever made visible here and never hidden again, so its starting
        // visibility comes from the layout.
        if (reportItemHelper.requiresNumTines(item.getAnimalCode())) {
            numberOfTinesLayout.setVisibility(View.VISIBLE);
        }
        if (item.getNum() != null) {
            number.setText(item.getNum().toString());
        }
        if (item.getPerson() != null) {
            hunter.setText(item.getPerson());
        }
        if (item.getDog() != null) {
            dog.setText(item.getDog());
        }
        if (item.getStand() != null) {
            stand.setText(item.getStand());
        } else if (id == null && item.getLon().length() != 0 && item.getLat().length() != 0) {
        }
        // A tines count of 0 leaves the field empty, which createItemFromForm reads back as null.
        if (item.getNumTines() != null && item.getNumTines().intValue() != 0) {
            numberOfTines.setText(item.getNumTines().toString());
        }
        // The stored strings are shown as they are and also become the form's position. A default
        // new item has "0.0" here, which leaves the position unset.
        if (item.getLon() != null && item.getLon().length() != 0 && item.getLat() != null && item.getLat().length() != 0) {
            latitude = Double.parseDouble(item.getLat());
            longitude = Double.parseDouble(item.getLon());
            location.setText(item.getLat() + " " + item.getLon());
        }
        if (item.getWeight() != null) {
            weight.setText(item.getWeight());
        }
        if (item.getTime() != null) {
            time.setText(item.getTime());
        }
        if (item.getComment() != null) {
            comment.setText(item.getComment());
        }
        // A local item (one with a creatingId) with a local image URI shows that file. Otherwise a
        // remote URL is loaded with Picasso. With neither, the placeholder is shown and the remove
        // button is hidden.
        if (item.getCreatingId() != null && item.getImageUriString() != null) {
            newImageButton.setImageURI(Uri.parse(item.getImageUriString()));
            removeImageButton.setVisibility(View.VISIBLE);
        } else {
            String imageURL = item.getImageURL();
            if (!TextUtils.isEmpty(imageURL)) {
                Picasso.get().load(imageURL).into(newImageButton);
                removeImageButton.setVisibility(View.VISIBLE);
            } else {
                newImageButton.setImageResource(R.drawable.select_photo);
                removeImageButton.setVisibility(View.GONE);
            }
        }

        updateDogButton();
    }

    /**
     * The dog picker works online, or offline once presenter.animals has been loaded. When
     * disabled, its icon is tinted gray, and a null filter removes the tint again.
     */
    public void updateDogButton() {
        boolean enabled = isOnline() || presenter.animals != null;
        PorterDuffColorFilter filter = null;
        if (!enabled) {
            int staticDisabledDrawableColor = EasyhuntApp.appContext.getColor(R.color.medium_light_gray);
            filter = new PorterDuffColorFilter(staticDisabledDrawableColor, PorterDuff.Mode.SRC_IN);
        }
        dogButton.setEnabled(enabled);
        dogButton.setActivated(enabled);
        // mutate() gives this button its own drawable state, so the tint does not spread to other
        // views that share the same drawable resource.
        dogButton.getDrawable().mutate().setColorFilter(filter);
    }

    /** The save action and the delete button work only while online. */
    public boolean canEdit() {
        return isOnline();
    }

    /** Refreshes the views whose state depends on connectivity. */
    public void updateViews() {
        updateDogButton();
    }

    /**
     * The fragment that receives this form's result: the target fragment, or, when allowed, the
     * parent fragment if no target was set.
     */
    public androidx.fragment.app.Fragment getResultListener(boolean orParent) {
        androidx.fragment.app.Fragment target = getTargetFragment();
        return target == null && orParent ? getParentFragment() : target;
    }

    /** Closes the form, as a dialog or as a fragment on the back stack. */
    public void closeDialog(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /**
     * Closes the map-move screen, if it is on the back stack, by popping it together with
     * everything above it. Then it stores the chosen point as Mercator meters. A null point only
     * closes the screen.
     */
    public void setLocation(Point point) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.findFragmentByTag(MoveMapObjectFragment.class.getCanonicalName()) != null) {
            fm.popBackStack(MoveMapObjectFragment.class.getCanonicalName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (point != null) {
            latitude = MapHelpers.latToMercatorY(point.latitude());
            // Web Mercator x coordinate
            longitude = point.longitude() * 2.0037508342789244E07 / 180.0;
            location.setText(String.valueOf(latitude) + " " + String.valueOf(longitude));
        }
    }

    /**
     * Opens the searchable picker for users, animals, dogs or stands. Its selection comes back
     * through ReportItemSpinnerListener, which is given this fragment.
     */
    public void showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType spinnerType) {
        EHSpinnerWithSearchingDialog spinnerWithSearchingDialog = new EHSpinnerWithSearchingDialog(new ReportItemSpinnerListener(this));
        if (spinnerType == EHSpinnerWithSearchingDialog.SpinnerType.DOG) {
            Long reportId = getReportIdArg();
            if (reportId != null) {
                EHHuntingReport report = HuntingDb.findHuntingReport(reportId);
                List<EHDog> dogsList = new ArrayList<>();
                if (report != null) {
                    // Dogs already named on the stored report are listed first, with their names
                    // only, ahead of the loaded dogs.
                    for (EHHuntingReportDog dog : report.getDogsWithoutId()) {
                        dogsList.add(new EHDog(null, dog.getName(), null, null, null, null, null, null, null, null, null, null, null));
                    }
                }
                // presenter.animals must be loaded before this point. The dog button only calls
                // this method after checking that it is non-null.
                dogsList.addAll(presenter.animals);
                spinnerWithSearchingDialog.dogs = dogsList;
            } else {
                spinnerWithSearchingDialog.dogs = presenter.animals;
            }
        }
        spinnerWithSearchingDialog.spinnerType = spinnerType;
        spinnerWithSearchingDialog.show(getActivity().getSupportFragmentManager(), spinnerWithSearchingDialog.getClass().getCanonicalName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns here and leaves the current photo unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == SELECT_PHOTO_REQUEST_CODE) {
            // For a gallery pick, the returned URI is passed to the helper, and the helper's
            // photoUri is then used as the chosen image.
            photoHelper.onPhotoUri(data.getData());
            mImageUri = photoHelper.photoUri;
            newImageButton.setImageURI(mImageUri);
            removeImageButton.setVisibility(View.VISIBLE);
        } else if (requestCode == TAKE_PICTURE_REQUEST_CODE) {
            // For a camera capture, the result intent is not read, because the helper already
            // holds the target URI. Only the granted permission is revoked.
            photoHelper.revokePhotoPermission();
            mImageUri = photoHelper.photoUri;
            newImageButton.setImageURI(mImageUri);
            removeImageButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's options menu is used only when no custom done text was given. With done
        // text, onViewCreated puts the save action on the fragment's own toolbar instead.
        setHasOptionsMenu(TextUtils.isEmpty(getArgs().getString(ACTION_DONE_TEXT_ARG)));
        EHHuntingReportItem intentItem = getReportItemArg();
        // A passed item is edited locally: it becomes presenter.report as it is, and nothing is
        // loaded from the server.
        if (intentItem != null) {
            presenter = new HuntingReportPresenter();
            // A pending-upload sync is started whenever the local database has no stands for the
            // team. The same check runs again in the other branch.
            if (HuntingDb.findStandsOfTeam().size() == 0) {
                EasyhuntApp.syncManager.syncPendingUploads();
            }
            presenter.report = intentItem;
        } else {
            Long id = getItemIdArg();
            Long reportId = getReportIdArg();

            Point point = null;
            if (getArgs().containsKey(LONGITUDE_ARG) && getArgs().containsKey(LATITUDE_ARG)) {
                double lon = getArgs().getDouble(LONGITUDE_ARG);
                double lat = getArgs().getDouble(LATITUDE_ARG);
                point = Point.fromLngLat(lon, lat);
            }
            presenter = new HuntingReportPresenter();
            if (HuntingDb.findStandsOfTeam().size() == 0) {
                EasyhuntApp.syncManager.syncPendingUploads();
            }
            // When both ids are given, the item is fetched from the server. Any earlier fetch is
            // cancelled first so that only one callback stays active, and presenter.report is not
            // set in this branch.
            if (id != null && reportId != null) {
                if (presenter.itemCallback != null) {
                    presenter.itemCallback.cancel();
                }
                presenter.itemCallback = new ItemLoadCallback(presenter, 1);
                presenter.startLoading();
                ItemLoadCallback itemLoadCallback = presenter.itemCallback;
                ApiClient dataManager = (ApiClient) presenter.networkHelper;
                ConsumerErrorHandlingCallback errorHandlingCallback = new ConsumerErrorHandlingCallback(dataManager, itemLoadCallback,
                        new SetReportIdConsumer(reportId), new ReportItemFunction(id));
                RequestUtilsKt.enqueueCall(new QueryIdRangeCallable(dataManager, reportId, id), errorHandlingCallback, itemLoadCallback);
            } else {
                // Without ids, or with only a report id, a default entry is built: no direction,
                // the current user as hunter, SHOOTING, a count of 1 and the current time.
                EHHuntingReportItem item = new EHHuntingReportItem();
                item.setDirection("");
                item.setReportId(reportId);
                item.setPerson(HuntingDb.findUserByUsernameOrEmail(AppPreferences.getUsername()).getFullName());
                item.setType("SHOOTING");
                item.setNum(new Long(1));

                if (point != null) {
                    double lon = point.longitude();
                    List list = MapHelpers.markerViewIds;
                    // The map point is stored as Mercator meters, using the same conversion as
                    // setLocation.
                    item.setLon(String.valueOf(lon * 2.0037508342789244E07 / 180.0));
                    item.setLat(String.valueOf(MapHelpers.latToMercatorY(point.latitude())));
                    if (HuntingDb.findStandsOfTeam().size() != 0) {
                        EHStand nearestStand = null;
                        // The starting value of 101 means only stands within 100 meters can win.
                        // Among those, the nearest one is picked.
                        double distance = 101.0;
                        // Pick the closest stand within 100 meters of the point
                        for (EHStand stand : HuntingDb.findStandsOfTeam()) {
                            Point position = MapHelpers.mercatorToPoint(stand.getPosition().getLatitude(), stand.getPosition().getLongitude());
                            // Stand positions are converted from Mercator to degrees before the
                            // distance check. A stand whose position converts to null gets a
                            // distance of -1, which passes both checks.
                            double d = position != null ? MapHelpers.createLocation(point.latitude(), point.longitude()).distanceTo(MapHelpers.createLocation(position.latitude(), position.longitude())) : -1.0f;
                            if (d <= 100.0 && d < distance) {
                                distance = d;
                                nearestStand = stand;
                            }
                        }
                        if (nearestStand != null) {
                            item.setStand(nearestStand.getStandTitle());
                        }
                    }
                } else {
                    item.setLon("0.0");
                    item.setLat("0.0");
                }

                // The time is formatted with the shared time format in the system time zone.
                DateTime now = DateTime.now(DateFormatUtils.getSystemTimeZone());
                item.setTime(DateFormatUtils.printDateTime(now, DateFormatUtils.timeFormat.withZone(DateFormatUtils.getSystemTimeZone())));
                presenter.report = item;
            }
        }

        // presenter.report must be set before attaching, because every branch above fills it. The
        // event bus registration here is undone in onDestroy.
        presenter.attach(this, getLifecycle());
        EasyhuntApp.eventBus.register(this);
    }

    public Menu optionsMenu;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The same save menu that onViewCreated inflates into the fragment's own toolbar. Its
        // titles are translated.
        inflater.inflate(R.menu.menu_save, menu);
        dialogHelper.translateMenu(menu);
        this.optionsMenu = menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hunting_report_item_create, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are released here, so no method that touches them may run after this
        // point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in onCreate, so position-change events stop reaching
        // this fragment.
        EasyhuntApp.eventBus.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save action is handled here. Returning false for anything else lets other
        // handlers receive it.
        if (item.getItemId() != R.id.action_save) {
            return false;
        }
        EHHuntingReportItem intentItem = getReportItemArg();
        Long itemId = getItemIdArg();
        Long reportId = getReportIdArg();
        if (reportId != null && itemId != null) { //Update existing report item
            HuntingReportPresenter itemPresenter = presenter;
            if (itemPresenter.isAttached()) {
                // The presenter's view is this fragment, attached in onCreate. A detached
                // presenter means the save does nothing, but it still returns true.
                EHHuntingReportItem reportItem = ((HuntingReportItemCreateFragment) itemPresenter.view).createItemFromForm();
                // The id is taken from the item loaded from the server, not from the argument.
                reportItem.setId(itemPresenter.report.getId());
                if (itemPresenter.updateCallback != null) {
                    itemPresenter.updateCallback.cancel();
                }
                itemPresenter.updateCallback = new ReportUpdateCallback(itemPresenter);
                itemPresenter.startLoading();
                String imageUriString = reportItem.getImageUriString();
                Long itemReportId = reportItem.getReportId();
                Uri imageUri = imageUriString != null ? Uri.parse(imageUriString) : null;
                ReportUpdateCallback updateCallback = itemPresenter.updateCallback;
                ((ApiClient) itemPresenter.networkHelper).saveHuntingReportItem(itemReportId, reportItem, imageUri, Boolean.FALSE, updateCallback);
            }
        } else if (reportId != null && itemId == null) { //Add a new report item to existing report
            HuntingReportPresenter itemPresenter = presenter;
            if (itemPresenter.isAttached()) {
                // The new item carries the argument's report id and a null id. The upload flag is
                // true here and false in the update branch.
                EHHuntingReportItem reportItem = ((HuntingReportItemCreateFragment) itemPresenter.view).createItemFromForm();
                if (itemPresenter.submitCallback != null) {
                    itemPresenter.submitCallback.cancel();
                }
                itemPresenter.submitCallback = new ReportSubmitCallback(itemPresenter, reportItem);
                itemPresenter.startLoading();
                String imageUriString = reportItem.getImageUriString();
                Long itemReportId = reportItem.getReportId();
                Uri imageUri = imageUriString != null ? Uri.parse(imageUriString) : null;
                ReportSubmitCallback submitCallback = itemPresenter.submitCallback;
                ((ApiClient) itemPresenter.networkHelper).saveHuntingReportItem(itemReportId, reportItem, imageUri, Boolean.TRUE, submitCallback);
            }
        } else if (getResultListener(true) != null) {
            // With no report id, nothing is sent to the server. The form is returned as JSON to
            // the target fragment, or to the parent if no target was set.
            EHHuntingReportItem reportItem = createItemFromForm();
            Intent data = new Intent();
            data.putExtra(EXTRA_REPORT_ITEM, new Gson().toJson(reportItem));
            // A passed item comes back with code 3002. A brand-new entry comes back with code
            // 3001. With only an item id, no result is delivered, but the change event is still
            // posted.
            if (intentItem != null) {
                getResultListener(true).onActivityResult(3002, Activity.RESULT_OK, data);
            } else if (reportId == null && itemId == null && intentItem == null) {
                getResultListener(true).onActivityResult(3001, Activity.RESULT_OK, data);
            }
            EasyhuntApp.eventBus.post(new ReportItemsChangedEvent());
        }
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Toolbar toolbar = null;
        if (getActivity() instanceof EHCommonActivity) {
            toolbar = ((EHCommonActivity) getActivity()).getToolbar();
        }
        // The save item in the activity toolbar follows connectivity.
        MenuItemUtils.setItemState(toolbar, R.id.action_save, true, isOnline());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding must happen before presenter.onAttach, in case the presenter fills the views
        // from there.
        unbinder = ButterKnife.bind(this, view);
        presenter.onAttach();

        // Without done text, the fragment's app bar is hidden and the save action comes from the
        // activity's options menu.
        if (TextUtils.isEmpty(getArgs().getString(ACTION_DONE_TEXT_ARG))) {
            appbar.setVisibility(View.GONE);
        } else {
            toolbar.inflateMenu(R.menu.menu_save);
            if (!TextUtils.isEmpty(getArgs().getString(ACTION_DONE_TEXT_ARG))) {
                View actionView = toolbar.findViewById(R.id.action_save);
                if (actionView instanceof TextView) {
                    TextView actionTextView = (TextView) actionView;
                    actionTextView.setText(getArgs().getString(ACTION_DONE_TEXT_ARG));
                }
            }
            if (toolbar != null) {
                // Posted so that the save item's state and colors are applied after the toolbar
                // has laid out its menu.
                ToolbarVisibilityUpdater updater = new ToolbarVisibilityUpdater(toolbar, R.id.action_save, true, isOnline(), R.color.white, R.color.dark_gray);
                toolbar.post(updater);
            }
            // Clicks on the fragment's own toolbar are routed through ObjectCallbackWrapper, which
            // is given this fragment.
            toolbar.setOnMenuItemClickListener(new ObjectCallbackWrapper(this));
        }
        int width = getResources().getInteger(R.integer.stand_photo_width);
        int height = getResources().getInteger(R.integer.stand_photo_height);
        // The helper is created here with the size given in the stand-photo integer resources, so
        // onActivityResult can only use it once the view exists.
        photoHelper = new PhotoCaptureHelper(width, height);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The back arrow and the translated title are set only when this fragment's menu becomes
        // visible, and only inside the app's common activity type.
        if (!isMenuVisible()) {
            return;
        }

        if (getActivity() instanceof EHCommonActivity) {
            ((EHCommonActivity) getActivity()).setBackArrowVisible(true);
        }
        String huntingItemTitle = getString(R.string.hunting_item_title);
        if (getActivity() instanceof EHCommonActivity) {
            ((EHCommonActivity) getActivity()).setToolbarTitle(dialogHelper.translateText(huntingItemTitle));
        }
    }

    @OnClick({
            R.id.back_image_button,
            R.id.remove_image,
            R.id.stand_button,
            R.id.hunter_button,
            R.id.game_button,
            R.id.dog_button,
            R.id.location_value,
            R.id.remove_report_item_button,
            R.id.image_button_value
    })
    public void onButtonClick(View button) {
        switch (button.getId()) {
            case R.id.remove_report_item_button:
                EHHuntingReportItem intentItem = getReportItemArg();
                // A passed local item is removed by returning code 3003 with its creatingId. No
                // confirmation is asked and nothing is sent to the server.
                if (intentItem != null) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_ITEM_CREATE_ID, intentItem.getCreatingId());
                    getResultListener(true).onActivityResult(3003, Activity.RESULT_OK, data);
                    EasyhuntApp.eventBus.post(new ReportItemsChangedEvent());
                } else {
                    Long id = getItemIdArg();
                    Long reportId = getReportIdArg();
                    // A server item needs both ids and is deleted only after the user confirms.
                    // With any other mix of arguments, the button does nothing.
                    if (reportId != null && id != null) {
                        HuntingReportPresenter itemPresenter = presenter;
                        if (itemPresenter.isAttached()) {
                            HuntingReportItemCreateFragment reportItemView = (HuntingReportItemCreateFragment) itemPresenter.view;
                            FragmentManager fragmentManager = reportItemView.getFragmentManager();
                            // A fixed tag lets an existing confirmation dialog be found and reused
                            // instead of building a second one.
                            String dialogTag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteReportItemEvent");
                            if (fragmentManager != null) {
                                SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(dialogTag);
                                if (dialog == null) {
                                    dialog = SimpleDialog.newWithButtons(reportItemView.getString(R.string.dialog_delete_hunting_report_item_title),
                                            reportItemView.getString(R.string.dialog_delete_Hunting_report_item_message),
                                            reportItemView.getString(R.string.ok_button),
                                            reportItemView.getString(R.string.cancel_button), -1, new DeleteReportItemAnswer(reportItemView));
                                    // The confirmation dialog is built to follow connectivity like
                                    // the other online-only actions.
                                    dialog.markOfflineDisabled();
                                }
                                dialog.show(fragmentManager, dialogTag);
                            }
                        }
                    }
                }
                break;
            case R.id.back_image_button:
                closeDialog(false);
                break;
            case R.id.remove_image:
                mImageUri = null;
                newImageButton.setImageResource(R.drawable.select_photo);
                removeImageButton.setVisibility(View.GONE);
                break;
            case R.id.hunter_button:
                showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.USER);
                break;
            case R.id.game_button:
                showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.GAME);
                break;
            case R.id.dog_button:
                // Until the dogs are loaded, a tap starts the team's participant load and does not
                // open the picker. The picker opens on a tap made after presenter.animals has been
                // filled.
                if (presenter.animals == null) {
                    HuntingReportPresenter itemPresenter = presenter;
                    if (itemPresenter.participantsCallback != null) {
                        itemPresenter.participantsCallback.cancel();
                    }
                    itemPresenter.participantsCallback = new ParticipantsLoadCallback(itemPresenter, 1);
                    itemPresenter.startLoading();
                    ApiClient dataManager = EasyhuntApp.syncManager;
                    int teamId = AppPreferences.getTeamId();
                    ParticipantsLoadCallback dogsLoadCallback = itemPresenter.participantsCallback;
                    ConsumerErrorHandlingCallback errorHandlingCallback = new ConsumerErrorHandlingCallback(dataManager, dogsLoadCallback, null, null);
                    RequestUtilsKt.enqueueCall(new IntCallable(dataManager, teamId), errorHandlingCallback, dogsLoadCallback);
                } else {
                    showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.DOG);
                }
                break;
            case R.id.stand_button:
                showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.STAND);
                break;
            case R.id.location_value:
                // The map-move screen opens at a starting point chosen in this order: the form's
                // position, then the stored item's position (both converted from Mercator to
                // degrees), and then the device location. If none is available it may stay null.
                EHHuntingReportItem reporterItem = presenter.report;
                Point currentPosition = null;
                if (latitude != 0 && longitude != 0) {
                    currentPosition = MapHelpers.mercatorToPoint(latitude, longitude);
                } else if ((Double.parseDouble(reporterItem.getLat()) != 0 && Double.parseDouble(reporterItem.getLon()) != 0)) {
                    currentPosition = MapHelpers.mercatorToPoint(Double.parseDouble(reporterItem.getLat()), Double.parseDouble(reporterItem.getLon()));
                } else {
                    Location locationById = MapConstants.styleHelper.getLocation();
                    if (locationById != null) {
                        currentPosition = Point.fromLngLat(locationById.getLongitude(), locationById.getLatitude());
                    }
                }
                if (getActivity() instanceof MapActivity) {
                    MoveMapObjectFragment moveMapObjectFragment = new MoveMapObjectFragment();
                    if (getActivity() != null) {
                        moveMapObjectFragment.reportHandlerClass = HuntingReportItemCreateFragment.class;
                        moveMapObjectFragment.reportHandlerArg = null;
                        moveMapObjectFragment.initialPoint = currentPosition;
                        moveMapObjectFragment.reportHandlerTag = null;
                        DialogUtils.showOnBackStack(getActivity().getSupportFragmentManager(), moveMapObjectFragment, "k5.e");
                    }
                    // Inside the map activity this form is hidden while the map is used.
                    // onEventMainThread shows it again when the item's position changes.
                    if (getView() != null)
                        getView().setVisibility(View.GONE);
                } else {
                    MoveMapObjectFragment moveMapObjectFragment = new MoveMapObjectFragment();
                    if (getActivity() != null) {
                        moveMapObjectFragment.reportHandlerClass = HuntingReportItemCreateFragment.class;
                        moveMapObjectFragment.reportHandlerArg = null;
                        moveMapObjectFragment.initialPoint = currentPosition;
                        moveMapObjectFragment.reportHandlerTag = null;
                        DialogUtils.showOnBackStack(getActivity().getSupportFragmentManager(), moveMapObjectFragment, MoveMapObjectFragment.class.getCanonicalName());
                    }
                }
                break;
            case R.id.image_button_value:
                if (getContext() != null) {
                    PopupMenu popupMenu = new PopupMenu(getContext(), newImageButton);
                    popupMenu.inflate(R.menu.menu_get_photo);
                    popupMenu.setOnMenuItemClickListener(new ReportItemMenuListener(this));
                    Menu menu = popupMenu.getMenu();
                    dialogHelper.translateMenu(menu);
                    popupMenu.show();
                }
                break;
            default:
                // Every id listed in @OnClick has a case above, so this line is reached only when
                // a bound id has no handler.
                throw new IllegalStateException("Unexpected value: " + button.getId());
        }
    }

    @Override
    public void navigateBack() {
        // Returning to the previous screen closes this form in the same way as the back button.
        closeDialog(false);
    }

    @Override
    public void showErrorResource(int id) {
        // The error code is used as a string resource id.
        showErrorMessage(getString(id));
    }

    @Override
    public void showLoading() {
        onLoadStarted();
    }

    @Override
    public void hideLoading() {
        onLoadFinished();
    }

    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showErrorCode(int errorCode) {
        showErrorResource(errorCode);
    }

    @Override
    public void showEmptyState() {
        // An empty result only ends loading. The form itself does not show an empty state.
        onLoadFinished();
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showErrorMessage(String str) {
        // The error dialog is skipped when the fragment is no longer attached to a context.
        if (getContext() != null) {
            DialogUtils.showErrorDialog(getContext(), getString(R.string.error_generic_title), str);
        }
    }

    /**
     * Shows the form again after the map-move screen reports a new item position. This undoes the
     * hiding done by the location button inside the map activity.
     */
    public void onEventMainThread(HuntingReportEvents$ReportItemPositionWasChanged updateMarkerEvent) {
        if (getView() != null)
            getView().setVisibility(View.VISIBLE);
    }

    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Created in onViewCreated and used by onActivityResult and, through the photo menu listener,
     * by the photo picker.
     */
    public PhotoCaptureHelper photoHelper;
    /**
     * Created in onCreate on every path. Its report field is set directly in onCreate for local
     * and default items, and not set there when the item is loaded from the server.
     */
    public HuntingReportPresenter presenter;

    /**
     * Shown only for animals that need a tines count. It is read and written as text.
     */
    @BindView(R.id.number_of_tines)
    public EditText numberOfTines;
    @BindView(R.id.numberOfTinesLayout)
    public LinearLayout numberOfTinesLayout;
    @BindView(R.id.comment)
    public EditText comment;
    @BindView(R.id.time)
    public EditText time;
    @BindView(R.id.weight_layout)
    public LinearLayout weightLayout;
    @BindView(R.id.weight)
    public EditText weight;
    @BindView(R.id.image_button_value)
    public ImageButton newImageButton;

    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.number)
    public EditText number;
    @BindView(R.id.dog)
    public EditText dog;
    @BindView(R.id.hunter)
    public EditText hunter;
    @BindView(R.id.game)
    public TextView game;
    /**
     * The position in this spinner is converted to a direction value by
     * ReportTextHelper.directionFromPosition when saving.
     */
    @BindView(R.id.direction)
    public Spinner direction;
    @BindView(R.id.game_type)
    public Spinner gameType;
    @BindView(R.id.hunter_button)
    public ImageButton hunterButton;
    @BindView(R.id.game_button)
    public ImageButton gameButton;
    @BindView(R.id.dog_button)
    public ImageButton dogButton;
    @BindView(R.id.stand_button)
    public ImageButton standButton;
    @BindView(R.id.stand)
    public EditText stand;
    /**
     * Shows the position as text and opens the map-move screen when tapped.
     */
    @BindView(R.id.location_value)
    public Button location;
    @BindView(R.id.remove_image)
    public Button removeImageButton;
    /**
     * Visible only for entries that already exist, and enabled only online.
     */
    @BindView(R.id.remove_report_item_button)
    public Button removeItemButton;
}
