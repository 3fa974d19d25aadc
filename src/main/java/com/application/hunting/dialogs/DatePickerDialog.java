/*
 * Shows a date-only picker dialog and returns the chosen day as a DateTime at midnight UTC.
 * newInstance puts the message, the initial date and an optional maximum date into the arguments
 * Bundle. onCreateDialog runs after the base dialog has inflated rootView, reads those arguments
 * back and sets up the DatePicker. getResultIntent reads the picker when the result is built, so
 * onCreateDialog must have assigned datePicker before it is called.
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.application.hunting.R;
import com.application.hunting.utils.DateFormatUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DatePickerDialog extends SimpleDialog {

    public static final String PICKED_DATE_EXTRA = DatePickerDialog.class.getCanonicalName() + ".EXTRA_PICKED_DATE";
    public DatePicker datePicker;

    /**maxDate = null means no restrictions*/
    public static DatePickerDialog newInstance(String message, DateTime dateTime, String positiveButton, String negativeButton, DateTime maxDate) {
        DatePickerDialog fragment = new DatePickerDialog();
        Bundle args = SimpleDialog.createArgs(message, -1, "", positiveButton, negativeButton);
        args.putSerializable("UTC_DATE", dateTime);
        if (maxDate != null) {
            args.putSerializable("MAX_DATE", maxDate);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simple_date;
    }

    @Override public Intent getResultIntent() {
        Intent result = super.getResultIntent();
        int year = datePicker.getYear();
        // DatePicker months are zero-based and Joda months are one-based, so picker month 0
        // becomes January (1). The time is fixed at 00:00 UTC, so the extra carries only the
        // calendar day.
        int month = datePicker.getMonth() + 1;
        int day = datePicker.getDayOfMonth();
        DateTime date = new DateTime(year, month, day, 0, 0, DateTimeZone.UTC);
        result.putExtra(PICKED_DATE_EXTRA, date);
        return result;
    }

    @Override
    @NonNull public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null && rootView != null) {
            String text = args.getString("MESSAGE");
            DateTime dateTime = (DateTime) args.getSerializable("UTC_DATE");
            DateTime minDate = (DateTime) args.getSerializable("MIN_DATE");
            DateTime maxDate = (DateTime) args.getSerializable("MAX_DATE");
            // With no initial date, today in the system time zone is used and rebuilt as midnight
            // UTC. For example, 23:30 local time on the 5th still opens on the 5th, whatever the
            // UTC offset.
            if (dateTime == null) {
                DateTime now = DateTime.now(DateFormatUtils.getSystemTimeZone());
                dateTime = new DateTime(
                        now.getYear(),
                        now.getMonthOfYear(),
                        now.getDayOfMonth(),
                        0,
                        0,
                        DateTimeZone.UTC
                );
            }
            TextView messageTextView = (TextView) rootView.findViewById(R.id.messageTextView);
            messageTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            datePicker = (DatePicker) rootView.findViewById(R.id.date_picker);
            // Converts back to the picker's zero-based month. No change listener is passed,
            // because the value is only read in getResultIntent.
            datePicker.init(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth(), null);
            // Each limit is applied only when it is present, so a missing MAX_DATE leaves the
            // picker unrestricted. The limits are given as the epoch milliseconds of the stored
            // instants.
            if (minDate != null) {
                datePicker.setMinDate(minDate.getMillis());
            }
            if (maxDate != null) {
                 datePicker.setMaxDate(maxDate.getMillis());
            }
        }
        return dialog;
    }
}
