/*
 * Handles a tap on one weather option. The tap closes the selection dialog, then turns the tapped
 * position into a value for the weather type or wind direction row and saves it through the report
 * fragment's presenter. Finally it refreshes the report list. The dialog's selectionHolder carries
 * the report row being edited in head and the owning fragment in tail.
 */
package app.map.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleSelectionRowDialog;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$WeatherItem;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$WeatherRowEnum;

import reporttext.ReportTextHelper;
import app.velvodex.adapters.ReportInfoAdapter;
import app.velvodex.ui.HuntingReportCreateFragment;
import app.velvodex.ui.LinkedQueue;

public final class WeatherOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final WeatherOptionAdapter adapter;
    public final TextView textView;
    /**
     * Set on every bind and read on click as the index of the chosen option.
     */
    public Integer position;

    public WeatherOptionViewHolder(WeatherOptionAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        this.textView = (TextView) view.findViewById(R.id.text_view_1);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v)
    {
        // dialogHost.dialog must be a SimpleSelectionRowDialog. It is dismissed before saving, so it
        // closes even when nothing is saved.
        SimpleSelectionRowDialog dialog = (SimpleSelectionRowDialog) this.adapter.dialogHost.dialog;
        dialog.dismiss();
        
        LinkedQueue q = dialog.selectionHolder;
        // Without a pending selection, nothing is saved or refreshed.
        if (q == null) {
            return;
        }

        Integer itemPosition = this.position;
        // Ordinal 0 saves a weather type and ordinal 3 saves a wind direction; other rows save
        // nothing but still refresh the list.
        int weatherEnum = ((HuntingReportHelper$WeatherRowEnum) q.head).ordinal();

        switch (weatherEnum) {
            case 0:
                HuntingReportCreateFragment fragment1 = (HuntingReportCreateFragment) q.tail;
                ReportInfoAdapter presenter1 = fragment1.reportItemsPresenter;
                // Calling getClass on a null provider throws NullPointerException, so the save is
                // not reached without a provider.
                fragment1.huntTypeProvider.getClass();
                HuntingReportHelper$WeatherItem[] types = HuntingReportHelper$WeatherItem.values();
                
                String weatherText = "";
                // The tapped position indexes the WeatherItem values, and that item's ordinal
                // picks a translation key; for example, position 2 saves "weather.sunny". A
                // position past the last value throws ArrayIndexOutOfBoundsException.
                switch (types[itemPosition].ordinal()) 
                {
                    case 0: weatherText = "weather.dry"; break;
                    case 1: weatherText = "weather.humid"; break;
                    case 2: weatherText = "weather.sunny"; break;
                    case 3: weatherText = "weather.snowing"; break;
                    case 4: weatherText = "weather.cloudy"; break;
                    case 5: weatherText = "weather.partly-cloudy"; break;
                    case 6: weatherText = "weather.wet"; break;
                }
                presenter1.saveWeatherValue(weatherText, HuntingReportHelper$WeatherRowEnum.WEATHER_TYPE);
                break;
            
            case 3:
                HuntingReportCreateFragment fragment2 = (HuntingReportCreateFragment) q.tail;
                ReportInfoAdapter presenter2 = fragment2.reportItemsPresenter;
                fragment2.huntTypeProvider.getClass();
                String direction = ReportTextHelper.getWindDirection(itemPosition);
                presenter2.saveWeatherValue(direction, HuntingReportHelper$WeatherRowEnum.WEATHER_WIND_DIRECTION);
                break;
        }

        ((HuntingReportCreateFragment) q.tail).reportItemsPresenter.notifyDataSetChanged();
    }
}
