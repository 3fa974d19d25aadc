/*
 * Supplies the report screen's selection rows: each item string becomes a SelectionRow whose text
 * color follows whether the fragment is online when the row is built.
 */
package app.cylavel;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.feed.report.ReportFragment;

import java.util.ArrayList;
import java.util.List;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionRow;
import app.map.events.SelectionListener;

public final class ReportSpinnerAdapter extends SelectionListAdapter {

    public final ReportFragment fragment;

    public ReportSpinnerAdapter(ReportFragment fragment, List<String> items, SelectionListener clickListener) {
        super(new ArrayList(), -1, clickListener);
        this.fragment = fragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(items);
    }

    @Override
    public final SelectionRow createRow(Object item) {
        // The color is read when createRow runs: off-black when online, gray when offline.
        int colorId = fragment.isOnline() ? R.color.off_black : R.color.gray;
        return new SelectionRow((String) item, Integer.valueOf(EasyhuntApp.appContext.getColor(colorId)));
    }
}
