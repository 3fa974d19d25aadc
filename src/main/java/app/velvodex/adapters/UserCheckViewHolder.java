/*
 * Backs one user or dog row on the users tab. bind shows the name, checked state and avatar, and a
 * click adds or removes that entry in the adapter's report. After each click the adapter's setTab
 * rebuilds the rows and select-all flags, so the header boxes follow the new counts. The booking
 * owner cannot be unchecked.
 */
package app.velvodex.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;


import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHUser;
import com.squareup.picasso.Picasso;

/**
 * Represents the view element of a user or dog in the user/dog list.
 *
 */
public final class UserCheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CheckBox checkBox;
    public final ReportInfoAdapter adapter;
    public final TextView nameView;
    public final ImageView avatarView;
    /**
     * An EHUser or EHDog set by bind; onClick branches on its type and leaves the report alone for
     * any other type.
     */
    public Object item;

    /**
     * Creates an instance UserCheckViewHolder.
     *
     * @param adapter the list adapter this ViewHolder is represented in.
     * @param itemView the layout of this ViewHolder class.
     */
    public UserCheckViewHolder(ReportInfoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.checkBox = itemView.findViewById(R.id.user_check_box);
        this.avatarView = itemView.findViewById(R.id.user_image_view);
        this.nameView = itemView.findViewById(R.id.user_text_view);

        // The whole row and the box both toggle the selection.
        itemView.findViewById(R.id.user_check_box_root_layout).setOnClickListener(this);
        this.checkBox.setOnClickListener(this);
    }

    /**
     * Handles onClick event on the check box or it's frame.
     *
     * @param v the entity which caused the event.
     */
    @Override
    public final void onClick(View v) {
        // The box toggles itself before this listener runs; clicks on the row toggle it here.
        if (v.getId() != this.checkBox.getId())
            this.checkBox.setChecked(!this.checkBox.isChecked());

        if (this.item instanceof EHUser) {
            EHUser user = (EHUser) this.item;
            if (this.checkBox.isChecked()) {
                boolean isMember;
                // Looked up by id, or by full name when the id is null, so checking an existing
                // member adds no duplicate.
                if (user.getId() != null) {
                    isMember = this.adapter.report.isContainMember(user.getId());
                } else {
                    isMember = this.adapter.report.isContainMember(user.getFullName());
                }

                if (!isMember) {
                    EHHuntingReportMember reportMember = new EHHuntingReportMember();
                    reportMember.setId(user.getId());
                    reportMember.setFullName(user.getFullName());
                    this.adapter.report.getHunters().add(reportMember);
                }
            } else {
                // The booking owner can not be removed from the report.
                if ((user.getId() != null && user.getId().equals(this.adapter.report.getBookingOwnerId())) ||
                        user.getFullName().equals(this.adapter.report.getBookingOwnerName())) {
                    // Re-checking the box undoes the click, and the report is not touched.
                    this.checkBox.setChecked(true);
                } else {
                    // Removal uses the same id-or-name key as the lookup; dogs below follow the
                    // same rule with their name.
                    if (user.getId() != null) {
                        this.adapter.report.removeMemberById(user.getId());
                    } else {
                        this.adapter.report.removeMemberByName(user.getFullName());
                    }
                }
            }
        } else if (this.item instanceof EHDog) {
            EHDog dog = (EHDog) this.item;
            if (this.checkBox.isChecked()) {
                EHHuntingReportDog reportDog = new EHHuntingReportDog();
                reportDog.setId(dog.getId());
                reportDog.setName(dog.getName());
                this.adapter.report.getDogs().add(reportDog);
            } else {
                if (dog.getId() != null) {
                    this.adapter.report.removeDogById(dog.getId());
                } else {
                    this.adapter.report.removeDogByName(dog.getName());
                }
            }
        }

        // setTab re-binds every row from the report, so the box state shown afterwards comes from
        // the report.
        this.adapter.setTab(this.adapter.tabType);
    }

    /**
     * Bind an item to the ViewHolder.
     *
     * @param item the item to show.
     * @param checked  the checked state of the item.
     */
    public final void bind(Object item, Boolean checked) {
        // name stays null when the item is neither user nor dog.
        String name = null;
        String avatarUrl = null;
        this.item = item;
        if (item instanceof EHUser) {
            EHUser user = (EHUser) item;
            avatarUrl = user.getThumbnailUrl();
            name = user.getFullName();
        } else if (item instanceof EHDog) {
            EHDog dog = (EHDog) item;
            avatarUrl = dog.getThumbnailUrl();
            name = dog.getName();
        }
        this.nameView.setText(name);
        this.checkBox.setChecked(checked);

        // A null or empty thumbnail URL shows the dog placeholder for dogs and the avatar
        // placeholder otherwise.
        if (avatarUrl == null || avatarUrl.length() == 0) {
            if (item instanceof EHDog) {
                this.avatarView.setImageResource(R.drawable.dog);
            } else
                this.avatarView.setImageResource(R.drawable.avatar_icon);
        } else {
            // Otherwise Picasso loads the thumbnail and hands the result to an ImageBitmapCallback
            // built on this holder.
            Picasso.get().load(avatarUrl).into(new ImageBitmapCallback(this));
        }
    }
}
