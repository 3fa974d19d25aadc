/*
 * On confirm, collects the tracker settings the owner changed in the dog tracker dialog and posts
 * them on the event bus as one DetailedError keyed by the fragment's deviceId. Each field stays
 * null when its setting is unchanged or its control is disabled. rating carries the update
 * frequency, title the bark indicator, description the track color, and tags the ids of teams
 * whose visibility should flip. Non-owners get no event.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.view.View;

import app.map.events.TeamAdapter;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHUser;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.etrackers.BarksVisibility;
import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.ArrayList;
import java.util.List;

public final class TrackerUpdateClickListener implements DialogInterface.OnClickListener {
    public final DogTrackerDialog fragment;

    public TrackerUpdateClickListener(DogTrackerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final EHUser currentUser = this.fragment.user;
        if (this.fragment.dog.userIsTrackerOwner(currentUser)) {
            final DetailedError error = new DetailedError(this.fragment.deviceId);
            error.rating = null;
            error.title = null;
            error.description = null;

            if (this.fragment.updateFrequencySpinner.isEnabled()) {
                final Float valuesItem =
                        this.fragment.updateFrequencies[this.fragment.updateFrequencySpinner.getSelectedItemPosition()];
                // Only a positive frequency that differs from the tracker's current one counts.
                // For example, picking 5.0 when the tracker has 10.0 sets rating to 5.0, while
                // picking 10.0 again leaves rating null.
                if ((valuesItem != null) && (valuesItem) > 0) {
                    if (valuesItem.floatValue() != this.fragment.dog.getTracker().getUpdateFrequency()) {
                        error.rating = valuesItem;
                    }
                }
            }

            if (this.fragment.barkIndicatorSpinner.isEnabled()) {
                if (this.fragment.barkIndicatorSpinner.getSelectedItemPosition() >= 0) {
                    // The spinner position indexes the key set of barkVisibilityLabels, so that
                    // map's iteration order must match the spinner's item order.
                    final BarksVisibility tmpBarkIndicator =
                            (BarksVisibility) new ArrayList<>(
                                    this.fragment.barkVisibilityLabels.keySet()
                            )
                                    .get(this.fragment.barkIndicatorSpinner.getSelectedItemPosition());
                    // The choice is compared with the tracker's stored bark indicator string,
                    // ignoring case.
                    if ((tmpBarkIndicator != null) &&
                            (!tmpBarkIndicator.toString().equalsIgnoreCase(
                                    this.fragment.dog.getTracker().getBarkIndicator()))) {
                        error.title = tmpBarkIndicator.toString();
                    }
                }
            }
            if (this.fragment.trackColorSpinner.isEnabled()) {
                // Uses the same position-to-key lookup as the bark indicator, this time over
                // trackColorMap. The chosen color name is compared with the dog's track color,
                // ignoring case.
                final ColorEnum tmpTrackColor =
                        (ColorEnum) new ArrayList<>(
                                this.fragment.trackColorMap.keySet()
                        )
                                .get(this.fragment.trackColorSpinner.getSelectedItemPosition());
                if ((tmpTrackColor != null) &&
                        (!tmpTrackColor.getColorName().equalsIgnoreCase(
                                this.fragment.dog.getTrackColor())) ) {
                    error.description = tmpTrackColor.getColorName();
                }
            }
            if (this.fragment.teamsContainer.getVisibility() ==
                    View.VISIBLE
                    && this.fragment.teamsRecyclerView.getAdapter() instanceof TeamAdapter) {
                final TeamAdapter adapter = (TeamAdapter)
                        this.fragment.teamsRecyclerView.getAdapter();
                final List<ZalvoTor.Team> teams = adapter.teams;
                if (teams != null) {
                    final ArrayList<Long> tags = new ArrayList<>();
                    final EHTracker tracker = this.fragment.dog.getTracker();

                    // A team is added when its selected state differs from its current visibility,
                    // and teams with unknown visibility are skipped. If teams are present but none
                    // changed, tags becomes an empty list rather than null.
                    for (final ZalvoTor.Team team : teams) {
                        final Boolean isVisibleForTeam =
                                tracker.isVisibleForTeam(team.getTeamId());
                        if (isVisibleForTeam != null) {
                            if (team.isSelected() != isVisibleForTeam) {
                                tags.add(team.getTeamId());
                            }
                        }
                    }
                    error.tags = tags;
                }
            }
            // The event is posted even when no field has changed.
            EasyhuntApp.eventBus.post(error);
        }
    }
}
