/*
 * Drives a row of three select-all views by reusing EventParticipantItem's checking rules and
 * mirroring each checked flag onto the matching view's activated state. Callers pass a view id to
 * setButtonChecked or getButtonChecked. The id is mapped to SMS, EMAIL or NOSEND and routed
 * through setSend, so checking no-send also deactivates the two send views. getInstanceState and
 * setInstanceState carry the three flags across a save and restore as a Serializable.
 */
package com.application.hunting.team.calendar.helpers;

import android.view.View;

import com.application.hunting.common.adapters.recycler_view.IconTitleButtonsItem;
import com.application.hunting.dao.EHCalendarInvitation.InvitationTypeSending;
import com.application.hunting.team.calendar.adapters.EventParticipantItem;

import java.io.Serializable;

public class SelectAllButtonsManager extends EventParticipantItem {
    private View button1;
    private View button2;
    private View button3;

    /**
     * Both send buttons are enabled up front, because setSendSms, setSendEmail and setNoSend skip
     * disabled buttons.
     */
    public SelectAllButtonsManager(View button1, View button2, View button3) {
        if (button1 == null || button2 == null || button3 == null) {
            throw new IllegalArgumentException("Arguments 'button1', 'button2' and 'button3' cannot be null");
        }

        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;

        setButton1Enabled(true);
        setButton2Enabled(true);
    }

    /**
     * Views are told apart by their id alone; an id that matches none of the three throws
     * IllegalArgumentException.
     */
    public boolean getButtonChecked(int buttonId) {
        if (buttonId == button1.getId()) {
            return isButton1Checked();
        } else if (buttonId == button2.getId()) {
            return isButton2Checked();
        } else if (buttonId == button3.getId()) {
            return isButton3Checked();
        } else {
            throw new IllegalArgumentException("Argument 'buttonId' must be an identifier of button1, button2 or button3");
        }
    }

    public InvitationTypeSending getTypeSendingForButton(int buttonId) {
        if (buttonId == button1.getId()) {
            return InvitationTypeSending.SMS;
        } else if (buttonId == button2.getId()) {
            return InvitationTypeSending.EMAIL;
        } else if (buttonId == button3.getId()) {
            return InvitationTypeSending.NOSEND;
        } else {
            throw new IllegalArgumentException("Argument 'buttonId' must be an identifier of button1, button2 or button3");
        }
    }

    /**
     * Overridden so that every change made through the inherited send and no-send logic also
     * updates the view's activated state before the flag is stored.
     */
    @Override
    public IconTitleButtonsItem setButton1Checked(boolean checked) {
        button1.setActivated(checked);
        return super.setButton1Checked(checked);
    }

    @Override
    public IconTitleButtonsItem setButton2Checked(boolean checked) {
        button2.setActivated(checked);
        return super.setButton2Checked(checked);
    }

    @Override
    public IconTitleButtonsItem setButton3Checked(boolean checked) {
        button3.setActivated(checked);
        return super.setButton3Checked(checked);
    }

    public void setButtonChecked(int buttonId, boolean checked) {
        setSend(getTypeSendingForButton(buttonId), checked);
    }

    public Serializable getInstanceState() {
        return new InstanceState(
                isButton1Checked(),
                isButton2Checked(),
                isButton3Checked());
    }

    /**
     * Anything that is not an InstanceState, null included, is ignored. The flags are restored
     * directly, bypassing the send rules, so the saved combination comes back exactly as it was.
     */
    public void setInstanceState(Serializable state) {
        if (state instanceof InstanceState) {
            InstanceState instanceState = (InstanceState) state;
            setButton1Checked(instanceState.isButton1Checked());
            setButton2Checked(instanceState.isButton2Checked());
            setButton3Checked(instanceState.isButton3Checked());
        }
    }

    /**
     * Holds just the three checked flags, with no reference to the views.
     */
    public static class InstanceState implements Serializable {
        private boolean button1Checked;
        private boolean button2Checked;
        private boolean button3Checked;

        public InstanceState(boolean button1Checked, boolean button2Checked, boolean button3Checked) {
            this.button1Checked = button1Checked;
            this.button2Checked = button2Checked;
            this.button3Checked = button3Checked;
        }

        public boolean isButton1Checked() {
            return button1Checked;
        }

        public boolean isButton2Checked() {
            return button2Checked;
        }

        public boolean isButton3Checked() {
            return button3Checked;
        }
    }
}
