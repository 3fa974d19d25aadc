/*
 * Holds the add-item button row of the report form. A tap on the row or its button posts an IdPair
 * with a null item id and the report's id, while the dialog presenter is attached.
 */
package app.velvodex.adapters;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.velvodex.ui.HuntingReportCreateFragment;
import app.model.ids.IdPair;
import app.presenter.BasePresenter;
import app.reportform.ReportFormView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

public final class ReportItemButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public final ReportInfoAdapter parentAdapter;
    public final Button itemButton;

    public ReportItemButtonHolder(ReportInfoAdapter parentAdapter, View v) {
        super(v);
        this.parentAdapter = parentAdapter;
        this.itemButton = v.findViewById(R.id.item_button);
        // The row and the button share one handler, so a tap on either posts the same request.
        v.setOnClickListener(this);
        itemButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ReportInfoAdapter adapter = parentAdapter;
        BasePresenter p = adapter.dialogPresenter;
        // Read before the attachment check, so the adapter's report must be set even when nothing
        // is posted.
        Long reportId = adapter.report.getId();
        if (p.isAttached()) {
            HuntingReportCreateFragment frag = (HuntingReportCreateFragment) (ReportFormView) p.view;
            frag.getClass();
            // No item id: a new item is requested for this report
            Long id = null;
            IdPair model = new IdPair();
            model.firstId = id;
            model.secondId = reportId;
            EasyhuntApp.eventBus.post(model);
        }
    }
}
