/*
 * Shows a searchable list dialog of countries, stands, dogs, users or game animals. Each entry is
 * a KeyValuePair whose key is the display text and whose value is the underlying object. Countries
 * are converted in the constructor, and the other types are loaded in onCreateDialog. The search
 * view gets a query listener built around this dialog, and filterItems replaces the adapter's
 * source with the matching pairs and refreshes the list.
 */
package com.application.hunting.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SpinnerSearchQueryListener;
import androidx.work.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHUser;

import app.adapters.ConversationItemAdapter;
import app.ui.dialogs.BaseDialogFragment;
import app.ui.dialogs.NoOpClickListener;
import app.ui.dialogs.RecyclerLayoutHelper;
import app.network.dto.CountryDto;
import app.ui.handlers.CountrySelectionListener;
import app.injection.AppComponent;
import app.map.events.KeyValuePair;
import app.database.HuntingDb;

import java.util.ArrayList;
import java.util.List;

public class EHSpinnerWithSearchingDialog extends BaseDialogFragment {

    public enum SpinnerType {
        GAME,
        USER,
        DOG,
        STAND,
        COUNTRY
    }

    /**
     * Set by either constructor and never reassigned. The country constructor stores a
     * CountrySelectionListener here, so that type must be a SpinnerResultCallback for the code to
     * compile.
     */
    public final SpinnerResultCallback callback;

    @BindView(R.id.spinner_search_view)
    SearchView spinnerSearchView;

    @BindView(R.id.found_objects_recycler_view)
    RecyclerView foundObjectsRecyclerView;

    public SpinnerType spinnerType = null;
    /**
     * When spinnerType is DOG, this must be filled before onCreateDialog runs, since that branch
     * iterates it.
     */
    public List dogs;
    public Unbinder unbinder;
    /**
     * Holds the full list of pairs; filterItems searches it and, for an empty query, hands this
     * same list to the adapter.
     */
    public ArrayList items;

    public ConversationItemAdapter adapter;
    public final SpinnerSearchQueryListener searchQueryListener = new SpinnerSearchQueryListener(this);

    public EHSpinnerWithSearchingDialog(SpinnerType type, List listItems, CountrySelectionListener listener) {
        callback = listener;
        spinnerType = type;
        items = new ArrayList();

        // The cast is unchecked, so listItems must contain only CountryDto elements or the loop
        // throws ClassCastException. Each country's name becomes the searchable key.
        for (CountryDto country : (List<CountryDto>) listItems) {
            items.add(new KeyValuePair(country.name, country));
        }
    }

    /**
     * Leaves spinnerType null and items unset. Unless spinnerType is assigned before the dialog is
     * created, onCreateDialog builds a fresh list that no branch fills, so the dialog shows
     * nothing.
     */
    public EHSpinnerWithSearchingDialog(SpinnerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Releases the ButterKnife bindings made in onCreateDialog, which nulls the bound view
        // fields.
        unbinder.unbind();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_spinner_with_searching, null);
        rootView = view;

        // Binding must happen before the listener and adapter setup below, because those steps use
        // the bound views.
        unbinder = ButterKnife.bind(this, view);

        spinnerSearchView.setOnQueryTextListener(searchQueryListener);

        SpinnerDialogHolder holder = new SpinnerDialogHolder(this);

        adapter = new ConversationItemAdapter();
        // only called for its side effects
        AppComponent.getInstance();
        // source stays null until filterItems supplies a list at the end of this method, while
        // data carries a holder that wraps this dialog.
        adapter.source = null;
        adapter.data = holder;

        RecyclerLayoutHelper.setupLinearLayout(1, foundObjectsRecyclerView);
        foundObjectsRecyclerView.setAdapter(adapter);

        // Country pairs already exist from the constructor, so only the other types are loaded
        // here, into a new list each time the dialog is created.
        if (spinnerType != SpinnerType.COUNTRY) {
            items = new ArrayList();

            if (spinnerType == SpinnerType.STAND) {
                for (EHStand stand : (List<EHStand>) HuntingDb.findStandsOfTeam()) {
                    // A stand label joins number and name, so number 12 with name North gives "12
                    // - North". An empty or null name leaves just "12".
                    String itemValue = stand.getNum();
                    if (!TextUtils.isEmpty(stand.getName())) {
                        itemValue = itemValue + " - " + stand.getName();
                    }
                    items.add(new KeyValuePair(itemValue, stand));
                }
            } else if (spinnerType == SpinnerType.DOG) {
                for (EHDog dog : (List<EHDog>) dogs) {
                    items.add(new KeyValuePair(dog.getName(), dog));
                }
            } else if (spinnerType == SpinnerType.USER) {
                for (EHUser user : (List<EHUser>) HuntingDb.findAllUsers()) {
                    items.add(new KeyValuePair(user.getFullName(), user));
                }
            } else if (spinnerType == SpinnerType.GAME) {
                for (EHAnimal animal : (List<EHAnimal>) HuntingDb.findAllAnimals()) {
                    items.add(new KeyValuePair(animal.getName(), animal));
                }
            } else if (spinnerType == SpinnerType.COUNTRY) {
                for (EHAnimal animal : (List<EHAnimal>) HuntingDb.findAllAnimals()) {
                    items.add(new KeyValuePair(animal.getName(), animal));
                }
            }
        }

        // The adapter exists by now, so this call fills the list with every item instead of
        // returning early.
        filterItems("");

        FragmentActivity activity = requireActivity();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel_button, new NoOpClickListener())
                .create();

        int dialogHorizontalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_horizontal_margin);
        int dialogVerticalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_vertical_margin);
        DialogUtils.setScreenMargins(dialog,
                dialogHorizontalMargin,
                dialogVerticalMargin,
                dialogHorizontalMargin,
                dialogVerticalMargin
        );

        return dialog;
    }

    /**
     * Matching is a case-insensitive substring test on the key. For example, the query "DEER" is
     * lowered to "deer" and keeps "Roe deer" and "Red deer" but drops "Wild boar". Pairs with a
     * null key never match a non-empty query.
     */
    public final void filterItems(String query) {

        // Queries that arrive before onCreateDialog has created the adapter are ignored.
        if (adapter == null)
            return;

        ArrayList filteredList = new ArrayList();

        if (query.length() != 0) {
            String filter = query.toLowerCase();
            for (KeyValuePair item : (ArrayList<KeyValuePair>) items) {
                if (item.key != null && item.key.toLowerCase().contains(filter)) {
                    filteredList.add(item);
                }
            }
        } else {
            // No copy is made, so the adapter shares the items list itself.
            filteredList = items;
        }

        adapter.source = filteredList;
        adapter.notifyDataSetChanged();
    }
}
