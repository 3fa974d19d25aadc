/*
 * Fills the EditCurrentUserFragment's form from the loaded current user: avatar, name, email,
 * phone, address, postal code, city, country and description. CurrentUserRefreshCallback creates
 * it for each refresh; failures go to the presenter's error display with its flag false.
 */
package app.ui.handlers;

import network.BaseCallback;
import app.image.transform.CircleTransformation;

import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.EditCurrentUserFragment;
import com.application.hunting.ui.UserListPresenter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class UserProfileLoadCallback extends BaseCallback<EHFeedUser> {

    public final UserListPresenter presenter;

    public UserProfileLoadCallback(UserListPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showError(error, false);
    }

    @Override
    public final void onSuccess(EHFeedUser user) {
        // Loading ends before the attach check, so it stops even if the view has detached.
        presenter.hideLoading();
        if (presenter.isAttached()) {
            // The cast requires the attached view to be an EditCurrentUserFragment.
            EditCurrentUserFragment fragment = (EditCurrentUserFragment) presenter.view;

            if (user.hasProfileImage()) {
                String imageUrl = user.getProfileImageUrl();
                // Picasso loads the profile image into the photo button, cropped by
                // CircleTransformation, with the default avatar shown if the load fails.
                RequestCreator request = Picasso.get().load(imageUrl);
                request.transform(new CircleTransformation());
                request.error(R.drawable.avatar_icon);
                request.into(fragment.photoImageButton);
            } else {
                // Users without a profile image get the default avatar directly, with no request
                // made.
                fragment.photoImageButton.setImageResource(R.drawable.avatar_icon);
            }

            fragment.fullnameEditText.setText(user.fullName());
            fragment.emailButton.setText(user.getEmail());
            fragment.phoneEditText.setText(user.getMobile());
            fragment.addressEditText.setText(user.getAddress());
            fragment.postalEditText.setText(user.getZip());
            fragment.cityEditText.setText(user.getCity());
            fragment.countryEditText.setText(user.getCountry());
            fragment.descriptionEditText.setText(user.getHunterDescription());

            // The email field is a button that stays disabled unless the fragment allows email
            // changes.
            fragment.emailButton.setEnabled(fragment.isEmailChangeAllowed());
        }
    }
}
