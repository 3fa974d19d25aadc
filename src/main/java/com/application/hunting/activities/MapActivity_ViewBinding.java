/*
 * Wires MapActivity's views to its fields and to its click handler, in Butterknife style. The
 * constructor looks up each required view in the source hierarchy and assigns it to the activity.
 * It then attaches onButtonClick as the click listener of nine buttons and remembers those views.
 * unbind reverses this by nulling the fields and removing the listeners. It works only once after
 * construction, because the target reference also serves as the bound or cleared flag.
 */
package com.application.hunting.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Butterknife view binding for {@link MapActivity}: its @BindView fields, and the buttons whose
 * clicks go to onButtonClick.
 */
public class MapActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null marks the binding as cleared.
     */
    public MapActivity target;
    /**
     * Views that the constructor gave a click listener, kept so unbind can remove exactly those
     * listeners.
     */
    public final List<View> clickViews = new ArrayList<>();

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent from source, so a layout missing one of these
        // views fails at bind time rather than later through a null field; the typed variant also
        // checks the view's class.
        target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
        target.crosshair = Utils.findRequiredViewAsType(source, R.id.crosshair_image_view, "field 'crosshair'", ImageView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.drawerMenuButton = Utils.findRequiredViewAsType(source, R.id.drawer_menu_image_button, "field 'drawerMenuButton'", ImageButton.class);
        target.addObjectButton = Utils.findRequiredViewAsType(source, R.id.add_object_image_button, "field 'addObjectButton'", ImageButton.class);
        target.buttonsContainer = Utils.findRequiredView(source, R.id.buttons_container, "field 'buttonsContainer'");
        target.hereCopyrightTextView = Utils.findRequiredViewAsType(source, R.id.here_copyright_text_view, "field 'hereCopyrightTextView'", TextView.class);
        target.offlineModeIndicator = Utils.findRequiredView(source, R.id.layout_offline_mode_indicator, "field 'offlineModeIndicator'");
        target.huntingModeIsOffTextView = Utils.findRequiredViewAsType(source, R.id.hunting_mode_is_off_text_view, "field 'huntingModeIsOffTextView'", TextView.class);
        target.activityMapRootLayout = Utils.findRequiredViewAsType(source, R.id.activity_map_root_layout, "field 'activityMapRootLayout'", ViewGroup.class);
        target.activeMenuContainer = Utils.findRequiredViewAsType(source, R.id.active_menu_container, "field 'activeMenuContainer'", ViewGroup.class);
        target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_fab, "field 'chatButton'", FloatingActionButton.class);
        target.eraseTracksButton = Utils.findRequiredViewAsType(source, R.id.erase_tracks_fab, "field 'eraseTracksButton'", FloatingActionButton.class);
        target.searchOnMapButton = Utils.findRequiredViewAsType(source, R.id.search_fab, "field 'searchOnMapButton'", FloatingActionButton.class);
        target.zoomInButton = Utils.findRequiredViewAsType(source, R.id.zoom_in_image_button, "field 'zoomInButton'", ImageButton.class);
        target.zoomOutButton = Utils.findRequiredViewAsType(source, R.id.zoom_out_image_button, "field 'zoomOutButton'", ImageButton.class);
        target.cameraTrackingButton = Utils.findRequiredViewAsType(source, R.id.camera_tracking_image_button, "field 'cameraTrackingButton'", Button.class);
        target.floatingMenu = Utils.findRequiredViewAsType(source, R.id.floating_menu, "field 'floatingMenu'", FloatingActionMenu.class);
        // map_type_fab is looked up only for its click; no field is assigned for it.
        int[] clickIds = {
                R.id.add_object_image_button,
                R.id.camera_tracking_image_button,
                R.id.chat_fab,
                R.id.drawer_menu_image_button,
                R.id.erase_tracks_fab,
                R.id.map_type_fab,
                R.id.search_fab,
                R.id.zoom_in_image_button,
                R.id.zoom_out_image_button};
        for (int id : clickIds) {
            // The description string appears only in the exception message when the id is not
            // found.
            View view = Utils.findRequiredView(source, id, "method 'onButtonClick'");
            // Every button shares one handler, so the clicked View passed in is the only thing
            // that tells onButtonClick which button fired.
            view.setOnClickListener(target::onButtonClick);
            clickViews.add(view);
        }
    }

    @Override
    public void unbind() {
        // Copying to a local lets the fields be cleared through it after this.target is nulled; a
        // second call finds null and throws.
        MapActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so the binding stops holding the activity even while the resets below
        // still go through the local copy.
        this.target = null;
        target.shadowView = null;
        target.crosshair = null;
        target.drawerLayout = null;
        target.drawerMenuButton = null;
        target.addObjectButton = null;
        target.buttonsContainer = null;
        target.hereCopyrightTextView = null;
        target.offlineModeIndicator = null;
        target.huntingModeIsOffTextView = null;
        target.activityMapRootLayout = null;
        target.activeMenuContainer = null;
        target.chatButton = null;
        target.eraseTracksButton = null;
        target.searchOnMapButton = null;
        target.zoomInButton = null;
        target.zoomOutButton = null;
        target.cameraTrackingButton = null;
        target.floatingMenu = null;
        // The listeners are method references bound to the activity, so leaving them in place
        // would keep the activity reachable through these views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Cleared so the binding also drops its references to the views.
        clickViews.clear();
    }
}
