/*
 * Lets the user turn the image given under the "imageUriArg" argument in 90-degree steps, then
 * writes the turned bitmap back and moves on to PostFeedFragment. Each tap on the label only
 * rotates the ImageView. The pixels change once, when the continue action is chosen, which maps
 * the view's rotation to an EXIF orientation for ImageHelper.rotateBitmap. The view rotation is
 * kept to 0, 90, 180 or 270 so that this mapping matches exactly. Views are bound by ButterKnife
 * in onViewCreated and released in onDestroy.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.activities.PostFeedActivity;
import com.application.hunting.R;

import app.map.BaseMapFragment;
import app.ui.util.AppUtils;
import app.loader.ImageHelper;

import java.io.IOException;

public class RotateImageFragment extends BaseMapFragment implements View.OnClickListener {
    public Unbinder unbinder;

    @BindView(R.id.rotateImageView)
    ImageView rotateImageView;
    @BindView(R.id.rotateTextView)
    TextView rotateTextView;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_post_feed_rotate, menu);
        dialogHelper.translateMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected are not called.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_rotate_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        String rotateLeft = getString(R.string.rotate_right);
        String rotateRight = dialogHelper.translateResource(R.string.feed_rotate);
        rotateTextView.setText(rotateLeft + " " + rotateRight);
        // Tapping the label, not the image, triggers the 90-degree turn in onClick.
        rotateTextView.setOnClickListener(this);

        rotateTextView.setTextColor(Color.WHITE);

        // getArguments() must be non-null and hold the URI under "imageUriArg"; the image is first
        // shown unrotated.
        Uri imageUri = getArguments().getParcelable("imageUriArg");
        rotateImageView.setImageURI(imageUri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        //get the current rotation of the image in the imageview
        float rotLeft = rotateImageView.getRotation();
        //Set the second rotation
        rotateImageView.setRotation(rotLeft += 90);

        // Worked example: from 270 a tap sets 360, and 360 % 360 is 0, so the rotation is reset to
        // 0 and the cycle 0, 90, 180, 270 repeats. Without the reset the next tap would give 450,
        // which matches no case in onOptionsItemSelected.
        float i = rotateImageView.getRotation() % 360;
        if (i == 0) {
            rotateImageView.setRotation(0);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.rotateContinueAction) {
            Context context = requireActivity().getApplicationContext();
            Uri imageUri = getArguments().getParcelable("imageUriArg");
            // The cast truncates the float view rotation; after the reset in onClick it is 0, 90,
            // 180 or 270.
            int imageRotation = (int) rotateImageView.getRotation();

            try {
                // Loads the full bitmap through the content resolver. An IOException here skips
                // rotating and saving, but the navigation below still runs.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                Bitmap rotatedBitmap = null;
                switch(imageRotation) {
                    case 90:
                        rotatedBitmap = ImageHelper.rotateBitmap(bitmap, ExifInterface.ORIENTATION_ROTATE_90);
                        break;

                    case 180:
                        rotatedBitmap = ImageHelper.rotateBitmap(bitmap, ExifInterface.ORIENTATION_ROTATE_180);
                        break;

                    case 270:
                        rotatedBitmap = ImageHelper.rotateBitmap(bitmap, ExifInterface.ORIENTATION_ROTATE_270);
                        break;

                    // Rotation 0 keeps the original bitmap object itself.
                    default:
                        rotatedBitmap = bitmap;
                }

                // In the default case rotatedBitmap is the same object as bitmap, so nothing is
                // saved when no turn was chosen.
                if (rotatedBitmap != null && !bitmap.equals(rotatedBitmap)) {
                    ImageHelper.saveBitmap(context, rotatedBitmap, imageUri);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            PostFeedActivity activity = ((PostFeedActivity) requireActivity());
            Uri outUri = getArguments().getParcelable("imageUriArg");
            // PostFeedFragment's class name serves as the tag both for the lookup and for
            // showFragment, so an existing instance is found again and reused.
            String backStateName = PostFeedFragment.class.getName();

            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(backStateName);
            if (fragment == null) {
                // With no PostFeedFragment under that tag, a new one is created for the URI. When
                // one exists, the URI is replaced in its existing arguments instead.
                fragment = PostFeedFragment.newInstanceForCreate(outUri);
            } else if (fragment instanceof PostFeedFragment) {
                ((PostFeedFragment) fragment).getArguments().putParcelable("imageUriArg", outUri);
            }
            activity.showFragment(fragment, backStateName);

            handled = true;
        }
        return handled;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides postNextStepAction whenever the combined menu contains it; the null check covers
        // menus without that item.
        if (menu.findItem(R.id.postNextStepAction) != null) {
            MenuItem nextStepAction = menu.findItem(R.id.postNextStepAction);
            nextStepAction.setVisible(false);
        }

        menu.findItem(R.id.rotateContinueAction);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides any soft keyboard still open when the screen stops.
        AppUtils.hideKeyboardFromActivity(requireActivity());
    }

}
