/*
 * A TextWatcher whose behavior depends on mode and on the type of its target. In mode 0 the target
 * is a PostFeedFragment: after each edit, the post menu item is enabled or disabled according to
 * canSubmit(). In any other mode the target is a WeatherRowViewHolder, and each change is saved
 * through the adapter held by the row's selection. Each mode ignores the callback that belongs to
 * the other.
 */
package com.application.hunting.fragments.feed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import com.application.hunting.team.reports.helpers.HuntingReportHelper$WeatherRowEnum;
import app.velvodex.adapters.ReportInfoAdapter;
import app.velvodex.adapters.WeatherRowViewHolder;
import app.weather.WeatherSelection;

public final class TextChangeWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public TextChangeWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {}

    // Mode 0 watches the post text, any other mode a weather row
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mode == 0) {
            return;
        }
        WeatherRowViewHolder holder = (WeatherRowViewHolder)target;
        WeatherSelection selection = holder.selection;

        // Text is saved only when the row has a selection and is neither the weather-type row nor
        // the wind-direction row. Each change saves the full current text, not only the edited
        // part.
        if (selection != null &&
                holder.row != HuntingReportHelper$WeatherRowEnum.WEATHER_TYPE &&
                holder.row != HuntingReportHelper$WeatherRowEnum.WEATHER_WIND_DIRECTION) {
            String stringValue = String.valueOf(s);
            ReportInfoAdapter adapter = (ReportInfoAdapter) selection.adapter;

            adapter.saveWeatherValue(stringValue, (HuntingReportHelper$WeatherRowEnum) selection.row);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (mode != 0) {
            return;
        }
        PostFeedFragment fragment = (PostFeedFragment)target;

        MenuItem menuItem = fragment.postMenuItem;

        // Nothing happens until postMenuItem is set, and canSubmit() is not called in that case.
        if (menuItem != null) {
            menuItem.setEnabled(fragment.canSubmit());
        }
    }
}
