package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of a list built from sections; the section adapter that made it fills it.
 */
public class SectionViewHolder extends RecyclerView.ViewHolder {

    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}
