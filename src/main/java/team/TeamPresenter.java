package team;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.dao.EHUser;

import java.util.ArrayList;

import app.database.HuntingDb;
import app.image.transform.FieldSpec;
import app.image.transform.Label;
import app.ui.handlers.ItemBundle;
import com.application.hunting.ui.IconTitleDetailsFragment;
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

    /** Shows the user: picture, name, phone and e-mail. */
    @Override
    public void onAttach() {
        if (!isAttached() || user == null) {
            return;
        }
        Label image = new Label(user.getImageUrl());
        image.cursorStart = R.drawable.avatar_icon;
        image.cursorEnd = R.drawable.avatar_icon;
        ArrayList<FieldSpec> fields = new ArrayList<>();
        fields.add(new FieldSpec(user.getPhoneToCall(), 0, R.string.user_phone));
        fields.add(new FieldSpec(user.getEmail(), 1, R.string.email));
        ((IconTitleDetailsFragment) view).bindItem(new ItemBundle(image, user.getFullName(), fields, null));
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
