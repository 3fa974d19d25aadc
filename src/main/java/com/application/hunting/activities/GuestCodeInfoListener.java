/*
 * Builds and shows the guest code info dialog: two translated title and message pairs are joined
 * into one text, both titles are set bold, and the dialog's own strings are translated after it is
 * shown.
 */
package com.application.hunting.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import app.strings.TranslationManager;

import com.application.hunting.R;

/** Listener that shows information about the guest code. */
public final class GuestCodeInfoListener implements View.OnClickListener {
	public final LoginActivity loginActivity;
	
	public GuestCodeInfoListener(LoginActivity activity) {
		loginActivity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		StringBuilder message = new StringBuilder();
		LoginActivity loginActivity = this.loginActivity;
		TranslationManager messages = loginActivity.messages;

		String guestTitle = messages.translateResource(R.string.infobox_guest_code_title1);
		String guestTitle2 = messages.translateResource(R.string.infobox_guest_code_title2);
		String guestInfo = messages.translateResource(R.string.infobox_guest_code_message1);
		String guestInfo2 = messages.translateResource(R.string.infobox_guest_code_message2);
		
		// The text is title1, newline, message1, blank line, title2, newline, message2; the span
		// offsets below depend on these exact separators.
		message.append(guestTitle).append("\n").append(guestInfo).append("\n\n").append(guestTitle2).append("\n").append(guestInfo2);
		SpannableStringBuilder sb = new SpannableStringBuilder(message);
		sb.setSpan(new StyleSpan(Typeface.BOLD), 0, guestTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The second title starts after title1, one newline, message1 and two newlines, hence the
		// +3; e.g. with lengths 5 and 10 it starts at offset 18 and ends at 18 plus title2's
		// length.
		sb.setSpan(new StyleSpan(Typeface.BOLD), guestTitle.length() + guestInfo.length() + 3, guestTitle.length() + guestInfo.length() + guestTitle2.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity);
		builder.setCancelable(true);
		builder.setTitle("");
		builder.setMessage(sb);
		builder.setPositiveButton(loginActivity.getString(R.string.ok_button),
		                          new CloseDialogListener());
		
		Dialog dialog = builder.create();
		dialog.show();

		// This runs after show(), when the dialog's views have been created.
		messages.translateDialog(dialog);
	}
} // end class GuestCodeInfoListener
