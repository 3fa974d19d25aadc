/*
 * Opens the stand image full screen. If the stand has an image filename, it adds a
 * BigImageFragment over the activity content, hides the stand dialog instead of dismissing it, and
 * sets isBigImageShown. RevealStandDialogCallback later removes the image fragment and shows the
 * dialog again.
 */
package app.ui.dialogs;

import android.text.TextUtils;
import android.view.View;

import com.application.hunting.ui.BigImageFragment;

import images.ImageUrlHelper;

public final class OpenBigImageClickListener implements View.OnClickListener {

    public final StandDialogFragment fragment;

    public OpenBigImageClickListener(final StandDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final StandDialogFragment standDialogFragment = this.fragment;
        // isEmpty is true for both null and "", so a tap on a stand without an image does nothing.
        if (!TextUtils.isEmpty(standDialogFragment.getImageFilename())) {
            final BigImageFragment instance = BigImageFragment.newInstance(ImageUrlHelper.getImageUrl(standDialogFragment.getImageFilename(), ""), "");
            instance.imageRequest = new RevealStandDialogCallback(standDialogFragment);
            com.google.android.gms.internal.measurement.FragmentUtils.add(standDialogFragment.requireActivity(), instance, "com.application.hunting.ui.BigImageFragment:StandDialog", android.R.id.content);
            standDialogFragment.getDialog().hide();
            standDialogFragment.isBigImageShown = true;
        }
    }
}
