/*
 * Base adapter for a single-choice list. A subclass turns each object into a SelectionRow through
 * createRow, and binding draws the row's icon, text and color, a check mark for the selected
 * position and an optional divider. Rows are built eagerly, in the constructor or in setObjects.
 * Both also decide once whether any row has an icon or a subtitle, and those flags show or hide
 * the icon column and switch to subtitles for the whole list. The listener is only stored here.
 */
package app.map.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SelectionListAdapter extends RecyclerView.Adapter
{
    /**
     * Read by onCreateViewHolder, so a subclass can replace it before the first row view is
     * created.
     */
    public int layoutResId = R.layout.item_icon_title_checked;
    /**
     * The row whose index in rows equals this value shows the check mark.
     */
    public int selectedPosition = 0;
    public List items = null;
    public ArrayList rows = null;
    public SelectionListener listener = null;
    public boolean delimiterVisible = false;
    public boolean iconsVisible = false;
    public boolean subtitlesVisible = false;
    /**
     * Title color for rows whose color is null. When it has not been set after construction, it is
     * taken from the first title view that is bound.
     */
    public Integer defaultTextColor = null;

    /**
     * Called for each object while rows are built, including from this constructor, so a
     * subclass's own fields are still unset on that first call.
     */
    public abstract SelectionRow createRow(Object obj);

    public SelectionListAdapter(List objects, int selectedPosition, SelectionListener listener) {
        super();
        this.layoutResId = R.layout.item_icon_title_checked;
        // selectedPosition and listener stay at their defaults while createRow runs; the arguments
        // are stored only after all rows exist.
        this.selectedPosition = 0;
        this.listener = null;
        this.delimiterVisible = false;
        this.iconsVisible = false;
        this.subtitlesVisible = false;
        this.defaultTextColor = null;
        // A null list is rejected. An empty list is allowed and leaves icons and subtitles hidden.
        if (objects == null)
            throw new IllegalArgumentException("Argument 'objects' cannot be null");
        this.items = objects;
        this.rows = new ArrayList();
        Iterator iterator = objects.iterator();
        while (true)
        {
            ArrayList rows;
            if (!iterator.hasNext())
            {
                this.selectedPosition = selectedPosition;
                this.listener = listener;
                
                rows = this.rows;
                boolean hasIcons = false;
                // Stops at the first row with an icon; null rows are skipped.
                Iterator it = rows.iterator();
                while (true)
                {
                    if (it.hasNext())
                    {
                        SelectionRow row = (SelectionRow)it.next();
                        if (row != null && row.icon != null)
                        {
                            hasIcons = true;
                            break;
                        }
                        continue;
                    }
                    
                    break;
                }
                this.iconsVisible = hasIcons;
                
                rows = this.rows;
                it = rows.iterator();
                // Marks whether any row has a subtitle; a row shows its subtitle when it has one,
                // else its title.
                boolean hasSubtitles = false;
                while (true)
                {
                    if (it.hasNext())
                    {
                        SelectionRow row = (SelectionRow)it.next();
                        if (row != null && row.subtitle != null)
                        {
                            hasSubtitles = true;
                            break;
                        }
                        continue;
                    }
                    
                    break;
                }
                this.subtitlesVisible = hasSubtitles;
                return;
            }
            
            Object item = iterator.next();
            rows = this.rows;
            SelectionRow row = this.createRow(item);
            rows.add(row);
        }
    }

    /**
     * Turns the objects into rows as the constructor does, for subclasses whose createRow reads
     * their own fields, which are set only after the constructor has run.
     */
    public final void setObjects(List objects) {
        this.items = objects;
        this.rows = new ArrayList();
        boolean hasIcons = false;
        boolean hasSubtitles = false;
        // selectedPosition and listener are kept as they are; only the rows and the two visibility
        // flags are rebuilt.
        for (Object item : objects)
        {
            SelectionRow row = this.createRow(item);
            this.rows.add(row);
            hasIcons |= row != null && row.icon != null;
            hasSubtitles |= row != null && row.subtitle != null;
        }
        this.iconsVisible = hasIcons;
        this.subtitlesVisible = hasSubtitles;
    }

    @Override
    public int getItemCount() {
        ArrayList rows = this.rows;
        return rows != null ? rows.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectionRowViewHolder holder = (SelectionRowViewHolder)viewHolder;
        SelectionRow row = (SelectionRow)this.rows.get(position);
        holder.row = row;
        
        ImageView iconView = holder.iconView;
        SelectionListAdapter owner = holder.owner;
        if (iconView != null)
        {
            iconView.setImageDrawable(row.icon);
            
            // 0 is View.VISIBLE and 8 is View.GONE, so when no row has an icon the icon column
            // takes no space.
            int visibility = owner.iconsVisible ? 0 : 8;
            iconView.setVisibility(visibility);
        }
        
        TextView titleView = holder.titleView;
        if (titleView != null)
        {
            Integer defaultColor;
            // Captured only once, before any row color is applied to this view, so rows with a
            // null color fall back to the layout's own text color.
            if (owner.defaultTextColor == null)
                owner.defaultTextColor = titleView.getCurrentTextColor();
            // A row shows its subtitle only while the list-wide flag is on; a row without a
            // subtitle still shows its title.
            if (owner.subtitlesVisible && row.subtitle != null)
                titleView.setText(row.subtitle);
            else
                titleView.setText(row.title);
            
            defaultColor = row.color;
            if (defaultColor == null)
                defaultColor = owner.defaultTextColor;
            
            int colorValue = defaultColor.intValue();
            titleView.setTextColor(colorValue);
        }
        
        ImageView checkView = holder.checkView;
        if (checkView != null)
        {
            // indexOf finds the row by identity because SelectionRow does not override equals. 4
            // is View.INVISIBLE, so unchecked rows keep the check mark's space.
            int selectedIndex = owner.rows.indexOf(row);
            int checkVisibility;
            if (selectedIndex == owner.selectedPosition)
                checkVisibility = 0;
            else
                checkVisibility = 4;
            checkView.setVisibility(checkVisibility);
        }
        
        View delimiterView = holder.delimiterView;
        if (delimiterView != null)
        {
            int delimiterVisibility;
            if (owner.delimiterVisible)
                delimiterVisibility = 0;
            else
                delimiterVisibility = 8;
            delimiterView.setVisibility(delimiterVisibility);
        }
        
        // A disabled row is neither enabled nor clickable.
        View itemView = holder.itemView;
        boolean isEnabled = row.enabled;
        itemView.setEnabled(isEnabled);
        itemView.setClickable(row.enabled);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new SelectionRowViewHolder(this, view);
    }
}
