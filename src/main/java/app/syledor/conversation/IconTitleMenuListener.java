/*
 * Routes phone popup-menu choices from UserInfoFragment to its presenter. The call item runs
 * call(), the SMS item runs sendSms(), and any other item is ignored. The fragment's presenter
 * must be a TeamPresenter.
 */
package app.syledor.conversation;

import android.view.MenuItem;

import com.application.hunting.R;

import app.map.events.MenuItemClickListener;
import team.TeamPresenter;

public final class IconTitleMenuListener implements MenuItemClickListener {

    public final UserInfoFragment fragment;

    public IconTitleMenuListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
        UserInfoFragment fragment = this.fragment;
        int itemId = item.getItemId();
        if (itemId != R.id.action_call) {
            if (itemId == R.id.action_sms) {
                ((TeamPresenter) fragment.presenter).sendSms();
            }
        } else {
            ((TeamPresenter) fragment.presenter).call();
        }
    }
}
