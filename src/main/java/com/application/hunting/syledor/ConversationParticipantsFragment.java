/*
 * Fragment that lists items in a vertical RecyclerView. onViewCreated binds the views and builds a
 * ParticipantsAdapter over items, so items must be set beforehand. While the fragment is resumed
 * it receives connectivity events. Each change recreates every adapter row from the adapter's
 * items.
 */
package com.application.hunting.syledor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialogs.RecyclerLayoutHelper;

import app.syledor.conversation.ParticipantSelectListener;
import app.syledor.conversation.ParticipantsAdapter;

import app.map.BaseMapFragment;

public class ConversationParticipantsFragment extends BaseMapFragment {

    @BindView(R.id.conversation_readers_recycler_view) RecyclerView participantsRecyclerView;

    /**
     * The adapter and its ParticipantSelectListener are both built with this same list reference.
     */
    public List items;

    public Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout as the readers fragment, which is why the binding looks up the
        // readers recycler view id.
        return inflater.inflate(R.layout.fragment_conversation_item_readers, container, false);
    }

    // Releases the view bindings.
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    // Lifecycle callback; stops listening for connectivity changes.
    @Override
    public void onPause() {
        super.onPause();
        unregisterEvents();
    }

    // Lifecycle callback; starts listening for connectivity changes.
    @Override
    public void onResume() {
        super.onResume();
        registerEvents();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding comes first because participantsRecyclerView is assigned only by this call. The
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);

        ParticipantsAdapter adapter = new ParticipantsAdapter(
                this,
                items,
                new ParticipantSelectListener(items)
        );
        RecyclerLayoutHelper.setupLinearLayout(LinearLayoutManager.VERTICAL, participantsRecyclerView);
        participantsRecyclerView.setAdapter(adapter);
    }

    @OnClick
    public void onButtonClick(View view) {

    }

    @Override public void onConnectivityChanged(boolean hasConnection) {
        // A missing adapter fails the instanceof check and skips the rebuild. Otherwise the whole
        // row list is replaced before notifyDataSetChanged redraws it.
        if (participantsRecyclerView.getAdapter() instanceof ParticipantsAdapter) {
            ParticipantsAdapter gridAdapter = (ParticipantsAdapter)participantsRecyclerView.getAdapter();
            List dataItems = gridAdapter.items;
            ArrayList rows = new ArrayList();
            for (Object dataItem : dataItems) {
                rows.add(gridAdapter.createRow(dataItem));
            }
            gridAdapter.rows = rows;
            gridAdapter.notifyDataSetChanged();
        }
    }
}
