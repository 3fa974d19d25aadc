package team;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.dao.EHUser;

import app.database.HuntingDb;
import app.presenter.LifecyclePresenter;
import app.ui.handlers.DogDetailsPresenterContract;

/**
 * Presenter of a user's details screen. Call and SMS open the dialer or the messaging app with the
 * user's preferred phone number filled in; the user still confirms there.
 */
public class TeamPresenter extends LifecyclePresenter implements DogDetailsPresenterContract {

    public final EHUser user;

    /**
     * Takes a boxed Long, as IconTitleDetailsFragment.createPresenter looks the constructor up by
     * Long.class.
     */
    public TeamPresenter(Long userId) {
        this.user = HuntingDb.findUserById(userId);
    }

    @Override
    public int getTitleResId() {
        return R.string.user_dialog_title;
    }

    /**
     * This screen opens no dialogs, so there is no result to handle.
     */
    @Override
    public void onDialogResult(int requestCode) {
    }

    public final void call() {
        startWithPhone("android.intent.action.DIAL", "tel");
    }

    public final void sendSms() {
        startWithPhone("android.intent.action.SENDTO", "smsto");
    }

    // Skipped when detached or when the user has no phone number.
    private void startWithPhone(String action, String scheme) {
        String phone = user != null ? user.getPhoneToCall() : null;
        if (isAttached() && phone != null) {
            ((Fragment) view).startActivity(new Intent(action, Uri.fromParts(scheme, phone, null)));
        }
    }
}
