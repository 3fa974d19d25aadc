/*
 * Reads one guest code from the local database at construction and renders it into
 * `GuestCodeDetailsFragment` on attach and on every connectivity change. `renderDetails` first
 * fills a `GuestCodeDetailsModel` with the code, its validity dates, its members and the delete
 * flags, then applies the model to the fragment's field grid, member list and delete button.
 * Delete visibility is fixed at construction from the current team's roles. Whether delete is
 * enabled follows network availability at each render. The `callback` field holds a pending
 * request, and `detach` cancels it.
 */
package app.team.guestcodes;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dao.EHGuestCodeDao;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.feed.NewMember$UserRole;
import com.application.hunting.team.guest_codes.GuestCodeDetailsFragment;
import com.application.hunting.team.guest_codes.adapters.GuestCodeJoinedItem;
import com.application.hunting.utils.DateFormatUtils;
import com.application.hunting.utils.TeamUtils;

import app.image.transform.FieldSpec;
import app.presenter.LifecyclePresenter;
import app.database.HuntingDb;
import app.ui.dialogs.RecyclerLayoutHelper;
import app.fieldview.FieldViewBuilder;
import recycler.BaseItemAdapter;
import recycler.BaseItemHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class GuestCodeDetailsPresenter extends LifecyclePresenter {

    public GuestCodeDetailsCallback callback;

    public final Long guestCodeId;

    public final EHGuestCode guestCode;

    public final boolean canEdit;

    public GuestCodeDetailsPresenter(Long guestCodeId) {
        this.guestCodeId = guestCodeId;
        // The greenDAO `unique()` returns null when no stored row has this id; `renderDetails`
        // then leaves every model field at its default.
        this.guestCode = HuntingDb.openSession().getEHGuestCodeDao().queryBuilder()
                .where(EHGuestCodeDao.Properties.Id.eq(guestCodeId))
                .unique();

        UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();
        // False when there is no current team; true only for team admins and editors.
        this.canEdit = team != null && (team.hasRole(NewMember$UserRole.ROLE_TEAMADMIN) || team.hasRole(NewMember$UserRole.ROLE_EDITOR));
    }

    @Override
    public void onAttach() {
        this.renderDetails();
    }

    /**
     * Cancels the pending callback.
     */
    @Override
    public void detach() {
        super.detach();
        if (this.callback != null) {
            this.callback.cancel();
        }
    }

    @Override
    public void clearView() {
        this.hideLoading();
        this.view = null;
    }

    @Override
    public void onPause() {
        this.stopLifecycle();
    }

    @Override
    public void onResume() {
        this.startLifecycle();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        this.renderDetails();
    }

    /**
     * Redisplay the view
     */
    public void renderDetails() {
        // Everything below casts and touches the view, so nothing is rendered while the presenter
        // is detached.
        if (isAttached()) {
            GuestCodeDetailsModel model = new GuestCodeDetailsModel();

            if (guestCode != null) {
                ArrayList<FieldSpec> items = new ArrayList<>();
                items.add(new FieldSpec(guestCode.getCode(), 0, R.string.text_guest_code));

                // dates are stored as UTC seconds and shown in the local time zone
                Long startDate = guestCode.getStartDate();
                // Seconds are multiplied by 1000 into a UTC time. The UTC wall-clock fields are
                // then kept and only the zone is swapped, so 08:00 UTC displays as 08:00 in the
                // system zone rather than being shifted by its offset. A null date passes null to
                // the formatter.
                DateTime startTime = startDate != null ? new DateTime(startDate * 1000L, DateTimeZone.UTC) : null;
                DateTimeZone startZone = DateFormatUtils.getSystemTimeZone();
                String validFrom = DateFormatUtils.formatLocalizedDateTime(startTime != null
                        ? startTime.withZone(DateTimeZone.UTC).toLocalDateTime().toDateTime(startZone) : null);
                items.add(new FieldSpec(validFrom, 1, R.string.text_valid_from));

                Long endDate = guestCode.getEndDate();
                DateTime endTime = endDate != null ? new DateTime(endDate * 1000L, DateTimeZone.UTC) : null;
                DateTimeZone endZone = DateFormatUtils.getSystemTimeZone();
                String validTo = DateFormatUtils.formatLocalizedDateTime(endTime != null
                        ? endTime.withZone(DateTimeZone.UTC).toLocalDateTime().toDateTime(endZone) : null);
                items.add(new FieldSpec(validTo, 2, R.string.text_valid_to));

                List<GuestCodeJoinedItem> members = GuestCodeJoinedItem.getListFrom(guestCode.getJoined());
                // Sorts in place, case-insensitively by each member's first text field.
                Collections.sort(members, new GuestCodeJoinedComparator());

                // deleting needs a network connection
                boolean isConnected = isNetworkAvailable();

                model.items = items;
                model.members = members;
                model.canDelete = canEdit;
                // The two flags are separate: the button appears for editors even offline, but it
                // can only be pressed while a network is available.
                model.deleteEnabled = isConnected;
            }

            // This cast assumes the attached view is always a `GuestCodeDetailsFragment`.
            GuestCodeDetailsFragment fragment = (GuestCodeDetailsFragment) this.view;

            // The navigation and the activity title are changed only when the fragment is visible
            // to the user.
            if (fragment.getUserVisibleHint()) {
                fragment.setNavigationVisible(true);
                fragment.showActivityMessage(fragment.getString(R.string.text_guest_code));
            }

            // create the field views
            new FieldViewBuilder(fragment.detailsGridLayout, null).addFields(model.items);

            List<GuestCodeJoinedItem> members = model.members;
            // A new adapter is built on every render, replacing the previous member list.
            BaseItemAdapter adapter = new BaseItemAdapter(members, R.layout.item_text, BaseItemHolder.class);
            RecyclerLayoutHelper.setupLinearLayout(1, fragment.membersRecyclerView);
            fragment.membersRecyclerView.setAdapter(adapter);
            // The members heading is hidden when the list is null or empty.
            fragment.membersTitleTextView.setVisibility((members != null && members.size() > 0) ? View.VISIBLE : View.GONE);

            fragment.deleteButton.setVisibility(model.canDelete ? View.VISIBLE : View.GONE);
            fragment.deleteButton.setEnabled(model.deleteEnabled);
        }
    }
}
