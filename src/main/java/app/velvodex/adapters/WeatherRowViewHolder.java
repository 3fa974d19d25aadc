/*
 * Holds one weather row of the report form; a tap on its value view opens a single-choice dialog
 * for the weather type or the wind direction. The dialog's items come from the form fragment's
 * text helper. Its selection holder carries the form fragment and the selected row, so the choice
 * can go back to that form. Other rows, and taps on other views, do nothing.
 */
package app.velvodex.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.velvodex.ui.HuntingReportCreateFragment;
import app.velvodex.ui.LinkedQueue;
import app.presenter.BasePresenter;
import app.reportform.ReportFormView;
import reporttext.ReportTextHelper;
import app.weather.WeatherSelection;

import com.application.hunting.dialogs.SimpleSelectionRowDialog;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$WeatherRowEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class WeatherRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public TextView labelView;
    public TextView valueView;
    /**
     * Its adapter must be a ReportInfoAdapter and its row a weather row enum; when null, no dialog
     * opens.
     */
    public WeatherSelection selection;
    public HuntingReportHelper$WeatherRowEnum row;

    public WeatherRowViewHolder(View itemView) {
        super(itemView);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == valueView.getId()) {
            WeatherSelection current = selection;

            // Only weather type and wind direction open a list; temperature, air pressure and wind
            // speed rows are ignored here. The list kind below is then chosen from selection.row.
            if (current != null && (row == HuntingReportHelper$WeatherRowEnum.WEATHER_TYPE || row == HuntingReportHelper$WeatherRowEnum.WEATHER_WIND_DIRECTION)) {
                BasePresenter p = ((ReportInfoAdapter) current.adapter).dialogPresenter;
                if (p.isAttached()) {
                    HuntingReportCreateFragment frag = (HuntingReportCreateFragment) (ReportFormView) p.view;
                    ReportTextHelper textHelper = frag.huntTypeProvider;
                    HuntingReportHelper$WeatherRowEnum selectedRow = (HuntingReportHelper$WeatherRowEnum) current.row;
                    ArrayList items;
                    if (selectedRow == HuntingReportHelper$WeatherRowEnum.WEATHER_WIND_DIRECTION) {
                        items = textHelper.getWindDirections();
                    } else {
                        LinkedHashMap weatherTypes = textHelper.getWeatherTypes();
                        items = new ArrayList<>();
                        // Weather types are translated from their resource ids in the map's
                        // insertion order, so a map of three types yields three strings in the
                        // same order.
                        for (Integer textId : (Collection<Integer>) weatherTypes.values()) {
                            items.add(textHelper.translator.translateResource(textId.intValue()));
                        }
                    }
                    LinkedQueue holder = new LinkedQueue();
                    holder.tail = frag;
                    holder.head = selectedRow;
                    SimpleSelectionRowDialog dialog = new SimpleSelectionRowDialog();
                    dialog.items = items;
                    dialog.selectionHolder = holder;
                    // Shown on the activity's fragment manager, with the dialog class name as tag.
                    dialog.show(frag.requireActivity().getSupportFragmentManager(), "com.application.hunting.dialogs.SimpleSelectionRowDialog");
                }
            }
        }
    }

}
