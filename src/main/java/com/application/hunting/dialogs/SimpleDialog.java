/*
 * A reusable yes/no style dialog driven entirely by its argument bundle: the static factories pack
 * title, message, button texts and margin through createArgs, and onCreateDialog reads them back
 * to build an AlertDialog. The layout comes from getLayoutId, which subclasses override. Callbacks
 * live in a field and, when serializable, also in the arguments, so getCallbacks can recover them
 * once the field is empty. onCreate keeps the fragment across recreation and installs a default
 * answer handler when no callbacks are found.
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.EasyhuntApp;

import java.io.Serializable;

import app.ui.dialogs.BaseDialogFragment;
import app.ui.dialogs.DialogAnswerListener2;
import app.ui.dialogs.DialogActionClickListener;
import app.ui.dialogs.DialogClickHandler;
import app.ui.dialogs.SimpleDialogAnswerHandler;

import com.application.hunting.R;

public class SimpleDialog extends BaseDialogFragment {

    /**
     * TAG and the extra keys all derive from the canonical class name, e.g. EXTRA_ARG_1 is
     * "com.application.hunting.dialogs.SimpleDialog.EXTRA_ARG_1".
     */
    public static final String TAG = SimpleDialog.class.getCanonicalName();
    public static final String EXTRA_ARG_1 = SimpleDialog.class.getCanonicalName() + ".EXTRA_ARG_1";
    public static final String EXTRA_ARG_2 = SimpleDialog.class.getCanonicalName() + ".EXTRA_ARG_2";

    public DialogAnswerListener2 callbacks;

    public static SimpleDialog newYesNoInstance(String title, String message, int margin, DialogAnswerListener2 callbacks) {
        Context context = EasyhuntApp.appContext;
        // The yes and no labels come from string resources read through the application context,
        // so no activity is needed to build the dialog.
        return newWithButtons(title, message, context.getString(R.string.yes_button), context.getString(R.string.no_button), margin, callbacks);
    }

    public static SimpleDialog newWithButtons(String title, String message, String positiveButton, String negativeButton, int margin,
                                              DialogAnswerListener2 callbacks) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(createArgs(title, margin, message, positiveButton, negativeButton));
        // Set after setArguments, so serializable callbacks are stored alongside the texts.
        dialog.setCallbacks(callbacks);

        return dialog;
    }

    /**
     * These keys are read back in onCreateDialog. A margin of -1 keeps the default window background.
     */
    public static Bundle createArgs(String title, int margin, String message, String positiveButton, String negativeButton) {
        Bundle args = new Bundle();

        args.putString("TITLE", title);
        args.putString("MESSAGE", message);
        args.putString("POSITIVE_BUTTON", positiveButton);
        args.putString("NEGATIVE_BUTTON", negativeButton);
        // Any negative margin skips the white background, not just -1; a margin of 0 still gets
        // the white background with no inset.
        args.putInt("MARGIN", margin);

        return args;
    }

    public static SimpleDialog newWithXlMargin(String title, String message, DialogAnswerListener2 callbacks) {
        // The dimension is converted to whole pixels before it is used as the inset.
        int margin = EasyhuntApp.appContext.getResources().getDimensionPixelSize(R.dimen.xl_padding);
        return newYesNoInstance(title, message, margin, callbacks);
    }

    public int getLayoutId() {
        return R.layout.dialog_simple;
    }

    public Intent getResultIntent() {
        Intent intent = new Intent();
        // Each extra is added only when its argument is present, so a receiver must allow for
        // missing extras.
        if (getArgs().getSerializable("ARG_1") != null) {
            Serializable arg1 = getArgs().getSerializable("ARG_1");
            intent.putExtra(EXTRA_ARG_1, arg1);
        }
        if (getArgs().getSerializable("ARG_2") != null) {
            Serializable arg2 = getArgs().getSerializable("ARG_2");
            intent.putExtra(EXTRA_ARG_2, arg2);
        }
        return intent;
    }

    public final void setCallbacks(DialogAnswerListener2 callbacks) {
        this.callbacks = callbacks;

        // Callbacks that are not Serializable exist only in the field and are gone if the fragment
        // is recreated without it.
        if (callbacks instanceof Serializable) {
            getArgs().putSerializable("DIALOG_CALLBACKS", (Serializable) callbacks);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across configuration changes, which is why onDestroyView below must keep the dialog
        // from being dismissed.
        setRetainInstance(true);

        // Falls back to a default answer handler only when neither the field nor the arguments
        // hold callbacks.
        if (getCallbacks() == null) {
            setCallbacks(new SimpleDialogAnswerHandler(this));
        }
    }

    @Override
    public final void onDestroyView() {
        // Clear the dismiss message so destroying the view does not dismiss the dialog
        if (getRetainInstance()) {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                dialog.setDismissMessage(null);
            }
        }

        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        if (args == null) {
            // With no arguments all texts are null and the margin reads as 0, so the window still
            // gets the white background with no inset.
            args = new Bundle();
        }

        String title = args.getString("TITLE");
        String message = args.getString("MESSAGE");
        String positiveButton = args.getString("POSITIVE_BUTTON");
        String negativeButton = args.getString("NEGATIVE_BUTTON");
        int margin = args.getInt("MARGIN");

        View view = requireActivity().getLayoutInflater().inflate(getLayoutId(), null);
        rootView = view;

        // Layouts without a messageTextView simply skip the message; the scrolling method lets a
        // long message scroll inside the text view.
        TextView messageTextView = view.findViewById(R.id.messageTextView);
        if (messageTextView != null) {
            messageTextView.setText(message);
            messageTextView.setMovementMethod(new ScrollingMovementMethod());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        builder.setTitle(title);
        DialogClickHandler positiveListener = new DialogClickHandler(this, 0);
        builder.setPositiveButton(positiveButton, positiveListener);
        DialogActionClickListener negativeListener = new DialogActionClickListener(this, 0);
        builder.setNegativeButton(negativeButton, negativeListener);
        Dialog alertDialog = builder.create();
        // For a margin of 24 the window background becomes white, inset by 24 pixels on every
        // side; the window null check keeps a missing window from breaking creation.
        if (margin >= 0 && alertDialog.getWindow() != null) {
            ColorDrawable d = new ColorDrawable(Color.WHITE);
            InsetDrawable inset = new InsetDrawable(d, margin);
            alertDialog.getWindow().setBackgroundDrawable(inset);
        }
        return alertDialog;
    }

    /**
     * Restores the callbacks from "DIALOG_CALLBACKS" on first use after the field is lost; it can
     * still return null when nothing was stored.
     */
    public DialogAnswerListener2 getCallbacks() {
        if (callbacks == null) {
            if (getArgs().containsKey("DIALOG_CALLBACKS")) {
                callbacks = (DialogAnswerListener2) getArgs().getSerializable("DIALOG_CALLBACKS");
            }
        }
        return callbacks;
    }

    /**
     * Serializable so that callbacks holding it, such as the checkbox stub, can still be stored in
     * the argument bundle.
     */
    public interface PositiveCallback extends Serializable {
        void onPositiveAnswer();

    }
}
