/*
 * Backs a select-all header on the users tab of ReportInfoAdapter. A click on the header or add
 * button opens a name-entry dialog on the report fragment. A click on the select-all row or box
 * replaces the report's hunters or dogs with all candidates, or clears them, then calls the
 * adapter's setTab so rows and flags are rebuilt. Which list is affected depends on selectAllType,
 * which onBindViewHolder sets before any click.
 */
package app.velvodex.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.velvodex.ui.HuntingReportCreateFragment;
import app.presenter.BasePresenter;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.EnterTextDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.team.reports.adapters.HuntingReportEditingAdapter$SelectAllHeaderType;

public final class SelectAllViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ReportInfoAdapter adapter;
    public final TextView titleView;
    public final Button addButton;
    public final ViewGroup headerLayout;
    public final ViewGroup selectAllLayout;
    public final CheckBox selectAllCheckBox;
    public final TextView selectAllTextView;
    /**
     * Set on each bind: SELECT_ALL_USERS for the header at position 0, SELECT_ALL_DOGS for the
     * other header.
     */
    public HuntingReportEditingAdapter$SelectAllHeaderType selectAllType;

    public SelectAllViewHolder(ReportInfoAdapter adapter,
                               View itemView) {
        super(itemView);

        this.adapter = adapter;

        this.titleView = itemView.findViewById(R.id.title_text_view);
        this.addButton = itemView.findViewById(R.id.add_button);
        this.headerLayout = itemView.findViewById(R.id.header_layout);
        this.selectAllLayout = itemView.findViewById(R.id.select_all_layout);
        this.selectAllCheckBox = itemView.findViewById(R.id.all_check_box);
        this.selectAllTextView = itemView.findViewById(R.id.all_text_view);

        this.headerLayout.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.selectAllLayout.setOnClickListener(this);
        this.selectAllCheckBox.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The header and the add button share one action.
        if (v.getId() == this.headerLayout.getId() || v.getId() == this.addButton.getId()) {
            // Ask for a name to add by hand.
            BasePresenter presenter = this.adapter.dialogPresenter;
            // 1 for the users header, 0 for dogs; the XOR with 1 below flips it, so the dialog's
            // request code is 0 for users and 1 for dogs, letting the target fragment tell which
            // list the typed name is for.
            int usersSelected = this.selectAllType == HuntingReportEditingAdapter$SelectAllHeaderType.SELECT_ALL_USERS ? 1 : 0;
            // Nothing opens unless the presenter has a view attached, and that view must be a
            // HuntingReportCreateFragment for the cast.
            if (presenter.isAttached()) {
                Fragment fragment = (HuntingReportCreateFragment) presenter.view;
                FragmentManager fragmentManager = fragment.getFragmentManager();
                String dialogTag = EnterTextDialog.TAG;
                String tag = "com.application.hunting.dialogs.f".concat("_HuntingReportEnterName");
                if (fragmentManager != null) {
                    // A dialog already registered under the tag is shown again rather than
                    // building a second one; only a new dialog gets arguments and a target.
                    EnterTextDialog dialog = (EnterTextDialog) fragmentManager.findFragmentByTag(tag);
                    if (dialog == null) {
                        String title = fragment.getString(R.string.text_by_name);
                        String okText = fragment.getString(R.string.ok_button);
                        String cancelText = fragment.getString(R.string.cancel_button);
                        dialog = new EnterTextDialog();
                        // Arguments carry the translated title and button captions, with an empty
                        // starting text.
                        Bundle bundle = SimpleDialog.createArgs(title, -1, "", okText, cancelText);
                        bundle.putSerializable("TEXT", "");
                        dialog.setArguments(bundle);
                        dialog.setTargetFragment(fragment, usersSelected ^ 1);
                    }
                    dialog.show(fragmentManager, tag);
                }
            }
        } else if (v.getId() == this.selectAllLayout.getId() || v.getId() == this.selectAllCheckBox.getId()) {

            // A click on the box toggles it before this listener runs, so only clicks on the
            // surrounding row toggle it here.
            if (v.getId() != this.selectAllCheckBox.getId())
                this.selectAllCheckBox.setChecked(!this.selectAllCheckBox.isChecked());

            if (this.selectAllType == HuntingReportEditingAdapter$SelectAllHeaderType.SELECT_ALL_USERS) {
                // The list is cleared first, so checking adds each candidate once and unchecking
                // leaves at most the booking owner's entries.
                this.adapter.report.getHunters().clear();
                if (this.selectAllCheckBox.isChecked()) {
                    for (EHUser user : this.adapter.users) {
                        EHHuntingReportMember reportMember = new EHHuntingReportMember();
                        reportMember.setReportId(this.adapter.report.getId());
                        reportMember.setId(user.getId());
                        reportMember.setFullName(user.getFullName());
                        this.adapter.report.getHunters().add(reportMember);
                    }
                } else {
                    // The booking owner stays in the report.
                    if (this.adapter.report.getBookingOwnerId() != null ||
                            this.adapter.report.getBookingOwnerName() != null) {
                        // Runs only when the report names an owner by id or name; each candidate
                        // user matching the owner's id, or failing that the owner's full name, is
                        // added back.
                        for (EHUser user : this.adapter.users) {
                            if ((user.getId() != null && user.getId().equals(this.adapter.report.getBookingOwnerId())) ||
                                    user.getFullName().equals(this.adapter.report.getBookingOwnerName())) {
                                EHHuntingReportMember reportMember = new EHHuntingReportMember();
                                reportMember.setReportId(this.adapter.report.getId());
                                reportMember.setId(user.getId());
                                reportMember.setFullName(user.getFullName());
                                this.adapter.report.getHunters().add(reportMember);
                            }
                        }
                    }
                }
            } else {
                // Dogs have no owner rule, so unchecking leaves the report with no dogs.
                this.adapter.report.getDogs().clear();
                if (this.selectAllCheckBox.isChecked()) {
                    for (EHDog dog : this.adapter.dogs) {
                        EHHuntingReportDog reportDog = new EHHuntingReportDog();
                        reportDog.setReportId(this.adapter.report.getId());
                        reportDog.setId(dog.getId());
                        reportDog.setName(dog.getName());
                        this.adapter.report.getDogs().add(reportDog);
                    }
                }
            }

            // Rebuilds the rows and recomputes allUsersSelected and allDogsSelected from the
            // changed report, then refreshes every row.
            this.adapter.setTab(this.adapter.tabType);
        }
    }
}
