/*
 * Shows a searchable list of map objects and narrows it by either a saved search text or a saved
 * object type. onAttach stores the host's map fragment, and onCreateDialog uses it to decide
 * whether other users are listed. onCreateDialog binds the views, restores the search text and
 * radio selection from preferences, and collects grounds, stands, users, dogs and team labels into
 * one sorted list. applyFilter then copies the matching items into the adapter. The preferences
 * keys "searchOnMapTextPref" and "searchOnMapObjectTypePref" are the state shared between the two
 * restore steps and the filter.
 */
package com.application.hunting.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHLabel;
import com.application.hunting.dao.EHLabelDao;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHUser;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.MapObjectType;
import com.application.hunting.timers.SendPositionToServerService;
import com.mapbox.geojson.Point;

import app.database.HuntingDb;
import androidx.arch.core.util.Function;
import app.map.HuntingMapFragment;
import app.map.events.MapObject;
import app.map.events.MapObjectAdapter;
import search.SearchQueryListener;
import app.ui.dialogs.BaseDialogFragment;
import app.ui.dialogs.MapObjectTypePredicate;
import app.ui.dialogs.NoOpClickListener;
import app.ui.dialogs.RecyclerLayoutHelper;
import app.ui.dialogs.MapObjectComparator;
import app.ui.dialogs.TaskResultContinuation;
import app.ui.dialogs.TitleFilterPredicate;
import app.map3.MapHelpers;
import app.map3.MapHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchOnMapDialog extends BaseDialogFragment {

    /**
     * Null until onCreateDialog creates it, so an applyFilter call before then does nothing;
     * applyFilter replaces its items list on every call.
     */
    public MapObjectAdapter foundObjectsAdapter;
    /**
     * The full sorted, unfiltered list, built once in onCreateDialog; applyFilter reads it and
     * never changes it, so each filter starts again from every object.
     */
    public ArrayList foundObjects;
    /**
     * The view fields below are filled by ButterKnife.bind in onCreateDialog and set back to null
     * by unbind, so they are only usable between the two.
     */
    @BindView(R.id.map_objects_search_view)
    SearchView mapObjectsSearchView;
    @BindView(R.id.object_types_radio_group)
    RadioGroup objectTypesRadioGroup;
    @BindView(R.id.grounds_radio_button)
    RadioButton groundsRadioButton;
    @BindView(R.id.stands_radio_button)
    RadioButton standsRadioButton;
    @BindView(R.id.users_radio_button)
    RadioButton usersRadioButton;
    @BindView(R.id.dogs_radio_button)
    RadioButton dogsRadioButton;
    @BindView(R.id.labels_radio_button)
    RadioButton labelsRadioButton;
    @BindView(R.id.found_objects_recycler_view)
    RecyclerView foundObjectsRecyclerView;
    /**
     * onDestroy calls unbind on this, so it relies on onCreateDialog having run first.
     */
    public Unbinder unbinder;
    /**
     * Stays null unless the host context is a MapHost; while null, no user entries are added to
     * the list.
     */
    public HuntingMapFragment mapHelper = null;
    /**
     * One listener instance is kept per dialog so the same object can be detached and re-attached
     * around programmatic changes.
     */
    public final SearchQueryListener searchQueryListener = new SearchQueryListener(this);
    public final ObjectTypeCheckedListener objectTypeChangeListener = new ObjectTypeCheckedListener(this);


    @Override
    public final void onAttach(android.content.Context fragmentActivity) {
        super.onAttach(fragmentActivity);
        if (fragmentActivity instanceof MapHost) {
            // Runs before onCreateDialog, so the user check there already sees the map fragment.
            mapHelper = ((MapActivity) (MapHost) fragmentActivity).getMapFragment();
        }
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog below takes over the view; it is
        // kept in rootView for the base class.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_search_on_map, null);
        rootView = view;

        unbinder = ButterKnife.bind(this, view);

        // The query listener is detached while the saved text is put back, so restoring it does
        // not count as a new search; passing false also keeps it from being submitted.
        mapObjectsSearchView.setOnQueryTextListener(null);
        mapObjectsSearchView.setQuery(AppPreferences.prefs.getString("searchOnMapTextPref", null), false);
        mapObjectsSearchView.setOnQueryTextListener(searchQueryListener);

        // Needs the bound radio buttons; it detaches the checked listener itself, so restoring the
        // selection does not trigger a change.
        restoreRadioSelection();

        foundObjectsAdapter = new MapObjectAdapter(new TaskResultContinuation(this));
        foundObjectsAdapter.pendingRefresh = true;
        RecyclerLayoutHelper.setupLinearLayout(RecyclerView.VERTICAL, foundObjectsRecyclerView);
        foundObjectsRecyclerView.setAdapter(foundObjectsAdapter);
        // Every radio button of the group gets the same click listener
        SearchClearListener searchClearListener = new SearchClearListener(this);
        // Only RadioButton children get the listener; any other child view in the group is
        // skipped.
        int childCount = objectTypesRadioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = objectTypesRadioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                child.setOnClickListener(searchClearListener);
            }
        }
        // Moves focus onto the radio group instead of leaving it on the search view.
        objectTypesRadioGroup.requestFocus();

        foundObjects = new ArrayList<>();
        // Borders and game areas are both tagged GROUND, so the GROUND filter shows both kinds
        // together.
        for (EHBorder ground : HuntingDb.findBordersOfCurrentTeam()) {
            foundObjects.add(new MapObject(MapObjectType.GROUND, ground.getName(), ground));
        }
        for (EHGameArea gameArea : HuntingDb.findGameAreasOfTeam()) {
            foundObjects.add(new MapObject(MapObjectType.GROUND, gameArea.getName(), gameArea));
        }
        // A null list means no colors are hidden, so every stand is included.
        List<ColorEnum> undisplayedColors = AppPreferences.getHiddenStandsColors();
        for (EHStand stand : HuntingDb.findStandsOfTeam()) {
            ColorEnum standColor = ColorEnum.fromColorName(stand.getColor());
            if (undisplayedColors == null || !undisplayedColors.contains(standColor)) {
                // For number "12" and name "North" the title becomes "12 (North)"; a null or empty
                // name leaves just "12".
                String standTitle = stand.getNum();
                if (!TextUtils.isEmpty(stand.getName())) {
                    standTitle = new StringBuilder().append(standTitle).append(" (" + stand.getName() + ")").toString();
                }
                Point standCenter = MapHelpers.mercatorToPoint(stand.getPosition().getLatitude(), stand.getPosition().getLongitude());
                foundObjects.add(new MapObject(MapObjectType.STAND, standTitle, standCenter, null, stand));
            }
        }
        // Other users are listed only when all three conditions hold, and the signed-in username
        // is always excluded.
        if (mapHelper != null && SendPositionToServerService.running && AppPreferences.isUserPremium()) {
            for (EHUser user : HuntingDb.findUsersExcluding(AppPreferences.getUsername())) {
                foundObjects.add(MapObject.fromUser(user));
            }
        }
        for (EHDog dog : HuntingDb.findAllDogs()) {
            foundObjects.add(MapObject.fromDog(dog));
        }
        DaoSession daoSession = HuntingDb.openSession();
        EHLabelDao labelDao = daoSession.getEHLabelDao();
        // Only labels whose team id matches the team id stored in preferences are loaded.
        for (EHLabel label : labelDao.queryBuilder().where(EHLabelDao.Properties.TeamId.eq(Long.valueOf(AppPreferences.getTeamId()))).list()) {
            Point labelLocation = MapHelpers.mercatorToPoint(label.getPosition().getLatitude(), label.getPosition().getLongitude());
            String content = label.getContent();
            // Hyphens and underscores become spaces, so "feed-spot_2" is shown as "feed spot 2";
            // null content gives a null title.
            String titleText = content != null ? content.replace("-", " ").replace("_", " ") : null;
            foundObjects.add(new MapObject(MapObjectType.LABEL, titleText, labelLocation, null, label));
        }
        // Sorted once here, so each filtered subset keeps this order without sorting again.
        Collections.sort(foundObjects, new MapObjectComparator());
        // Applies the saved filter before the dialog is shown, so it opens with the list already
        // narrowed.
        applyFilter();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity()).setView(view).setCancelable(true).setNegativeButton(R.string.cancel_button, new NoOpClickListener());
        AlertDialog alertDialog = alertDialogBuilder.create();
        int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_horizontal_margin);
        int verticalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_vertical_margin);
        // The same horizontal and vertical dimension values are used on opposite sides, keeping
        // the dialog centered.
        DialogUtils.setScreenMargins(alertDialog, horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        return alertDialog;
    }

    /**
     * Text takes precedence over type: with text "oak" and type STAND saved, every object whose
     * title matches "oak" is kept whatever its type. Only with empty text does the type filter
     * apply.
     */
    public final void applyFilter() {
        if (foundObjectsAdapter != null) {
            ArrayList newItemList = new ArrayList();
            String searchString = AppPreferences.prefs.getString("searchOnMapTextPref", null);
            String searchObjectTypeString = AppPreferences.prefs.getString("searchOnMapObjectTypePref", null);
            MapObjectType searchObjectType;
            try {
                // valueOf throws for a null or unknown name, and the catch maps both to GROUND, so
                // searchObjectType is never null after this block.
                searchObjectType = MapObjectType.valueOf(searchObjectTypeString);
            } catch (Exception e) {
                searchObjectType = MapObjectType.GROUND;
            }
            Function filter = null;
            if (!TextUtils.isEmpty(searchString)) {
                // The search text is lower-cased before the predicate gets it.
                filter = new TitleFilterPredicate(searchString.toLowerCase());
            } else if(searchObjectType != null) {
                filter = new MapObjectTypePredicate(searchObjectType);
            }
            for (MapObject item : (ArrayList<MapObject>) foundObjects) {
                // The predicate returns a Boolean that is unboxed here; a null filter would keep
                // every item.
                if (filter == null || (Boolean) filter.apply(item)) {
                    newItemList.add(item);
                }
            }
            // The whole list is swapped and fully redrawn instead of updated item by item.
            foundObjectsAdapter.items = newItemList;
            foundObjectsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Mirrors applyFilter's choice in the UI: the button for the saved type is checked only when
     * there is no search text, otherwise no button is checked. For example, empty text with no
     * saved type checks the grounds button through the GROUND fallback.
     */
    public final void restoreRadioSelection() {
        String searchString = AppPreferences.prefs.getString("searchOnMapTextPref", null);
        String searchObjectTypeString = AppPreferences.prefs.getString("searchOnMapObjectTypePref", null);
        MapObjectType searchObjectType;
        try {
            searchObjectType = MapObjectType.valueOf(searchObjectTypeString);
        } catch (Exception e) {
            searchObjectType = MapObjectType.GROUND;
        }
        // Detached so the checks below are not reported as user selections; it is re-attached
        // after the last step.
        objectTypesRadioGroup.setOnCheckedChangeListener(null);
        if (TextUtils.isEmpty(searchString) && searchObjectType != null) {
            switch (searchObjectType) {
                case GROUND:
                    groundsRadioButton.setChecked(true);
                    break;
                case STAND:
                    standsRadioButton.setChecked(true);
                    break;
                case USER:
                    usersRadioButton.setChecked(true);
                    break;
                case DOG:
                    dogsRadioButton.setChecked(true);
                    break;
                case LABEL:
                    labelsRadioButton.setChecked(true);
                    break;
            }
        } else {
            objectTypesRadioGroup.clearCheck();
        }
        objectTypesRadioGroup.setOnCheckedChangeListener(objectTypeChangeListener);
    }

}
