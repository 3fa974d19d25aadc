/*
 * Fragment that shows the readers list in a vertical RecyclerView. onViewCreated binds the views
 * and builds a ConversationReadersAdapter over readers, so readers must be set before the view is
 * created. While the fragment is resumed it is registered for connectivity events. Each change
 * rebuilds every adapter row from the adapter's items.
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

import app.syledor.conversation.ConversationReadersAdapter;
import app.map.BaseMapFragment;
import app.ui.dialogs.RecyclerLayoutHelper;

import com.application.hunting.R;
import com.application.hunting.network.retrofit2.ConversationItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConversationItemReadersFragment extends BaseMapFragment {

    @BindView(R.id.conversation_readers_recycler_view) RecyclerView readersRecyclerView;

    /**
     * The adapter and its ConversationItemClickListener are both built with this same list
     * reference.
     */
    public List readers;

    public Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

        // Binding comes first because readersRecyclerView is assigned only by this call. The
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);

        ConversationReadersAdapter adapter = new ConversationReadersAdapter(
                this,
                readers,
                new ConversationItemClickListener(readers)
        );
        RecyclerLayoutHelper.setupLinearLayout(LinearLayoutManager.VERTICAL, readersRecyclerView);
        readersRecyclerView.setAdapter(adapter);
    }

    @OnClick
    public void onButtonClick(View view) {

    }

    @Override public void onConnectivityChanged(boolean hasConnection) {
        // The instanceof check also skips the rebuild when no adapter is set yet, since null is
        // not an instance of anything. The whole row list is replaced, then notifyDataSetChanged
        // redraws all of it.
        if (readersRecyclerView.getAdapter() instanceof ConversationReadersAdapter) {
            ConversationReadersAdapter gridAdapter = (ConversationReadersAdapter)readersRecyclerView.getAdapter();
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
