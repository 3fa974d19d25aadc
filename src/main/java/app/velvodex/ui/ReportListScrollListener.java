/*
 * Pages the hunting report list as the user scrolls. onLoadMore asks the presenter for the next
 * page, starting after the hunts already loaded, and onIdleLoad reloads from the start.
 */
package app.velvodex.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.syledor.conversation.EndlessScrollListener;
import com.application.hunting.dao.EHHuntingYear;
import com.application.hunting.team.reports.HuntingReportListFragment;

import java.util.Iterator;

public final class ReportListScrollListener extends EndlessScrollListener {
    public final HuntingReportListFragment fragment;
    
    public ReportListScrollListener(HuntingReportListFragment fragment,
            LinearLayoutManager manager, Integer threshold) {
        super(manager, 10, threshold);
        this.fragment = fragment;
    }
    
    @Override
    public final void onLoadMore() {
        HuntingReportListPresenter presenter = this.fragment.presenter;
        // While no years are loaded nothing is paged, and the first load comes from onIdleLoad.
        if (presenter.reports.size() != 0) {
            int pageSize = 0;
            Iterator iterator = presenter.reports.iterator();
            
            while (iterator.hasNext()) {
                EHHuntingYear it = (EHHuntingYear) iterator.next();
                // The offset is the total number of hunts over all loaded years. For example, two
                // years with 4 and 6 hunts give loadReports(10).
                pageSize = pageSize + it.getHuntList().size();
            }
            
            presenter.loadReports(pageSize);
        }
        
    }
    
    @Override
    public final void onIdleLoad() {
        // Offset 0 loads from the first report.
        this.fragment.presenter.loadReports(0);
    }
}
