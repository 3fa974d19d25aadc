/*
 * Response callback that fills a map bubble from a GameCameraInfo result. When details are
 * present, it starts a Picasso load of the detail image into photo and shows the elapsed time
 * since the detail timestamp. It always writes the total and today's image counts. An error or a
 * null result shows the placeholder bitmap instead. The owning MarkerImageLoader supplies the
 * context for resources and the translator for caption formats.
 */
package app.map.bubble;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gamecamera.GameCameraInfo;
import network.ResponseCallback;
import view.ElapsedTimeFormatter;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class MarkerInfoBinder implements ResponseCallback {

    public final ImageView photo;

    public final MarkerImageLoader owner;
    public final Bitmap placeholder;
    public final TextView dateLabel;
    public final TextView totalsLabel;

    public MarkerInfoBinder(MarkerImageLoader owner, ImageView photo, Bitmap placeholder, TextView dateLabel, TextView totalsLabel) {
        this.owner = owner;
        this.photo = photo;
        this.placeholder = placeholder;
        this.dateLabel = dateLabel;
        this.totalsLabel = totalsLabel;
    }

    @Override
    public final void onError(EHAPIError error) {
        photo.setImageBitmap(placeholder);
    }

    @Override
    public final void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here; a null result passes the cast
        // and takes the placeholder branch.
        GameCameraInfo response = (GameCameraInfo) result;
        
        if (response != null) {
            if (response.getDetails() != null) {
                GameCameraInfo.Details details = response.getDetails();
                
                RequestCreator requestCreator = Picasso.get()
                        .load(details.getUrl());
                requestCreator.centerCrop();

                // The view's current measured size is used; before layout both values are 0, which
                // Picasso's resize rejects with IllegalArgumentException.
                int width = photo.getMeasuredWidth();
                int height = photo.getMeasuredHeight();
                requestCreator.resize(width, height);
                // Shown if the download fails, and wraps the same placeholder bitmap that onError
                // uses.
                BitmapDrawable errorDrawable = new BitmapDrawable(owner.context.getResources(), placeholder);
                requestCreator.error(errorDrawable);
                // The target is a new HolderDrawableCallback on this binder, so the placeholder
                // and the bitmap land in photo and each posts its own change event.
                requestCreator.into(new HolderDrawableCallback(this));

                String date = ElapsedTimeFormatter.getInstance()
                                                  .formatElapsedTime(response.getDetails().getTimestamp());
                dateLabel.setText(date);
                dateLabel.setVisibility(View.VISIBLE);
            }
            // Counts are formatted even when details are null, so the totals label updates without
            // a photo or date.
            String imagesCaption = String.format(owner.dataCache.translateResource(R.string.total_images), 
                                        response.getTotalImages());
            String imageTodaysCaption = String.format(owner.dataCache.translateResource(R.string.images_today), response.getImagesToday());

            String imagesAndTodayText = imagesCaption + "\n" + imageTodaysCaption;
             
            totalsLabel.setText(imagesAndTodayText);
            // Posted once per non-null response, apart from the events the image target posts.
            EasyhuntApp.eventBus.post(new androidx.work.impl.BubbleContentChangedEvent());

        } else {
            photo.setImageBitmap(placeholder);
        }
    }

}
