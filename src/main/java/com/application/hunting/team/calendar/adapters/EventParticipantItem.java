/*
 * Holds one invitee row whose three toggle buttons stand for SMS (button 1), email (button 2) and
 * no sending (button 3), and converts between those checked flags and InvitationTypeSending. The
 * constructor fills the row from a user and an optional invitation, enabling each send button only
 * when the user has the matching contact detail. The setSendSms, setSendEmail and setNoSend
 * methods keep the flags consistent: checking a send option clears no-send, and checking no-send
 * clears the enabled send options. getInvitationTypeSending reads the result back.
 */
package com.application.hunting.team.calendar.adapters;

import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.IconTitleButtonsItem;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dao.EHCalendarInvitation.InvitationTypeSending;
import com.application.hunting.dao.EHUser;

public class EventParticipantItem extends IconTitleButtonsItem {
    /**
     * Stays null unless the constructor received an invitation or setInvitationId is called.
     */
    private Long invitationId;
    /**
     * When false, setSendSms ignores its call and setNoSend leaves button 1's checked flag as it
     * is.
     */
    private boolean button1Enabled;
    private boolean button2Enabled;

    public EventParticipantItem() {
    }

    public EventParticipantItem(EHUser user, EHCalendarInvitation invitation) {
        setItemId(user.getId());
        setIconUrl(user.getThumbnailUrl());
        setIconResId(R.drawable.avatar_icon);
        setTitle(user.getFullName());
        setSubtitle(user.getEmail());
        // A user with an empty or null mobile number gets a disabled SMS button, and one with no
        // email gets a disabled email button.
        setButton1Enabled(!TextUtils.isEmpty(user.getMobile()));
        setButton2Enabled(!TextUtils.isEmpty(user.getEmail()));

        // Without an invitation, this constructor sets neither the invitation id nor any checked
        // flag.
        if (invitation != null) {
            setInvitationId(invitation.getId());

            final InvitationTypeSending invitationTypeSending = invitation.getInvitationTypeSending();
            // BOTH checks buttons 1 and 2 together, while NOSEND checks only button 3.
            setButton1Checked(invitationTypeSending == InvitationTypeSending.SMS
                    || invitationTypeSending == InvitationTypeSending.BOTH);
            setButton2Checked(invitationTypeSending == InvitationTypeSending.EMAIL
                    || invitationTypeSending == InvitationTypeSending.BOTH);
            setButton3Checked(invitationTypeSending == InvitationTypeSending.NOSEND);
        }
    }

    public Long getInvitationId() {
        return invitationId;
    }

    public EventParticipantItem setInvitationId(Long invitationId) {
        this.invitationId = invitationId;
        return this;
    }

    /**
     * Send buttons take priority over no-send. With buttons 1 and 3 both checked the result is
     * SMS, because button 3 is tested last. Returns null when nothing is checked.
     */
    public InvitationTypeSending getInvitationTypeSending() {
        if (isButton1Checked() && isButton2Checked()) {
            return InvitationTypeSending.BOTH;
        } else if (isButton1Checked()) {
            return InvitationTypeSending.SMS;
        } else if (isButton2Checked()) {
            return InvitationTypeSending.EMAIL;
        } else if (isButton3Checked()) {
            return InvitationTypeSending.NOSEND;
        }

        return null;
    }

    public boolean isButton1Enabled() {
        return button1Enabled;
    }

    public EventParticipantItem setButton1Enabled(boolean button1Enabled) {
        this.button1Enabled = button1Enabled;
        return this;
    }

    public boolean isButton2Enabled() {
        return button2Enabled;
    }

    public EventParticipantItem setButton2Enabled(boolean button2Enabled) {
        this.button2Enabled = button2Enabled;
        return this;
    }

    /**
     * Only enabled buttons are cleared. Passing false unchecks button 3 without re-checking
     * anything.
     */
    public void setNoSend(boolean noSend) {
        setButton3Checked(noSend);

        if (noSend) {
            if (isButton1Enabled()) {
                setButton1Checked(false);
            }

            if (isButton2Enabled()) {
                setButton2Checked(false);
            }
        }
    }

    /**
     * BOTH matches no case and changes nothing, and a null type throws NullPointerException from
     * the switch.
     */
    public void setSend(InvitationTypeSending invitationTypeSending, boolean send) {
        switch (invitationTypeSending) {
            case SMS:
                setSendSms(send);
                break;

            case EMAIL:
                setSendEmail(send);
                break;

            case NOSEND:
                setNoSend(send);
                break;
        }
    }

    /**
     * A disabled email button turns this into a no-op. Unchecking email leaves button 3 alone, so
     * all three can end up unchecked, and getInvitationTypeSending then returns null.
     */
    public void setSendEmail(boolean sendEmail) {
        if (isButton2Enabled()) {
            setButton2Checked(sendEmail);

            if (sendEmail) {
                setButton3Checked(false);
            }
        }
    }

    public void setSendSms(boolean sendSms) {
        if (isButton1Enabled()) {
            setButton1Checked(sendSms);

            if (sendSms) {
                setButton3Checked(false);
            }
        }
    }
}
