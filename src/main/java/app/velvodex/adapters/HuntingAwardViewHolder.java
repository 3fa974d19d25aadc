/*
 * Shows one hunting report item, an animal with a count, as an award tile and routes taps on it.
 * bind stores the item, the edit flag and the item/adapter pair, then fills the title, count,
 * icon, tint and pulsing background. onClick reads those stored fields, so bind must run before
 * the tile can react. In read-only mode a tap posts the item's id on the app event bus. In edit
 * mode it either posts the item and report ids, or opens an item-create dialog over the report
 * form fragment.
 */
package app.velvodex.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.database.HuntingDb;
import app.velvodex.ui.HuntingReportCreateFragment;
import app.injection.AppComponent;
import app.login.NetworkLoginManager;
import app.model.ids.IdPair;
import app.model.ids.SingleIdHolder;
import app.presenter.BasePresenter;
import app.reportform.ReportFormView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemType;
import com.application.hunting.ui.PulsationCircleImageView;
import android.util.Pair;
import com.google.gson.Gson;

public final class HuntingAwardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final Context context;
    /**
     * Set by bind and null until then, in which case onClick does nothing.
     */
    public EHHuntingReportItem item;
    /**
     * Unboxed in onClick and bind, so it must be non-null by the time either runs.
     */
    public Boolean editable;
    /**
     * Pairs the item being edited with the adapter that owns the report and the dialog presenter;
     * only the edit path of onClick reads it.
     */
    public Pair<EHHuntingReportItem, ReportInfoAdapter> data;
    public final ViewGroup awardLayout;
    public final TextView titleView;
    public final TextView countView;
    public final ImageView iconView;
    public final PulsationCircleImageView backgroundImageView;

    public HuntingAwardViewHolder(View itemView) {
        super(itemView);
        context = AppComponent.getInstance().getContext();
        awardLayout = itemView.findViewById(R.id.hunting_award_item);
        titleView = itemView.findViewById(R.id.award_title_text_view);
        countView = itemView.findViewById(R.id.award_count_text_view);
        iconView = itemView.findViewById(R.id.award_item_image);
        backgroundImageView = itemView.findViewById(R.id.background_award_item_image);
        // Only the award layout gets this listener, so taps elsewhere in the row do not reach
        // onClick.
        awardLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (item == null) {
            return;
        }
        // Read-only tile: post a SingleIdHolder with the item's id and stop.
        if (!editable) {
            Long id = item.getId();
            SingleIdHolder event = new SingleIdHolder();
            event.id = id;
            EasyhuntApp.eventBus.post(event);
            return;
        }
        if (data != null) {
            // data holds the report item and the owning adapter
            EHHuntingReportItem item = (EHHuntingReportItem) data.first;
            // An item that already has an id is edited by id: the pair of item id and report id
            // goes on the event bus, but only while the form presenter is attached.
            if (item.getId() != null) {
                ReportInfoAdapter adapter = (ReportInfoAdapter) data.second;
                BasePresenter presenter = adapter.dialogPresenter;
                Long itemId = item.getId();
                Long reportId = adapter.report.getId();
                if (presenter.isAttached()) {
                    ((HuntingReportCreateFragment) (ReportFormView) presenter.view).getClass();
                    IdPair model = new IdPair();
                    model.firstId = itemId;
                    model.secondId = reportId;
                    EasyhuntApp.eventBus.post(model);
                }
            } else {
                // An item without an id opens the create dialog instead. A dialog already in the
                // fragment manager under the same tag is reused; otherwise a new one is built from
                // the item.
                BasePresenter presenter = ((ReportInfoAdapter) data.second).dialogPresenter;
                if (presenter.isAttached()) {
                    HuntingReportCreateFragment fragment = (HuntingReportCreateFragment) (ReportFormView) presenter.view;
                    fragment.getClass();
                    String tag = HuntingReportItemCreateFragment.EXTRA_ITEM_CREATE_ID;
                    // A fragment found under this tag is shown as it is, without new arguments.
                    Fragment dialogFragment = fragment.getFragmentManager().findFragmentByTag("com.application.hunting.team.reports.HuntingReportItemCreateFragment");
                    if (dialogFragment == null) {
                        HuntingReportItemCreateFragment itemFragment = new HuntingReportItemCreateFragment();

                        Bundle args = new Bundle();
                        args.remove("REPORT_ITEM_ID_ARG");
                        args.remove("REPORT_ID_ARG");
                        // The item taken from data.first is serialized with Gson under
                        // REPORT_ITEM_ARG; only this JSON is passed, no id arguments.
                        args.putString("REPORT_ITEM_ARG", new Gson().toJson(item));
                        itemFragment.setArguments(args);
                        dialogFragment = itemFragment;
                    }
                    // Request code 3002 ties the dialog's result back to the form fragment as its
                    // target.
                    dialogFragment.setTargetFragment(fragment, 3002);
                    fragment.showDialogFragment(dialogFragment, "com.application.hunting.team.reports.HuntingReportItemCreateFragment");
                }
            }
        }
    }

    public void bind(EHHuntingReportItem item1, Boolean editable, Pair<EHHuntingReportItem, ReportInfoAdapter> data) {
        this.data = data;
        this.item = item1;
        this.editable = editable;
        // Editing works only online, while a read-only tile stays clickable so it can still post
        // its id. Example: editable true and offline gives enabled false.
        boolean enabled = editable ? NetworkLoginManager.getInstance().isOnline() : true;

        this.awardLayout.setClickable(enabled);

        // Unknown animal code: clears title and count, then returns before setting icon or tint,
        // so those views keep their current content.
        EHAnimal animal = HuntingDb.findAnimalByCode(item.getAnimalCode());
        if (animal == null) {
            this.titleView.setText("");
            this.countView.setText("");
            return;
        }

        this.titleView.setText(animal.getName());
        titleView.setEnabled(enabled);
        // The count is written as a plain decimal, so 3 becomes "3".
        this.countView.setText(String.format("%d", item.getNum()));
        countView.setEnabled(enabled);
        // The icon follows the item type: an eye for observed, a red crosshair for game not found,
        // and a white crosshair for any other type.
        if (item.getItemType() == HuntingReportHelper$ReportItemType.HUNT_ITEM_OBSERVED) {
            this.iconView.setImageResource(R.drawable.eye);
            this.iconView.setImageTintList(ContextCompat.getColorStateList(context, R.color.orange_button_background));
        } else if (item.getItemType() == HuntingReportHelper$ReportItemType.HUNT_ITEM_NOT_FOUND_GAME) {
            this.iconView.setImageResource(R.drawable.crosshair_red);
            int[] colors = new int[]{EasyhuntApp.appContext.getColor(R.color.button_red),
                    EasyhuntApp.appContext.getColor(R.color.button_red_disabled),
                    EasyhuntApp.appContext.getColor(R.color.button_red)};
            // ColorStateList takes the first state set that matches, so an enabled icon is
            // button_red and a disabled one is button_red_disabled.
            int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}, {android.R.attr.state_pressed}};
            ColorStateList colorStateList = new ColorStateList(states, colors);
            this.iconView.setImageTintList(colorStateList);
        } else {
            this.iconView.setImageResource(R.drawable.crosshair_white);
            this.iconView.setImageTintList(ContextCompat.getColorStateList(context, R.color.orange_button_background));
        }
        // A disabled icon draws with the disabled color of its tint list, for example the disabled
        // red for a game-not-found item while offline.
        iconView.setEnabled(enabled);
        // Only game-not-found items turn the pulsating flag on. The invalidate redraws the background
        // with the flag applied.
        if (item1.getItemType() == HuntingReportHelper$ReportItemType.HUNT_ITEM_NOT_FOUND_GAME) {
            this.backgroundImageView.animating = Boolean.TRUE;
            this.backgroundImageView.invalidate();
        } else {
            this.backgroundImageView.animating = Boolean.FALSE;
            this.backgroundImageView.invalidate();
        }
    }
}
