/*
 * Fills and clears SearchFragment's four bound view fields for ButterKnife. The constructor looks
 * up each view in the inflated layout by id and casts it to the field's type, failing if a view is
 * missing or has the wrong type; the quoted field names go into that error. unbind nulls the
 * fields and its own target.
 */
package com.application.hunting.feed.search;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class SearchFragment_ViewBinding implements Unbinder {

    /**
     * Doubles as the bound flag: it is non-null from construction until unbind.
     */
    public SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;
        target.searchView = (SearchView) ButterKnifeUtils.findRequiredViewAsType(source, R.id.users_search_view, "field 'searchView'", SearchView.class);
        target.searchFieldsRadioGroup = (RadioGroup) ButterKnifeUtils.castRequiredView(ButterKnifeUtils.findRequiredView(source, R.id.search_fields_radio_group, "field 'searchFieldsRadioGroup'"), R.id.search_fields_radio_group, "field 'searchFieldsRadioGroup'", RadioGroup.class);
        target.nameRadioButton = (RadioButton) ButterKnifeUtils.castRequiredView(ButterKnifeUtils.findRequiredView(source, R.id.name_radio_button, "field 'nameRadioButton'"), R.id.name_radio_button, "field 'nameRadioButton'", RadioButton.class);
        target.recyclerView = (UltimateRecyclerView) ButterKnifeUtils.castRequiredView(ButterKnifeUtils.findRequiredView(source, R.id.found_objects_recycler_view, "field 'recyclerView'"), R.id.found_objects_recycler_view, "field 'recyclerView'", UltimateRecyclerView.class);
    }

    @Override
    public final void unbind() {
        SearchFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.searchView = null;
        target.searchFieldsRadioGroup = null;
        target.nameRadioButton = null;
        target.recyclerView = null;
    }
}
