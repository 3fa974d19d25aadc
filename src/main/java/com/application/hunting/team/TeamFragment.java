/*
 * Shows the team screen as a team spinner above icon tabs and a view pager. onCreateView inflates
 * the layout. onViewCreated binds the views and builds a fresh TeamPresenter from the filtered,
 * sorted teams, links it to this fragment and starts it. onDestroyView undoes all of that.
 * setupTeamSpinner, setupTabIcons and updateCalendarBadge use the bound views, so they may run
 * only between onViewCreated and onDestroyView.
 */
package com.application.hunting.team;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;
import graphics.BitmapUtils;
import app.map.BaseMapFragment;
import app.hunting.messaging.MessageCounters;
import spinner.SpinnerTextAdapter;
import app.team.ui.TeamPresenter;
import app.team.ui.TeamSpinnerSetupTask;
import app.team.ui.TeamSubscriber;
import app.team.ui.TeamTabDeniedClickListener;
import app.team.ui.TeamTabPageChangeListener;
import app.team.ui.TeamTabsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.CommonUtils;
import com.application.hunting.utils.TeamPremiumNameComparator;
import com.application.hunting.utils.TeamUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows a team spinner above navigation tabs. Views are bound in onViewCreated, and the bindings
 * and presenter are released in onDestroyView.
 */
public class TeamFragment extends BaseMapFragment implements TeamSubscriber {

    /**
     * Set in onViewCreated and used in onDestroyView, giving one binding per created view.
     */
    public Unbinder unbinder;
    @BindView(R.id.team_spinner)
    public Spinner teamSpinner;
    /**
     * Holds the TeamPresenter, not an adapter. Each new view gets a new presenter, and its teams
     * list is what setupTeamSpinner reads.
     */
    public TeamPresenter teamAdapter;
    @BindView(R.id.team_menu_tab_layout)
    public TabLayout teamMenuTabLayout;
    @BindView(R.id.calendar_tab_badge)
    public TextView calendarTabBadge;
    @BindView(R.id.team_view_pager)
    public ViewPager teamViewPager;
    public TeamTabsAdapter sessionHelper;
    /**
     * Created once with the fragment, so unlike the bound views it outlives view recreation.
     */
    public final TeamTabPageChangeListener helper=new TeamTabPageChangeListener(this);

    /**
     * Picks the spinner position of the team with teamId and falls back to 0; e.g. teams with ids
     * [3, 7] and teamId 7 give 1, while teamId 9 gives 0.
     */
    public final void setupTeamSpinner(int teamId) {
        ArrayList teams = this.teamAdapter.teams;
        int selection = 0;
        for (Object item : teams) {
            UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) item;
            if (team.getId() == teamId) {
                // The position is taken from teams, and it matches the spinner list only while
                // teams has no null entries, because the names loop skips them.
                selection = teams.indexOf(team);
                break;
            }
        }

        Spinner spinner = this.teamSpinner;
        ArrayList names = new ArrayList<>();
        for (UsernameAndPasswordLogin$Response.Team team : (ArrayList<UsernameAndPasswordLogin$Response.Team>) teams) {
            if (team != null) {
                names.add(TeamUtils.buildTeamTitle(team));
            }
        }
        ArrayAdapter adapter = new SpinnerTextAdapter(spinner, names);
        adapter.setDropDownViewResource(R.layout.spinner_custom_dropdown_item);
        this.teamSpinner.setAdapter(adapter);
        this.teamSpinner.setSelection(selection, false);
        // A single team leaves nothing to choose
        if (teams.size() < 2) {
            this.teamSpinner.setEnabled(false);
            this.teamSpinner.setClickable(false);
        }
        // post queues the task on the UI thread, so it runs after the adapter, the selection and
        // the enabled state above are in place.
        this.teamSpinner.post(new TeamSpinnerSetupTask(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_team,container,false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // unbind sets the bound view fields to null. The views are bound again only with a new
        // view, so a pause (another screen on top) must not unbind them.
        this.unbinder.unbind();
        // stop comes before release, and both come after unbind; the next onViewCreated builds a
        // new presenter in place of this one.
        this.teamAdapter.stop();
        this.teamAdapter.release();
    }

    @Override
    public final void onViewCreated(View view,Bundle savedInstanceState) {

        super.onViewCreated(view,savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);

        // Navigation is hidden only while the fragment is marked visible to the user;
        // onHiddenChanged repeats this check.
        if (getUserVisibleHint()) {
            this.setNavigationVisible(false);
        }

        TeamPresenter presenter = new TeamPresenter();
        // Teams are filtered and sorted before prepare and loadState, so the presenter works on
        // its final list.
        presenter.teams = TeamUtils.filterPremiumTeams(TeamUtils.getTeams());
        Collections.sort(presenter.teams, new TeamPremiumNameComparator());
        presenter.prepare();
        presenter.loadState();

        this.teamAdapter = presenter;
        // Both links are set before start(), so anything start() leads to can reach this fragment
        // and its presenter.
        presenter.view = this;

        presenter.start();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        // This runs on hide and on show alike; the navigation call depends only on the visible
        // hint, not on hidden.
        if (getUserVisibleHint()) {
            this.setNavigationVisible(false);
        }
    }

    @Override
    public final void showMessage(String message) {

        this.showMessage(message, true);
    }

    public final void updateCalendarBadge() {

        MessageCounters counters = MessageCounters.getInstance();
        // A logged-out user always sees 0; otherwise the badge shows the total of the current
        // counter.
        int count = this.isLoggedIn() ? MessageCounters.totalOf(counters.currentCounter) : 0;

        CommonUtils.setCountText(this.calendarTabBadge, count);
    }

    public final void setupTabIcons() {

        // Does nothing without a context, for example while the fragment is detached.
        if (this.getContext() != null) {
            int iconSize = this.getResources().getDimensionPixelSize(R.dimen.m_icon_size);

            for (int position = 0; position < this.teamMenuTabLayout.getTabCount(); position++) {
                TabLayout.Tab tab = this.teamMenuTabLayout.getTabAt(position);
                if (tab != null) {
                    // The tab index maps to the enum ordinal; indexes past the last constant get
                    // FEED.
                    TeamNavigationTabs navigationTab = TeamNavigationTabs.fromPosition(position);
                    boolean tabAllowed = TeamPresenter.isTabAllowed(navigationTab);
                    Context context = this.getContext();
                    int tabIconResId = navigationTab.getTabIconResId();
                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                    Drawable drawable = BitmapUtils.getDrawable(context, tabIconResId);
                    if (drawable != null) {
                        // mode is always SRC_IN, so the tint mode is set whenever a drawable
                        // exists; SRC_IN keeps the icon's shape and fills it with the selector
                        // colour for the current state.
                        if (mode != null) {
                            drawable.setTintMode(mode);
                        }

                        drawable.setTintList(ContextCompat.getColorStateList(context, R.color.feed_tab_foreground_selector));
                    }

                    int tabIconPadding = navigationTab.getTabIconPadding();
                    // Non-zero padding wraps the icon in an InsetDrawable with that many pixels on
                    // every side, e.g. 2 for FEED, MEMBERS and GUEST_CODES and none for REPORTS
                    // and CALENDAR.
                    if (tabIconPadding != 0) {
                        drawable = new InsetDrawable(drawable, tabIconPadding);
                    }

                    Drawable iconDrawable = BitmapUtils.resize(drawable, -1, iconSize);
                    View tabView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_team_navigation_tab, null);
                    tabView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    // The activated state lets state-based styling tell allowed tabs from denied
                    // ones; only denied tabs get a click listener on their custom view.
                    tabView.setActivated(tabAllowed);
                    ((ImageView) tabView.findViewById(R.id.icon_image_view)).setImageDrawable(iconDrawable);
                    if (!tabAllowed) {
                        tabView.setOnClickListener(new TeamTabDeniedClickListener(this));
                    }
                    tab.setCustomView(tabView);
                }
            }
        }
    }
}
