package app.velvodex.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ids.ConstantIdHolder;

import com.application.hunting.EasyhuntApp;

/**
 * Row of one report in the report list: its title and the counts of hunters, shot and observed
 * game. A tap on the row asks for the report to be opened, the way the list's create button asks
 * for a new one.
 */
public final class HuntingReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    public Button usersButton;
    public Button observedButton;
    public Button shotButton;
    public Long reportId;

    public HuntingReportViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        EasyhuntApp.eventBus.post(new ConstantIdHolder(reportId));
    }
}
