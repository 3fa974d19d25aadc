/*
 * Text-entry dialog built on SimpleDialog. onCreateDialog fills the EditText from the TEXT
 * argument and hides the message view when MESSAGE is empty. getResultIntent later reads the
 * EditText back into the result Intent under ENTER_TEXT_EXTRA.
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.application.hunting.R;

public class EnterTextDialog extends SimpleDialog {

    public static final String ENTER_TEXT_EXTRA = EnterTextDialog.class.getCanonicalName() + ".EXTRA_ENTER_TEXT";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simple_enter_text;
    }

    @Override public Intent getResultIntent() {
        Intent result = super.getResultIntent();
        // The text is read from rootView when the result is built, so whatever the user typed is
        // returned, or an empty string if nothing was entered.
        EditText editText = (EditText) rootView.findViewById(R.id.text_view);
        String editedText = editText.getText().toString();
        result.putExtra(ENTER_TEXT_EXTRA, editedText);
        return result;
    }

    @Override
    @NonNull public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null && rootView != null) {
            String messageText = args.getString("MESSAGE");
            String oldText = (String)args.getSerializable("TEXT");
            // A missing TEXT argument starts the field empty instead of null.
            if (oldText == null) {
                oldText = "";
            }
            TextView messageTextView = (TextView) rootView.findViewById(R.id.message_text_view);
            messageTextView.setVisibility(TextUtils.isEmpty(messageText) ? View.GONE : View.VISIBLE);
            EditText textView = (EditText) rootView.findViewById(R.id.text_view);
            textView.setText(oldText);
        }
        return dialog;
    }
}
