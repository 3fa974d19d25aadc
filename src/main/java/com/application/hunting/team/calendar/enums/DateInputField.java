/*
 * Lists the four date fields of an event form. Each is tied to its input view id, a title string
 * and a request code, with lookups from a view id or a request code back to the constant.
 */
package com.application.hunting.team.calendar.enums;

import com.application.hunting.R;

public enum DateInputField {
    /**
     * The request codes are distinct, so fromRequestCode maps each one back to a single constant.
     */
    START(R.id.start_date_edit_text, R.string.text_start_date, 7101),
    END(R.id.end_date_edit_text, R.string.text_end_date, 7102),
    RSVP(R.id.rsvp_date_edit_text, R.string.rsvp, 7103),
    REM2(R.id.rem2_date_edit_text, R.string.reminder, 7104);

    private int inputFieldId;
    private int titleResId;
    private int requestCode;

    DateInputField(int inputFieldId, int titleResId, int requestCode) {
        this.inputFieldId = inputFieldId;
        this.titleResId = titleResId;
        this.requestCode = requestCode;
    }

    /**
     * Scans the four constants in order and returns null when no field uses the id.
     */
    public static DateInputField fromInputFieldId(int inputFieldId) {
        for (DateInputField dateInputField : values()) {
            if (dateInputField.getInputFieldId() == inputFieldId) {
                return dateInputField;
            }
        }

        return null;
    }

    /**
     * Returns null for a request code that none of the constants carries, such as one from an
     * unrelated result.
     */
    public static DateInputField fromRequestCode(int requestCode) {
        for (DateInputField dateInputField : values()) {
            if (dateInputField.getRequestCode() == requestCode) {
                return dateInputField;
            }
        }

        return null;
    }

    public int getInputFieldId() {
        return inputFieldId;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
