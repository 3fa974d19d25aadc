package search;

import android.widget.RadioGroup;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.search.SearchFragment;

/**
 * Runs the people search again when another field (name, email, city) is checked, and keeps the
 * search for the next visit.
 */
public final class FieldsCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final SearchFragment fragment;

    public FieldsCheckedListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SearchParams params = fragment.presenter.buildSearchParams();
        AppPreferences.putJsonPref(params, "searchRequestPref");
        fragment.presenter.applySearch(params);
    }
}
