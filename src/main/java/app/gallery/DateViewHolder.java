/*
 * Holder for a gallery date-header row; the adapter sets its text view after construction.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class DateViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public DateViewHolder(View view) {
        super(view);
    }
}
