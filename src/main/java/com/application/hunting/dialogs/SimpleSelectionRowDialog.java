/*
 * Dialog that lists the entries of items in a vertical RecyclerView and offers only a cancel
 * button. onCreateDialog inflates the layout, binds its views with ButterKnife and connects a
 * WeatherOptionAdapter to the list, with a SelectionDialogHost as the row host. It also sets
 * screen margins on the dialog. onDestroy releases the bindings created there.
 */
package com.application.hunting.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.dialogs.BaseDialogFragment;
import app.ui.dialogs.NoOpClickListener;
import app.ui.dialogs.RecyclerLayoutHelper;
import app.map.events.WeatherOptionAdapter;
import app.velvodex.ui.LinkedQueue;

import com.application.hunting.R;

import java.util.ArrayList;

import kotlinx.coroutines.internal.SelectionDialogHost;

public class SimpleSelectionRowDialog extends BaseDialogFragment {

    /**
     * Must be set before onCreateDialog runs, because the adapter receives this reference only
     * there.
     */
    public ArrayList items;

    public WeatherOptionAdapter adapter;
    @BindView(R.id.objects_recycler_view) RecyclerView foundObjectsRecyclerView;

    public LinkedQueue selectionHolder;

    public Unbinder unbinder;

    // Releases the view bindings.
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    @NonNull public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        this.rootView = inflater.inflate(R.layout.dialog_simple_selection, null);
        // Binding must come before the RecyclerView setup below, since foundObjectsRecyclerView is
        // assigned only by this call.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        SelectionDialogHost rowClickListener = new SelectionDialogHost(this, 1);
        WeatherOptionAdapter selectionAdapter = new WeatherOptionAdapter();
        selectionAdapter.options = items;
        selectionAdapter.dialogHost = rowClickListener;
        this.adapter = selectionAdapter;
        RecyclerLayoutHelper.setupLinearLayout(LinearLayoutManager.VERTICAL, foundObjectsRecyclerView);
        foundObjectsRecyclerView.setAdapter(this.adapter);

        builder
                .setView(this.rootView)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel_button, new NoOpClickListener());
        AlertDialog dialog = builder.create();
        // The horizontal and vertical margins come from two dimension resources and are mirrored,
        // so left equals right and top equals bottom.
        int leftMarginPx = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_horizontal_margin);
        int topMarginPx = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_vertical_margin);
        int rightMarginPx = leftMarginPx;
        int bottomMarginPx = topMarginPx;
        DialogUtils.setScreenMargins(dialog, leftMarginPx, topMarginPx, rightMarginPx, bottomMarginPx);
        return dialog;
    }

}
