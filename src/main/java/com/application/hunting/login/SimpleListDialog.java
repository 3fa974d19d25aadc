/*
 * Builds a dialog that lists items in a vertical RecyclerView and shows a checkbox for turning on
 * hunting mode after login. The item list, an optional message and an adapter builder come from
 * the arguments under ITEM_LIST, MESSAGE and ITEMS_ADAPTER_BUILDER. The builder turns the list
 * into an adapter, and the adapter's item-pick listener is the dialog's ListDialogCallbacks field.
 * getCallbacks can restore that field from the DIALOG_CALLBACKS argument. Because onCreateDialog
 * hands the field to the adapter, picks reach the callbacks only if the field is set by the time
 * onCreateDialog runs.
 */
package com.application.hunting.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter$IBuilder;
import com.application.hunting.dialogs.SimpleDialog;

import app.strings.TranslationManager;
import app.login.CheckedChangeHandler;
import app.login.ClickHandler;
import app.ui.dialogs.DialogAnswerListener2;

import java.io.Serializable;
import java.util.List;

import recycler.BaseItemAdapter;
import listadapters.OnItemPickedListener;

/**
 * T is the row type shown in the list. The serialized list and adapter builder are cast to T-based
 * types without checks, so the arguments must hold matching types.
 */
public class SimpleListDialog<T extends Item> extends SimpleDialog {

    public final static int LAYOUT_TYPE_LINEAR = 0;
    /**
     * Shared translation instance used to fetch the hunting-mode checkbox strings.
     */
    public final TranslationManager resourceProvider = TranslationManager.getInstance();

    /**
     * Receives item picks from the adapter. It is null until a caller assigns it or getCallbacks
     * restores it from the arguments.
     */
    public ListDialogCallbacks dialogCallbacks;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_simple_list;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is built first; the views below are set up on rootView, and the same
        // dialog object is returned.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // If getArguments() or rootView is null, the dialog is returned with none of the views below set up.
        if (this.getArguments() != null && this.rootView != null) {
            String message = this.getArguments().getString("MESSAGE");
            List<T> items = (List<T>) this.getArguments().getSerializable("ITEM_LIST");
            ItemsAdapter$IBuilder<T> adapterBuilder = (ItemsAdapter$IBuilder<T>) this.getArguments().getSerializable("ITEMS_ADAPTER_BUILDER");

            TextView messageTextView = (TextView) this.rootView.findViewById(R.id.messageTextView);

            if (messageTextView != null) {
                // The message view is hidden when MESSAGE is null or empty.
                messageTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            }

            Button button = this.rootView.findViewById(R.id.connect_via_guest_code);

            button.setOnClickListener(new ClickHandler());

            RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);

            // The list is filled only when the view, the items and the builder are all present;
            // otherwise the RecyclerView gets no adapter.
            if (recyclerView != null && items != null && adapterBuilder != null) {
                BaseItemAdapter itemsAdapter = adapterBuilder.build(items);
                itemsAdapter.onItemPickedListener = this.dialogCallbacks;
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the order is not
                // reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                recyclerView.setAdapter(itemsAdapter);
            }

            String turnOnHuntingModeText =
                    this.resourceProvider.translateResource(R.string.text_turn_on_hunting_mode_after_login);
            String huntingModeTitle = this.resourceProvider.translateResource(R.string.menu_hunting_mode);

            // Puts the quoted hunting-mode title into the translated template. If the template's
            // placeholders do not fit, the exception is dropped and the checkbox shows the
            // unformatted template.
            try {
                turnOnHuntingModeText = String.format(turnOnHuntingModeText, "\"" + huntingModeTitle + "\"");
            } catch (Exception localException) {

            }

            CheckBox turnOnHuntingModeCheckBox = (CheckBox) this.rootView.findViewById(R.id.turnOnHuntingModeCheckBox);

            turnOnHuntingModeCheckBox.setText(turnOnHuntingModeText);

            boolean defaultHuntModeChecked =
                    AppPreferences.getPreferences().getBoolean("huntingStartedPref", false);

            // An explicit HUNT_MODE_CHECKED argument takes priority over the stored
            // huntingStartedPref value, which counts as false when it was never saved.
            boolean checked = this.getArgs().containsKey("HUNT_MODE_CHECKED") ?
                    this.getArgs().getBoolean("HUNT_MODE_CHECKED") :
                    defaultHuntModeChecked;

            turnOnHuntingModeCheckBox.setChecked(checked);
            turnOnHuntingModeCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler());
        }

        return dialog;
    }

    @Override
    public final DialogAnswerListener2 getCallbacks() {
        // Restores only while no callbacks are set, so callbacks assigned directly are not
        // replaced. A stored value of another type is ignored and the field stays null.
        if (this.dialogCallbacks == null && this.getArgs().containsKey("DIALOG_CALLBACKS")) {
            // restore the callbacks passed in the arguments
            Serializable serializable = this.getArgs().getSerializable("DIALOG_CALLBACKS");

            if (serializable instanceof ListDialogCallbacks) {
                this.dialogCallbacks =  (ListDialogCallbacks) serializable;
            }
        }

        return super.getCallbacks();
    }

    /**
     * Serializable, so an instance can be put in the DIALOG_CALLBACKS argument that getCallbacks
     * reads back.
     */
    public interface ListDialogCallbacks<T extends Item> extends DialogAnswerListener2, OnItemPickedListener<T>, Serializable {

        @Override
        void onPositiveAnswer(AlertDialog dialog);

        @Override
        void onNegativeAnswer(AlertDialog dialog);

        @Override
        void onItemPicked(T item);
    }

    /**
     * Implementation in which every method does nothing; a caller can subclass it and override
     * only the answers it needs.
     */
    public static class ListDialogCallbacksStub<T extends Item> implements ListDialogCallbacks<T> {

        @Override
        public void onPositiveAnswer(AlertDialog dialog) {

        }

        @Override
        public void onNegativeAnswer(AlertDialog dialog) {

        }

        @Override
        public void onItemPicked(T item) {

        }
    }

}
