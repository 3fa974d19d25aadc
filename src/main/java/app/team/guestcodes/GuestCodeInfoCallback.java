/*
 * Handles a single guest code returned to the list screen. On success it reloads every stored
 * code, sorts the list by end date and rebuilds it at the returned code's position. If the
 * presenter is attached, it then shows a dialog with the team name and the code. On error it
 * cancels the presenter's `codeCallback` and reports the error.
 */
package app.team.guestcodes;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.team.guest_codes.GuestCodesFragment;
import com.application.hunting.utils.TeamUtils;

import app.database.HuntingDb;
import network.BaseCallback;

import java.util.Collections;
import java.util.List;

public class GuestCodeInfoCallback extends BaseCallback {

    private final GuestCodesPresenter presenter;

    public GuestCodeInfoCallback(GuestCodesPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        GuestCodesPresenter presenter = this.presenter;
        EHGuestCode guestCode = (EHGuestCode) object;

        // The list is re-read from the database rather than built from the received object.
        presenter.guestCodes = HuntingDb.findAllGuestCodes();
        Collections.sort(presenter.guestCodes, new GuestCodeEndDateComparator());

        // position of the new guest code in the sorted list
        List guestCodes = presenter.guestCodes;
        Long id = guestCode.getId();
        // `index` stays -1 when the id is null or missing from the list. `updateList` scrolls only
        // for positions above 0, so -1 and the first row both leave the scroll position alone.
        int index = -1;
        if (id != null && guestCodes != null) {
            for (int i = 0; i < guestCodes.size(); i++) {
                if (id.equals(((EHGuestCode) guestCodes.get(i)).getId())) {
                    index = i;
                    break;
                }
            }
        }

        presenter.updateList(index);

        if (presenter.isAttached()) {
            UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();

            GuestCodesFragment view = (GuestCodesFragment) this.presenter.view;

            String teamName = team != null ? team.getName() : "";
            String code = guestCode.getCode();

            // replace an already shown info dialog
            FragmentManager fragmentManager = view.getFragmentManager();
            // The tag is fixed, so a dialog left from an earlier success is found and dismissed
            // before the new one appears, and two are never stacked. Without a fragment manager,
            // no dialog is shown.
            String tag = "com.application.hunting.dialogs.SimpleDialog".concat("_GuestCodeInfo");
            if (fragmentManager != null) {
                DialogFragment dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The translated message uses "%@" placeholders, which are rewritten to "%s" so
                // that `String.format` fills in the team name and then the code. The team name is
                // empty when there is no current team.
                dialog = SimpleDialog.newWithButtons("",
                        String.format(view.dialogHelper.translateResource(R.string.guest_code_info_message).replace("%@", "%s"), teamName, code),
                        view.getString(R.string.ok_button), "", -1, null);
                dialog.show(fragmentManager, tag);
            }
        }
    }

    @Override
    public void onError(EHAPIError error) {
        if (this.presenter.codeCallback != null) {
            this.presenter.codeCallback.cancel();
        }
        this.presenter.showError(error, false);
    }
}
