package sections;

import android.view.ViewGroup;

import holders.SectionViewHolder;

/**
 * One kind of row in a list made of sections: the list asks each section how many rows it adds,
 * and has the section of a row's type create and fill that row's holder.
 */
public abstract class SectionAdapter {

    /** The number of rows this section adds to the list. */
    public abstract int getCount();

    /** A new holder for a row of this section. */
    public abstract SectionViewHolder createViewHolder(ViewGroup parent);

    /** Fills the holder for the row at the list index. */
    public abstract void bindViewHolder(SectionViewHolder holder, int index);
}
