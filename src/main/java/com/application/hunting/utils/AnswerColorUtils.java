package com.application.hunting.utils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarInvitation;

/**
 * The colour of a calendar invitation answer, the same one the invitation answer button uses:
 * green for yes, red for no, yellow for maybe and white for no answer.
 */
public final class AnswerColorUtils {

    private AnswerColorUtils() {
    }

    public static int getColor(EHCalendarInvitation.InvitationAnswer answer) {
        int colorRes;
        switch (answer) {
            case YES:
                colorRes = R.color.button_green_answer;
                break;
            case NO:
                colorRes = R.color.button_red_answer;
                break;
            case MAYBE:
                colorRes = R.color.button_yellow_answer;
                break;
            default:
                colorRes = R.color.caldroid_white;
                break;
        }
        return EasyhuntApp.instance.getColor(colorRes);
    }
}
