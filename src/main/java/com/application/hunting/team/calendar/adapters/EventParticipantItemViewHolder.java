/*
 * Shows an EventParticipantItem in a list row and turns clicks on its three buttons into updates
 * of that item. A click changes the item through setSendSms, setSendEmail or setNoSend. It then
 * tells the adapter that the item's row changed, passing the UPDATE_CHECK_BOXES payload. bind
 * receives that payload and redraws all three buttons, because one click can change the checked
 * state of the others. The enabled flags come from the item, so a user without a mobile number or
 * email keeps that button disabled.
 */
package com.application.hunting.team.calendar.adapters;

import android.view.View;
import android.widget.CompoundButton;

import calendar.ParticipantClickListener;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;

import java.util.List;

import recycler.BaseItemViewHolder;

public class EventParticipantItemViewHolder extends BaseItemViewHolder {
    public static final int VIEW_TYPE = 0;

    public EventParticipantItemViewHolder(View itemView) {
        super(itemView);
        clickListener = new ParticipantClickListener();
    }

    @Override
    public final void bind(Item item, List payloads) {
        // The cast throws ClassCastException for any other item type.
        boundItem = (EventParticipantItem) item;

        // Only the UPDATE_CHECK_BOXES payload is handled here; an empty payload list leaves the
        // views unchanged.
        if (payloads.size() > 0) {
            if (payloads.get(0) == ItemUpdate.UPDATE_CHECK_BOXES) {
                updateButton1();
                updateButton2();

                String text = ((EventParticipantItem) boundItem).getButton3Text();
                int icon = ((EventParticipantItem) boundItem).getButton3DrawableId();
                boolean checked = ((EventParticipantItem) boundItem).isButton3Checked();

                // refresh 3rd button
                bindButton(button3, text, icon, checked);
            }
        }
    }

    @Override
    public final void updateButton1() {
        super.updateButton1();

        // This runs after the superclass update, so the item's enabled flag is the last enabled
        // state written to the button.
        final boolean button1Enabled = ((EventParticipantItem) boundItem).isButton1Enabled();
        button1.setEnabled(button1Enabled);
    }

    @Override
    public final void updateButton2() {
        super.updateButton2();

        final boolean button2Enabled = ((EventParticipantItem) boundItem).isButton2Enabled();
        button2.setEnabled(button2Enabled);
    }

    @Override
    public final void onClick(View v) {
        if (v instanceof CompoundButton) {
            // The button's state after the tap is passed on, so unchecking a button is forwarded
            // as false.
            boolean checked = ((CompoundButton) v).isChecked();

            switch (v.getId()) {
                case R.id.button_1: {
                    ((EventParticipantItem) boundItem).setSendSms(checked);
                    break;
                }

                case R.id.button_2: {
                    ((EventParticipantItem) boundItem).setSendEmail(checked);
                    break;
                }

                case R.id.button_3: {
                    ((EventParticipantItem) boundItem).setNoSend(checked);
                    break;
                }
            }

            if (adapter != null) {
                Item item = (EventParticipantItem) boundItem;
                ItemUpdate update = ItemUpdate.UPDATE_CHECK_BOXES;

                // find the adapter position of the item with the same id
                int position = -1;
                // The row is found by item id rather than by this holder's own position. When no
                // entry has that id, position stays -1 and no update is sent.
                if (adapter.items != null && item != null && item.getItemId() != null) {
                    Long itemId = item.getItemId();
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i) != null && itemId.equals(((Item) adapter.items.get(i)).getItemId())) {
                            position = i;
                            break;
                        }
                    }
                }

                if (position >= 0) {
                    // The item is written back into its slot, and only that one row is notified,
                    // carrying the UPDATE_CHECK_BOXES payload that bind handles.
                    adapter.items.set(position, item);
                    adapter.notifyItemRangeChanged(position, 1, update);
                }
            }
        }
    }

    public enum ItemUpdate {
        UPDATE_CHECK_BOXES
    }
}
