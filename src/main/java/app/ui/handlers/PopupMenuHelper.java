/*
 * Builds a menu from a menu resource and shows it in a PopupWindow anchored to a view, with an
 * optional title and the items listed in a RecyclerView, with captions and layout translated. The
 * constructor inflates and translates the menu once; callers can then set the public width, title,
 * layout, animation and dismiss fields before each show call, which builds a new window every
 * time. Picking an item goes through PopupMenuItemListener, which calls the item listener and
 * closes that window.
 */
package app.ui.handlers;

import androidx.appcompat.view.menu.MenuBuilder;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AdapterClickHandler;
import app.injection.AppComponent;
import app.map.events.MenuItemClickListener;
import app.map.events.MenuSelectionAdapter;
import app.strings.TranslationManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.MapPopupDismissListener;

import java.util.ArrayList;


public final class PopupMenuHelper {
    /**
     * Translation manager taken from the app component, used for the menu captions and for the
     * shown layout.
     */
    public final TranslationManager popupHost;

    public final View anchorView;
    public final MenuItemClickListener itemListener;
    public final MenuBuilder menu;
    public final float elevation;

    public MapPopupDismissListener dismissListener;
    /**
     * Public settings read at show time; width defaults to wrap content, and minWidth is
     * overwritten by the constructor.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int minWidth = 0;
    public int animationStyle = -1;
    public int itemLayoutRes = R.layout.item_icon_title_checked;
    public String titleText = null;

    public PopupMenuHelper(View anchor, int menuResId, MenuItemClickListener listener) {
        if (anchor == null) {
            throw new IllegalArgumentException("Argument 'anchorView' cannot be null");
        }
        // Zero is never a valid resource id, so it is rejected up front.
        if (menuResId == 0) {
            throw new IllegalArgumentException("Argument 'menuResId' cannot be 0");
        }
        this.popupHost = (TranslationManager) AppComponent.getInstance().translationManagerProvider.get();
        this.anchorView = anchor;
        this.itemListener = listener;

        Resources resources = anchor.getContext().getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        // Minimum width is half the screen width; a 1080 px wide screen gives 540 px, and the cast
        // truncates, so 1081 px also gives 540.
        this.minWidth = (int) (screenWidth * 0.5);
        this.elevation = resources.getDimension(R.dimen.popup_menu_elevation);

        // The PopupMenu only inflates the resource into a MenuBuilder; this class never shows it.
        PopupMenu popupMenu = new PopupMenu(anchorView.getContext(), anchorView);
        popupMenu.inflate(menuResId);
        MenuBuilder menu = (MenuBuilder) popupMenu.getMenu();
        popupHost.translateMenu(menu);
        this.menu = menu;  // the menu with the captions translated
    }

    public final void show(int gravity, int yOffset) {
        View layout = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.layout_menu_with_title, null);
        // Setting minWidth to 0 or below skips the minimum.
        if (minWidth > 0) {
            layout.setMinimumWidth(minWidth);
        }

        // Passing true makes the window focusable, so it receives key events such as back while
        // open.
        PopupWindow popup = new PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // dismissListener may still be null here; then no dismiss callback runs.
        popup.setOnDismissListener(dismissListener);
        // The default -1 selects the platform's default popup animation.
        popup.setAnimationStyle(animationStyle);

        int resId = R.color.primary_background;
        int color = EasyhuntApp.appContext.getColor(resId);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        popup.setBackgroundDrawable(colorDrawable);
        popup.setElevation(elevation);

        TextView titleView = layout.findViewById(R.id.menu_title_text_view);
        if (titleView != null) {
            titleView.setText(titleText);
            // The title row is hidden when titleText is null or empty.
            int visibility = TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE;
            titleView.setVisibility(visibility);
        }

        // Each window gets its own item listener, so a click dismisses exactly the popup it came
        // from.
        PopupMenuItemListener listener = new PopupMenuItemListener(this, popup);
        // The adapter shows the menu's items as a flat list
        ArrayList items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
        }
        MenuSelectionAdapter adapter = new MenuSelectionAdapter(items, -1, null);
        adapter.helper = listener;
        adapter.listener = new AdapterClickHandler(adapter);
        adapter.layoutResId = itemLayoutRes;

        RecyclerView recyclerView = layout.findViewById(R.id.menu_items_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(layout.getContext()));
        recyclerView.setAdapter(adapter);

        // The whole inflated tree is translated once title and adapter are set, just before the
        // window appears.
        popupHost.translateViewTree(layout);
        popup.showAtLocation(anchorView, gravity, 0, yOffset);
    }
}
