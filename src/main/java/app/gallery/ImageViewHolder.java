/*
 * Holder for one gallery photo. It finds its image and time views, sets the image's minimum height
 * from the adapter's column width, and opens a full-size view when the image is tapped. The tap
 * goes through the adapter's owner callback, whose presenter must be a GameCameraDialogFragment.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.velvodex.ui.CommentAddCallback;
import app.ui2.GameCameraDialogFragment;
import app.ui2.GameCameraDialogShower;

import com.application.hunting.R;
import com.application.hunting.ui.BigImageFragment;
import com.google.android.gms.internal.measurement.FragmentUtils;

import t5.Photo;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final ImageView imageView;
    public Photo photo;
    public final TextView timeTextView;

    public ImageViewHolder(GalleryAdapter galleryAdapter, View view) {
        super(view);
        this.adapter = galleryAdapter;
        this.imageView = (ImageView) view.findViewById(R.id.image_view);
        this.timeTextView = (TextView) view.findViewById(R.id.time_text_view);
        // Adds 20 to the column width; for example, 360 becomes 380.
        this.imageView.setMinimumHeight(galleryAdapter.imageWidth + 20);
        this.imageView.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        CommentAddCallback callback = this.adapter.owner;
        // Without an owner, taps do nothing.
        if (callback != null) {
            Photo photo = this.photo;
            GameCameraDialogFragment gameCameraDialogFragment = (GameCameraDialogFragment) callback.presenter;
            gameCameraDialogFragment.getClass();
            // A photo without a full-size URL is ignored, and a missing caption becomes an empty
            // string.
            if (photo != null && photo.getFullUrl() != null) {
                BigImageFragment newInstance = BigImageFragment.newInstance(photo.getFullUrl(), photo.getCaption() != null ? photo.getCaption() : "");
                newInstance.imageRequest = new GameCameraDialogShower(gameCameraDialogFragment);
                // The big image is added over the activity's content view under a fixed tag; the
                // dialog is then hidden and flagged as showing it.
                FragmentUtils.add(gameCameraDialogFragment.requireActivity(), newInstance, "com.application.hunting.ui.BigImageFragment:GameCameraDialog", android.R.id.content);
                gameCameraDialogFragment.getDialog().hide();
                gameCameraDialogFragment.bigImageShown = true;
            }
        }
    }
}
