package viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.transform.BitmapConverter;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.IconTitleButtonsItem;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.squareup.picasso.Picasso;

import recycler.RecyclerHolder;

/**
 * Row with an icon, a title, a subtitle, an info text and two buttons, bound from an
 * IconTitleButtonsItem. The icon comes from the item's URL, else its drawable. Empty texts hide
 * their views. The row and both buttons send their clicks to onClick; subclasses restyle the parts
 * through the step methods, which bindItem calls in order.
 */
public class IconTitleButtonsViewHolder extends RecyclerHolder {

    public final View rootLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView infoView;
    public final Button button1;
    public final Button button2;

    /** Set by a subclass that shows its icon bitmaps converted. */
    public BitmapConverter bitmapMapper;

    public IconTitleButtonsViewHolder(View view) {
        super(view);
        rootLayout = view;
        iconView = view.findViewById(R.id.icon_image_view);
        titleView = view.findViewById(R.id.title_text_view);
        subtitleView = view.findViewById(R.id.subtitle_text_view);
        infoView = view.findViewById(R.id.info_text_view);
        button1 = view.findViewById(R.id.button_1);
        button2 = view.findViewById(R.id.button_2);
        rootLayout.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    @Override
    public void bindItem(Item item) {
        this.item = item;
        IconTitleButtonsItem row = (IconTitleButtonsItem) item;
        Picasso.get().cancelRequest(iconView);
        if (!TextUtils.isEmpty(row.getIconUrl())) {
            Picasso.get().load(row.getIconUrl()).into(iconView);
        } else if (row.getIconResId() != 0) {
            iconView.setImageResource(row.getIconResId());
        } else {
            iconView.setImageDrawable(null);
        }
        titleView.setText(row.getTitle());
        subtitleView.setText(row.getSubtitle());
        infoView.setText(row.getInfo());
        setupSubtitleStyle();
        setSubtitleColor();
        styleButton1DrawableAndSize();
        styleButton2DrawableAndSize();
        setupViewsEnabling();
    }

    /** Hides the subtitle and the info text when they are empty. */
    public void setupSubtitleStyle() {
        IconTitleButtonsItem row = (IconTitleButtonsItem) item;
        subtitleView.setVisibility(TextUtils.isEmpty(row.getSubtitle()) ? View.GONE : View.VISIBLE);
        infoView.setVisibility(TextUtils.isEmpty(row.getInfo()) ? View.GONE : View.VISIBLE);
    }

    /** Hook for rows whose subtitle colour follows the item; the plain row keeps the layout's. */
    public void setSubtitleColor() {
    }

    public void styleButton1DrawableAndSize() {
        IconTitleButtonsItem row = (IconTitleButtonsItem) item;
        styleButton(button1, row.getButton1Text(), row.getButton1DrawableId());
    }

    public void styleButton2DrawableAndSize() {
        IconTitleButtonsItem row = (IconTitleButtonsItem) item;
        styleButton(button2, row.getButton2Text(), row.getButton2DrawableId());
    }

    /** The row takes clicks; subclasses may switch that off. */
    public void setupViewsEnabling() {
        rootLayout.setClickable(true);
    }

    private static void styleButton(Button button, String text, int drawableId) {
        if (TextUtils.isEmpty(text) && drawableId == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        button.setVisibility(View.VISIBLE);
    }
}
