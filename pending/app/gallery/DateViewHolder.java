package app.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.t1_2;

public final class DateViewHolder extends t1_2 {
    /**
     * Set by GalleryAdapter after construction, not by the constructor.
     */
    public TextView textView;

    public DateViewHolder(View view) {
        super(view);
    }
}
