/*
 * Lists every user from the local database in a RecyclerView. onViewCreated binds the views, reads
 * all users and gives the same list to both the adapter and its item factory. onDestroyView
 * releases the bindings.
 */
package com.application.hunting.team.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;

import app.database.HuntingDb;
import app.ui.dialogs.RecyclerLayoutHelper;

import team.presenters.UserListAdapter;
import team.presenters.UserListItemFactory;

import java.util.List;

public class UserListFragment extends Fragment {

    /**
     * Left non-private so the generated binding can assign it; it can be null, because its binding
     * is optional.
     */
    @BindView(R.id.users_recycler_view)
    RecyclerView usersRecyclerView;

    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_member_list, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears usersRecyclerView and the click listener, and a second call throws.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        List users = HuntingDb.findAllUsers();
        // The same list instance goes to the adapter and to the factory, so both see the same
        // users.
        UserListAdapter adapter = new UserListAdapter(users, -1, new UserListItemFactory(users));

        RecyclerLayoutHelper.setupLinearLayout(1, usersRecyclerView);
        usersRecyclerView.setAdapter(adapter);
    }

    @OnClick
    public void onButtonClick(View view) {
    }
}
