/*
 * Lets the user pick a team for a new post and returns the chosen team id to the fragment that
 * opened this screen. onCreate builds the presenter with the preselected team id from the
 * arguments and ties it to the lifecycle. onViewCreated binds the views and then calls the
 * presenter's onAttach. Tapping send reads the spinner position, looks up that team and passes its
 * id through onActivityResult.
 */
package com.application.hunting.feed.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import app.map.BaseMapFragment;
import app.presenter.BasePresenter;
import app.feed.receivers.PostReceiversPresenter;
import app.feed.receivers.ReceiversHost;
import app.feed.receivers.ReceiversState;

public class PostReceiversFragment extends BaseMapFragment implements ReceiversHost {
    /**
     * The result extra key is the canonical class name plus ".EXTRA_SELECTED_TEAM_ID", which
     * differs from the argument key read in onCreate.
     */
    public static final String EXTRA_SELECTED_TEAM_ID = (PostReceiversFragment.class.getCanonicalName() + ".EXTRA_SELECTED_TEAM_ID");

    public PostReceiversPresenter presenter;

    @BindView(R.id.send_button)
    public Button sendButton;
    /**
     * Its teams list is indexed by the spinner position when send is tapped; this class does not
     * assign it.
     */
    public ReceiversState teamAdapter;

    @BindView(R.id.team_spinner)
    public Spinner teamSpinner;

    @BindView(R.id.team_title)
    public TextView teamTitle;
    /**
     * Set in onViewCreated and released in onDestroy.
     */
    public Unbinder unbinder;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The views are bound before the presenter's onAttach runs, so the presenter finds them
        // ready.
        this.unbinder = ButterKnife.bind(this, view);
        if (getUserVisibleHint()) {
            setNavigationVisible(true);
            showActivityMessage(getString(R.string.create_post));
        }
        this.presenter.onAttach();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // Bundle.getLong gives 0 when the argument is missing.
        long j = requireArguments().getLong("ARG_SELECTED_TEAM_ID");
        PostReceiversPresenter postReceiversPresenter = new PostReceiversPresenter();
        postReceiversPresenter.selectedTeamId = j;
        this.presenter = postReceiversPresenter;
        // Attached here with the fragment lifecycle; onAttach follows later, once the views exist.
        postReceiversPresenter.attach(this, getLifecycle());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_post_receivers, viewGroup, false);
    }

    @OnClick
    public void onClick(View view) {
        // Only the send button leads to a result.
        if (view.getId() == R.id.send_button) {
            BasePresenter presenter = this.presenter;
            if (presenter.isAttached()) {
                PostReceiversFragment fragment = (PostReceiversFragment) presenter.view;
                // This relies on the spinner having a selection whose position lies within teams.
                long teamId = ((UsernameAndPasswordLogin$Response.Team) fragment.teamAdapter.teams.get(fragment.teamSpinner.getSelectedItemPosition())).getId();
                Fragment host = (PostReceiversFragment) presenter.view;
                // The chosen team is handed back to the fragment that opened this screen.
                if (host.getTargetFragment() != null) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_TEAM_ID, teamId);
                    // -1 is Activity.RESULT_OK. Without a target fragment, nothing is returned.
                    host.getTargetFragment().onActivityResult(host.getTargetRequestCode(), -1, intent);
                }
            }
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Removes every menu item while this screen is shown.
        menu.clear();
    }
}
