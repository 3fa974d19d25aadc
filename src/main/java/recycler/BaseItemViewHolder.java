/*
 * Fills a row with an icon, a title and three check boxes from an IconTitleButtonsItem. bindItem
 * stores the item in both item and boundItem, picks the icon source, sets the title and the three
 * boxes, and then puts clickListener on the row. updateButton1 and updateButton2 read boundItem,
 * so a single box can be refreshed after bindItem has run. Unlike BaseItemHolder, no view is
 * checked for null, and a box with empty text stays visible.
 */
package recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.IconTitleButtonsItem;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Row with an icon, a title and three check boxes, bound from an IconTitleButtonsItem: each box
 * shows its button text, drawable and checked state. The boxes send their clicks to onClick; a
 * click listener a subclass sets is put on the row itself.
 */
public class BaseItemViewHolder extends RecyclerHolder {

    public final ImageView iconView;
    public final TextView titleView;
    public final CompoundButton button1;
    public final CompoundButton button2;
    public final CompoundButton button3;
    /**
     * Holds the same item as item; the updateButton methods read it.
     */
    public Item boundItem;
    /**
     * Only applied in bindItem, so a change takes effect at the next bind; null removes the row's
     * listener.
     */
    public View.OnClickListener clickListener;

    public BaseItemViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.icon_image_view);
        titleView = view.findViewById(R.id.title_text_view);
        button1 = view.findViewById(R.id.button_1);
        button2 = view.findViewById(R.id.button_2);
        button3 = view.findViewById(R.id.button_3);
        // All three box ids must be in the layout, or these calls throw.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
    }

    @Override
    public void bindItem(Item item) {
        this.item = item;
        this.boundItem = item;
        IconTitleButtonsItem row = (IconTitleButtonsItem) item;
        // Cancels a load started for the row's earlier item so that it cannot overwrite the new
        // icon.
        Picasso.get().cancelRequest(iconView);
        // A URL takes precedence over a resource id; an item with both shows the downloaded image.
        if (!TextUtils.isEmpty(row.getIconUrl())) {
            Picasso.get().load(row.getIconUrl()).into(iconView);
        } else if (row.getIconResId() != 0) {
            iconView.setImageResource(row.getIconResId());
        } else {
            // Clears the image left from a recycled row when the item has no icon.
            iconView.setImageDrawable(null);
        }
        titleView.setText(row.getTitle());
        updateButton1();
        updateButton2();
        bindButton(button3, row.getButton3Text(), row.getButton3DrawableId(), row.isButton3Checked());
        rootView.setOnClickListener(clickListener);
    }

    @Override
    public void bind(Item item, List payloads) {
        // Payloads are ignored; every partial change rebinds the whole row.
        bindItem(item);
    }

    public void updateButton1() {
        IconTitleButtonsItem row = (IconTitleButtonsItem) boundItem;
        bindButton(button1, row.getButton1Text(), row.getButton1DrawableId(), row.isButton1Checked());
    }

    public void updateButton2() {
        IconTitleButtonsItem row = (IconTitleButtonsItem) boundItem;
        bindButton(button2, row.getButton2Text(), row.getButton2DrawableId(), row.isButton2Checked());
    }

    /**
     * Not the static helper of BaseItemHolder: it never hides the box, and a drawableId of 0
     * clears the left drawable.
     */
    public void bindButton(CompoundButton button, String text, int drawableId, boolean checked) {
        button.setText(text);
        button.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        button.setChecked(checked);
    }
}
