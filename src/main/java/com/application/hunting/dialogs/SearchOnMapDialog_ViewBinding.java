/*
 * Connects the search view, radio group, five radio buttons and list view of the search dialog to
 * the views of its inflated layout. Each lookup passes the view id together with a description
 * naming the target field. The constructor fills the target's fields, and unbind clears them so
 * that a later unbind fails.
 */
package com.application.hunting.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

/**
 * Assigns the dialog's view fields from the inflated source view and clears them again in unbind().
 */
public class SearchOnMapDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are active; unbind sets it to null, which marks them as cleared.
     */
    public SearchOnMapDialog target;

    public SearchOnMapDialog_ViewBinding(SearchOnMapDialog target, View source) {
        this.target = target;

        // The search view is found and cast in one call, while the other fields use a separate
        // find step followed by a cast; every call gets the same id and description for the field
        // it fills.
        target.mapObjectsSearchView = (SearchView) ButterKnifeUtils.findRequiredViewAsType(source, R.id.map_objects_search_view, "field 'mapObjectsSearchView'", SearchView.class);
        target.objectTypesRadioGroup = (RadioGroup) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.object_types_radio_group, "field 'objectTypesRadioGroup'"), R.id.object_types_radio_group, "field 'objectTypesRadioGroup'", RadioGroup.class);
        target.groundsRadioButton = (RadioButton) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.grounds_radio_button, "field 'groundsRadioButton'"), R.id.grounds_radio_button, "field 'groundsRadioButton'", RadioButton.class);
        target.standsRadioButton = (RadioButton) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.stands_radio_button, "field 'standsRadioButton'"), R.id.stands_radio_button, "field 'standsRadioButton'", RadioButton.class);
        target.usersRadioButton = (RadioButton) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.users_radio_button, "field 'usersRadioButton'"), R.id.users_radio_button, "field 'usersRadioButton'", RadioButton.class);
        target.dogsRadioButton = (RadioButton) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dogs_radio_button, "field 'dogsRadioButton'"), R.id.dogs_radio_button, "field 'dogsRadioButton'", RadioButton.class);
        target.labelsRadioButton = (RadioButton) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.labels_radio_button, "field 'labelsRadioButton'"), R.id.labels_radio_button, "field 'labelsRadioButton'", RadioButton.class);
        target.foundObjectsRecyclerView = (RecyclerView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.found_objects_recycler_view, "field 'foundObjectsRecyclerView'"), R.id.found_objects_recycler_view, "field 'foundObjectsRecyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        SearchOnMapDialog target = this.target;
        // A second unbind throws here, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above already fails if unbind is
        // entered again during this call.
        this.target = null;

        // Nulling the fields stops the dialog from keeping references to views after they are torn
        // down.
        target.mapObjectsSearchView = null;
        target.objectTypesRadioGroup = null;
        target.groundsRadioButton = null;
        target.standsRadioButton = null;
        target.usersRadioButton = null;
        target.dogsRadioButton = null;
        target.labelsRadioButton = null;
        target.foundObjectsRecyclerView = null;
    }
}
