/*
 * Binds a list of map objects into RecyclerView rows, each with an icon chosen by object kind, a
 * title, the distance from the current location and an action button. Labels and the icon size are
 * read once in the constructor. onBindViewHolder reaches them, and the bitmap cache, through the
 * holder's adapter reference. Stand icons come from the map style through the search dialog's map
 * fragment and are kept in bitmapCache by icon name. The button shows the offline label for
 * offline users and dogs and the go-to label otherwise, and it is enabled only when the object has
 * a place to go to.
 */
package app.map.events;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.MapTextFormatter;

import androidx.core.content.ContextCompat;
import app.geometry.AreaGeometry;
import app.injection.AppComponent;
import app.map.HuntingMapFragment;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import app.strings.TranslationManager;
import app.ui.dialogs.TaskResultContinuation;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.SearchOnMapDialog;
import com.application.hunting.map.MapObjectType;
import com.application.hunting.utils.IdleUtils$IdleState;
import com.mapbox.geojson.Point;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapObjectAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final TranslationManager stringResolver;
    public final int iconSize;
    public final String distanceLabel;
    public final String goToLabel;
    public final String offlineLabel;
    /**
     * Map objects shown, one per row. Null counts as an empty list in getItemCount, and the list
     * must be set before any row is bound.
     */
    public ArrayList items = null;
    /**
     * Stand icon bitmaps keyed by icon name. Entries are added only when a bitmap was found and
     * are never removed, so a miss is looked up again on every bind.
     */
    public final HashMap bitmapCache;
    /**
     * Its taskSource is cast to SearchOnMapDialog when a stand icon is not cached; when this
     * holder is null, uncached stands show the placeholder.
     */
    public TaskResultContinuation searchDialogHolder = null;
    public boolean pendingRefresh = false;

    public MapObjectAdapter(TaskResultContinuation searchDialogHolder)
    {
        super();

        AppComponent component = AppComponent.getInstance();
        this.context = (Context) component.contextProvider.get();
        this.stringResolver = (TranslationManager) component.translationManagerProvider.get();
        // Pixel size used as both width and height for downloaded user and dog thumbnails.
        this.iconSize = this.context.getResources().getDimensionPixelSize(R.dimen.map_object_item_icon_size);
        this.distanceLabel = this.stringResolver.translateResource(R.string.stand_dialog_distance);
        this.goToLabel = this.stringResolver.translateResource(R.string.text_go_to);
        this.stringResolver.translateResource(R.string.text_inactive);
        this.offlineLabel = this.stringResolver.translateResource(R.string.text_offline);
        this.items = null;
        this.bitmapCache = new HashMap();
        this.searchDialogHolder = searchDialogHolder;
    }

    @Override
    public int getItemCount()
    {
        ArrayList array = this.items;
        return array != null ? array.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        MapObjectViewHolder holder = (MapObjectViewHolder) viewHolder;
        MapObject mapObject = (MapObject) this.items.get(position);
        holder.mapObject = mapObject;
        // Rows are recycled, so a pending image download for the previous object is cancelled and
        // its image cleared; otherwise a late download could paint the wrong object's picture.
        Picasso.get().cancelRequest(holder.iconView);
        holder.iconView.setImageDrawable(null);
        // The type's ordinal is mapped to a case number, and each case casts source to the class
        // its kind carries (stand, user, dog), so a mismatched source throws ClassCastException.
        switch (app.ui.dialogs.MapObjectTypeSwitchMap.$SwitchMap$com$application$hunting$map$MapObjectType[holder.mapObject.type.ordinal()])
        {
            // Covers borders and game areas, as the button check further down shows.
            case 1:
                holder.iconView.setImageResource(R.drawable.hunt_ground);
                break;
            case 2:
                Bitmap bitmap = null;
                EHStand stand = (EHStand) holder.mapObject.source;
                String iconName = MapHelpers.buildStandIconName(stand);
                HashMap cache = holder.adapter.bitmapCache;
                if (cache.containsKey(iconName) != false) {
                    bitmap = (Bitmap) cache.get(iconName);
                } else {
                    TaskResultContinuation dialogHolder = holder.adapter.searchDialogHolder;
                    if (dialogHolder != null) {
                        Object targetObj = dialogHolder.taskSource;
                        SearchOnMapDialog mapDialog = (SearchOnMapDialog) targetObj;
                        HuntingMapFragment mapFragment = mapDialog.mapHelper;
                        // The map style is asked only when the map fragment exists and the stand
                        // yields an icon name.
                        Bitmap iconBitmap = (mapFragment != null && iconName != null) ? mapFragment.getStyleBitmap(iconName) : null;
                        if (iconBitmap != null) {
                            cache.put(iconName, iconBitmap);
                            bitmap = iconBitmap;
                        }
                    }
                }
                if (bitmap != null) {
                    holder.iconView.setImageBitmap(bitmap);
                    break;
                }
                // Reached when neither the cache nor the map style had the icon.
                holder.iconView.setImageResource(R.drawable.stand_placeholder);
                break;
            
            case 3:
                EHUser user = (EHUser) holder.mapObject.source;
                String avatarUrl = user.getThumbnailUrl();
                // A null or empty avatar URL shows the online placeholder without a network
                // request; the same drawable is the fallback if the download fails.
                if (TextUtils.isEmpty(avatarUrl)) {
                    holder.iconView.setImageResource(R.drawable.chat_placeholder_online);
                    break;
                }
                
                // Center-cropped into an iconSize square, so an iconSize of 96 gives a 96 by 96
                // thumbnail.
                RequestCreator userRequest = Picasso.get().load(avatarUrl);
                userRequest.centerCrop();
                int userIconSize = holder.adapter.iconSize;
                userRequest.resize(userIconSize, userIconSize);
                userRequest.error(R.drawable.chat_placeholder_online);
                userRequest.into(holder.iconView);
                break;
            
            case 4:
                EHDog dog = (EHDog) holder.mapObject.source;
                // Whether there is an image file name decides if a download happens; the download
                // itself uses the thumbnail URL.
                if (TextUtils.isEmpty(dog.getImageFilename())) {
                    holder.iconView.setImageResource(R.drawable.dog);
                    break;
                }
                
                RequestCreator dogRequest = Picasso.get().load(dog.getThumbnailUrl());
                dogRequest.centerCrop();
                int dogIconSize = holder.adapter.iconSize;
                dogRequest.resize(dogIconSize, dogIconSize);
                dogRequest.error(R.drawable.dog);
                dogRequest.into(holder.iconView);
                break;
            
            case 5:
                holder.iconView.setImageResource(R.drawable.ic_label_24dp);
                break;
            
            default:
                break;
        }

        String title = mapObject.title;
        holder.titleView.setText(title);

        // Distance needs both the object's point and a current location; if either is missing, the
        // subtitle stays empty.
        Location location = MapConstants.styleHelper.getLocation();
        Point latLng = mapObject.latLng;
        String distText = null;
        if (latLng != null && location != null) {
            distText = MapTextFormatter.formatDistanceBetween(
                    latLng.latitude(), latLng.longitude(),
                    location.getLatitude(), location.getLongitude());
        }

        String subtitle = "";
        // For example, a distance label of "Distance" and a formatted "350 m" give "Distance: 350
        // m".
        if (!TextUtils.isEmpty(distText)) {
            subtitle = holder.adapter.distanceLabel + ": " + distText;
        }
        holder.subtitleView.setText(subtitle);

        String buttonText = "";
        MapObjectType type = holder.mapObject.type;
        // Users and dogs with no state count as offline, and any state other than OFFLINE shows
        // the go-to label. Every other kind always shows go-to.
        if (type == MapObjectType.USER || type == MapObjectType.DOG) {
            IdleUtils$IdleState state = holder.mapObject.state;
            if (state == null) {
                buttonText = holder.adapter.offlineLabel;
            } else {
                switch (state) {
                    case OFFLINE:
                        buttonText = holder.adapter.offlineLabel;
                        break;
                    default:
                        buttonText = holder.adapter.goToLabel;
                        break;
                }
            }
        } else {
            buttonText = holder.adapter.goToLabel;
        }

        Button actionButton = holder.actionButton;
        actionButton.setText(buttonText);
        actionButton.setTextColor(ContextCompat.getColor(EasyhuntApp.appContext, R.color.button_go_to_map_object_text));

        // Going to an object needs a location; users and dogs must also be online
        boolean enabled;
        switch (app.ui.dialogs.MapObjectTypeSwitchMap.$SwitchMap$com$application$hunting$map$MapObjectType[holder.mapObject.type.ordinal()]) 
        {
            case 2:
            case 5:
                enabled = (holder.mapObject.latLng != null);
                break;
            case 3:
            case 4:
                MapObject mo = holder.mapObject; 
                enabled = (mo.latLng != null) && !(mo.state == null || mo.state == IdleUtils$IdleState.OFFLINE);
                break;
            // Area objects need an outline: a border needs positions and a game area needs
            // geometry with coordinates. Any other source disables the button.
            case 1:
                Object src = holder.mapObject.source;
                if (src instanceof EHBorder) {
                    EHBorder border = (EHBorder) src;
                    enabled = (border.getPositions() != null);
                } else if (src instanceof EHGameArea) {
                    EHGameArea gameArea = (EHGameArea) src;
                    AreaGeometry geo = gameArea.getGeometry();
                    enabled = (geo != null && geo.getCoordinates() != null);
                } else {
                    enabled = false;
                }
                break;
            // Kinds without a case stay enabled.
            default:
                enabled = true;
                break;
        }
        actionButton.setEnabled(enabled);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The holder gets this adapter so that binding can read the labels, icon size and cache.
        View view = LayoutUtils.inflateLayout(parent, R.layout.item_icon_title_buttons, parent, false);
        return new MapObjectViewHolder(this, view);
    }
}
