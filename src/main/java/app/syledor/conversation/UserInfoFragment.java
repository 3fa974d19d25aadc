/*
 * User-details screen backed by a TeamPresenter, inflating fragment_menu_user_info. showPhoneMenu
 * opens a popup of the phone menu anchored on the details grid, and IconTitleMenuListener handles
 * its choices. hideLoading does nothing on this screen.
 */
package app.syledor.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.R;
import com.application.hunting.ui.IconTitleDetailsFragment;

import app.ui.handlers.PopupMenuHelper;
import team.TeamPresenter;
import team.presenters.TeamPresenterView;

public class UserInfoFragment extends IconTitleDetailsFragment<TeamPresenter>
    implements TeamPresenterView {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_user_info, container, false);
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showPhoneMenu() {
        // Without the details grid there is no anchor, so no popup is shown.
        if (detailsGridLayout != null) {
            PopupMenuHelper popup = new PopupMenuHelper(detailsGridLayout, R.menu.menu_phone, new IconTitleMenuListener(this));
            popup.itemLayoutRes = R.layout.item_centered_text;
            popup.show(17, 0);
        }
    }
}
