/*
 * Builds info-window bubbles for map markers and keeps the symbol source those markers come from.
 * The constructor gets the subclass's SymbolLayerSpec through createSource. The items held in that
 * spec are what getMarkerById searches and what clearLayer empties before pushing a new collection
 * through setSourceData. showInfoWindow inflates one of three layouts by item type and fills it
 * with names, distances, elapsed times and images. It wraps that content in a BubbleLayout with a
 * centred arrow and posts the resulting MarkerBubble on the app event bus inside a
 * MapRenderHolder.
 */
package app.map.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.MapTextFormatter;

import app.injection.AppComponent;
import app.map.HuntingMapFragment;
import app.map.bubble.ImageBitmapCallback;
import app.map.bubble.ImageBitmapCallbackAlt;
import app.map.bubble.ImageDrawableCallback;
import app.map.bubble.MarkerBubble;
import app.map.bubble.MarkerImageLoader;
import app.map.bubble.MarkerInfoBinder;
import app.map.markers.DogMapItem;
import app.map.markers.GameCameraMapItem;
import app.map.markers.GeoJsonSourceUpdater;
import app.map.markers.VelvoDexMapItem;
import app.map.markers.MapItem;
import app.map.markers.NoteMapItem;
import app.map.markers.StandMarker;
import app.map.markers.StyleImageRegistrar;
import app.map.markers.SymbolLayerSpec;
import app.map.markers.SymbolMarker;
import app.map.markers.UserMarker;
import app.map3.MapClickListener;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import app.strings.TranslationManager;
import view.ElapsedTimeFormatter;
import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.events.map.MapRenderHolder;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.LoadByKeyCallable2;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.ui.bubble.BubbleLayout;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Locale;

import org.joda.time.DateTime;

import graphics.BitmapUtils;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

/**
 * Map layer whose markers open an info window bubble. Subclasses supply the symbol source and the
 * items; the items kept in source.items are also the set that getMarkerById searches.
 */
public abstract class InfoWindowLayer extends AbstractMapLayer {

    /**
     * Created once in the constructor. clearLayer replaces its items list rather than clearing it,
     * so code still holding the old list keeps the old items.
     */
    public final SymbolLayerSpec source;
    /**
     * Fragment that supplies the Context and the MapView used as the parent when info-window
     * layouts are inflated.
     */
    public final HuntingMapFragment activity;

    /**
     * createSource runs after super(...) has returned and after activity is set, so an override
     * may use the map, the ids and the activity. By Java's construction order, fields declared in
     * a subclass are not yet initialised at that point.
     */
    public InfoWindowLayer(HuntingMapFragment activity, MapView mapView, String sourceId, String layerId) {
        super(mapView.getMapboxMap(), sourceId, layerId);
        this.activity = activity;
        this.source = createSource();
    }

    /**
     * Linear scan that returns the first item whose markerId equals id, or null when none matches.
     * Objects.equals makes a null id match an item whose markerId is null.
     */
    @Override
    public final MapItem getMarkerById(String id) {
        for (MapItem item : (List<MapItem>) source.items) {
            if (Objects.equals(item.markerId(), id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public final void clearLayer() {
        // The empty list is assigned before the features are rebuilt, so the pushed collection
        // comes from no items and getMarkerById finds nothing afterwards.
        source.items = new ArrayList();
        setSourceData(FeatureCollection.fromFeatures(source.toFeatures()));
    }

    public final void setSourceData(FeatureCollection collection) {
        SymbolLayerSpec src = this.source;
        // Style images are registered only when the spec has an item list. That registration
        // request is issued before the GeoJSON data update, and both run as getStyle callbacks on
        // the spec's map.
        if (src.items != null) {
            src.map.getStyle(new StyleImageRegistrar(src));
        }
        src.map.getStyle(new GeoJsonSourceUpdater(src, collection));
    }

    /**
     * Divides the marker scale preference by the map text scale preference, which defaults to 1.0.
     * For example, markers at 1.5 and text at 1.0 give 1.5, while markers at 1.5 and text at 2.0
     * give 0.75.
     */
    public float getTextScale() {
        Float markerScale = AppPreferences.getMarkersScale();
        final float mapTextScale = AppPreferences.prefs.getFloat("mapTextScalePref", 1.0f);
        return markerScale / mapTextScale;
    }

    /**
     * Returns the same zoom-to-scale map that TextSymbolLayer uses to scale its text size.
     */
    public Map getFontMap() {
        return MapConstants.sourceHelper.getScaleMap();
    }

    /**
     * Called once, from the constructor; the returned spec becomes the source field.
     */
    public abstract SymbolLayerSpec createSource();

    /**
     * Supplies the items a subclass shows; NotificationInfoLayer returns NoteMapItem objects built
     * from stored messages.
     */
    public abstract ArrayList loadNotifications();

    /**
     * The bubble is built synchronously, but thumbnails and game camera details arrive later
     * through callbacks. opacity is copied onto the bubble unchanged.
     */
    public final void showInfoWindow(MapItem item, float opacity) {
        final HuntingMapFragment view = this.activity;
        Context context = view.getContext();

        String itemId = item != null ? item.markerId() : null;
        // The bubble text is layerId, a dot, then the marker id; for example, layer "notes" and
        // marker "42" give "notes.42". It is null when either part is empty.
        String text = (TextUtils.isEmpty(this.layerId) || TextUtils.isEmpty(itemId)) ? null : this.layerId.concat(".").concat(itemId);

        List<Integer> viewIds = MapHelpers.markerViewIds;
        Point point = Point.fromLngLat(item.longitude(), item.latitude());
        MarkerImageLoader loader = new MarkerImageLoader();
        // The loader carries the translation manager, the Context and the fragment into the
        // branches below and into the callbacks that finish later.
        loader.dataCache = (TranslationManager) AppComponent.getInstance().translationManagerProvider.get();
        if (context == null) {
            throw new IllegalArgumentException("Argument 'context' cannot be null");
        }
        loader.context = context;
        loader.mapSource = view;

        View infoWindowContent;

        // Notes get their own layout with the author's name, the message, its age, an expiry
        // warning, a delete button and the author's avatar.
        if (item instanceof NoteMapItem) {
            infoWindowContent = LayoutInflater.from(context).inflate(R.layout.map_info_window_note, ((HuntingMapFragment) loader.mapSource).mapView, false);

            NoteMapItem noteMapItem = (NoteMapItem) item;
            String userThumbnailUrl = noteMapItem.author != null ? noteMapItem.author.getThumbnailUrl() : null;

            EHChatMessage message = noteMapItem.message;
            Long startTime = message.getUpdated();

            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            // Measuring with unspecified specs gives every child a measured size. The icon's
            // measured width and height are then passed to Picasso's resize; the other two
            // branches measure for the same reason.
            infoWindowContent.measure(widthMeasureSpec, heightMeasureSpec);

            TextView text2 = infoWindowContent.findViewById(R.id.nameText);
            // The display name is the first and last name joined by one space.
            String userName = message.getFirstName() + " " + message.getLastName();
            text2.setText(userName);

            TextView message2 = infoWindowContent.findViewById(R.id.messageText);
            String note2 = message.getMessage();
            message2.setText(note2);

            TextView timeSinceWritten = infoWindowContent.findViewById(R.id.timeSinceWritten);
            String elapsedTime = ElapsedTimeFormatter.getInstance().formatElapsedTime(startTime);
            timeSinceWritten.setText(elapsedTime);

            final TextView timeLeftBeforeRemoved = infoWindowContent.findViewById(R.id.timeLeftBeforeRemoved);
            TranslationManager translations = TranslationManager.getInstance();
            // seconds left until the note expires
            long timeLeft = startTime + EasyhuntApp.thirtySixHoursSeconds - DateTime.now().getMillis() / 1000L;
            String timeLeftWarning;
            // Under one minute left, including notes already past expiry where timeLeft is
            // negative, a single fixed message is shown.
            if (timeLeft < 60L) {
                timeLeftWarning = translations.translateResource(R.string.note_removed_after_less_than_one_min);
            } else {
                // Hours are shown only when more than one full hour remains. For example, 7200
                // seconds gives hoursLeft 2 and shows "2" hours, while 5400 seconds gives
                // hoursLeft 1 and shows 90 minutes instead.
                long minutesLeft = timeLeft / 60L;
                long hoursLeft = timeLeft / 3600L;
                timeLeftWarning = translations.translateResource(R.string.note_removed_after) + " "
                        + (hoursLeft > 1L ? String.format("%d %s", Long.valueOf(hoursLeft), translations.translateResource(R.string.note_hours))
                        : String.format("%d %s", Long.valueOf(minutesLeft), translations.translateResource(R.string.note_minutes)));
            }
            // Only the under-a-minute translation can be empty, because the other branch always
            // contains a space. INVISIBLE hides the line but keeps its room in the layout.
            if (!TextUtils.isEmpty(timeLeftWarning)) {
                timeLeftBeforeRemoved.setText(timeLeftWarning);
            } else {
                timeLeftBeforeRemoved.setVisibility(View.INVISIBLE);
            }

            ImageButton imageButton = (ImageButton) infoWindowContent.findViewById(R.id.deleteMessageButton);
            // Guests do not see the delete button; INVISIBLE keeps the layout size the same for
            // every role.
            imageButton.setVisibility(AppPreferences.hasGuestRole() ? View.INVISIBLE : View.VISIBLE);

            ImageView icon = (ImageView) infoWindowContent.findViewById(R.id.userIcon);
            // Without a thumbnail URL the placeholder is set directly. With one, Picasso loads a
            // centre-cropped image at the icon's measured size and shows the placeholder if
            // loading fails.
            if (TextUtils.isEmpty(userThumbnailUrl)) {
                icon.setImageResource(R.drawable.chat_placeholder_online);
            } else {
                RequestCreator rb = Picasso.get().load(userThumbnailUrl);
                rb.centerCrop();
                int imageWidth = icon.getMeasuredWidth();
                int imageHeight = icon.getMeasuredHeight();
                rb.resize(imageWidth, imageHeight);
                rb.error(R.drawable.chat_placeholder_online);
                rb.into(new ImageBitmapCallback(icon));
            }

        } else if (item instanceof UserMarker) {
            // Users get a layout with their name, their distance from the device, when their
            // position was last updated, a call button and their avatar.
            infoWindowContent = LayoutInflater.from(context).inflate(R.layout.map_info_window_user, ((HuntingMapFragment) loader.mapSource).mapView, false);

            EHUser item2 = ((UserMarker) item).user2;
            String thumbnailUrl = item2.getThumbnailUrl();
            // Device location from the style helper; when it is null, no distance is computed and
            // the distance view is removed.
            Location userPosition = MapConstants.styleHelper.getLocation();

            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            infoWindowContent.measure(widthMeasureSpec, heightMeasureSpec);

            TextView nameView = (TextView) infoWindowContent.findViewById(R.id.userNameTextView);
            String fullName = item2.getFullName();
            // A missing full name is shown as an empty string, not as "null".
            if (fullName == null) {
                fullName = "";
            }
            nameView.setText(fullName);

            TextView distanceView = infoWindowContent.findViewById(R.id.distanceTextView);

            EHUserPosition lastPosition = ((UserMarker) item).userPosition;
            // The distance runs from the user's last reported position to the device location and
            // is prefixed with the translated distance label and a colon.
            if (userPosition != null) {
                Double lat = lastPosition.getLatitude();
                Double lon = lastPosition.getLongitude();
                double lat1 = userPosition.getLatitude();
                double lon1 = userPosition.getLongitude();
                String formattedDistance = MapTextFormatter.formatDistanceBetween(lat, lon, lat1, lon1);
                String text3 = loader.dataCache.translateResource(R.string.stand_dialog_distance) + ": " + formattedDistance;
                distanceView.setText(text3);
            }
            // GONE removes the distance view from the layout entirely when the device location is
            // unknown.
            distanceView.setVisibility(userPosition != null ? View.VISIBLE : View.GONE);

            TextView lastUpdatedView = (TextView) infoWindowContent.findViewById(R.id.last_updated_text_view);
            String updatedText = loader.dataCache.translateResource(R.string.dog_last_position) + ": ";
            Long startTime = lastPosition.getUpdated();
            String formattedTime = ElapsedTimeFormatter.getInstance().formatElapsedTime(startTime);
            updatedText += formattedTime;
            lastUpdatedView.setText(updatedText);

            ImageButton callUserButton = (ImageButton) infoWindowContent.findViewById(R.id.callUserImageButton);
            // Calling is enabled only when the user has a non-empty mobile number.
            callUserButton.setEnabled(!TextUtils.isEmpty(item2.getMobile()));

            ImageView icon = (ImageView) infoWindowContent.findViewById(R.id.userIconImageView);
            if (TextUtils.isEmpty(thumbnailUrl)) {
                icon.setImageResource(R.drawable.chat_placeholder_online);
            } else {
                RequestCreator rb = Picasso.get().load(thumbnailUrl);
                rb.centerCrop();
                int imageWidth = icon.getMeasuredWidth();
                int imageHeight = icon.getMeasuredHeight();
                rb.resize(imageWidth, imageHeight);
                rb.error(R.drawable.chat_placeholder_online);
                rb.into(new ImageBitmapCallbackAlt(icon));
            }

        } else {
            // Dogs, stands, symbols, VelvoDex reports and game cameras share this layout. Any
            // other item type gets it with no thumbnail, a null image and a null title.
            infoWindowContent = LayoutInflater.from(context).inflate(R.layout.map_info_window, ((HuntingMapFragment) loader.mapSource).mapView, false);
            String thumbnailUrl = null;
            Bitmap image = null;
            Boolean isDog = item instanceof DogMapItem;
            if (isDog) {
                thumbnailUrl = ((DogMapItem) item).dog.getThumbnailUrl();
                // The dog fallback image is the bundled dog drawable, decoded at scale 2.0.
                image = BitmapUtils.decodeScaled(context, R.drawable.dog, 2.0F);
            } else if (item instanceof StandMarker) {
                thumbnailUrl = ((StandMarker) item).stand.getThumbnailUrl();
                String buildStandIconName = MapHelpers.buildStandIconName(((StandMarker) item).stand);
                // A stand first tries the bitmap registered under the name MapHelpers builds for
                // it. When no such bitmap is found, the stand placeholder is decoded at scale 1.0.
                image = loader.getBitmap(buildStandIconName);
                if (image == null) {
                    image = BitmapUtils.decodeScaled(context, R.drawable.stand_placeholder, 1.0F);
                }
            } else if (item instanceof SymbolMarker) {
                thumbnailUrl = ((SymbolMarker) item).symbol.getThumbnailUrl();
                String name = ((SymbolMarker) item).iconImageName();
                image = loader.getBitmap(name);
            } else if (item instanceof VelvoDexMapItem) {
                thumbnailUrl = ((VelvoDexMapItem) item).reportItem.getThumbnailUrl();
                VelvoDexMapItem reportMapItem = (VelvoDexMapItem) item;
                String name;
                // A not-found-game report uses "crosshair_red", a shot uses "crosshair_orange",
                // and every other report type uses "eye_orange".
                name = switch (reportMapItem.reportItem.getItemType()) {
                    case HUNT_ITEM_NOT_FOUND_GAME -> "crosshair_red";
                    case HUNT_ITEM_SHOT -> "crosshair_orange";
                    default -> "eye_orange";
                };
                image = loader.getBitmap(name);
            } else if (item instanceof GameCameraMapItem) {
                // Game cameras have no thumbnail; their icon view is handed to MarkerInfoBinder
                // further down.
                thumbnailUrl = null;
                String name = "game_camera";
                image = loader.getBitmap(name);
            }

            Location userPosition = MapConstants.styleHelper.getLocation();

            // Only dogs and reports carry a last-updated time; for every other type the
            // last-updated view keeps its layout state.
            Long lastUpdated = null;
            if (isDog) {
                lastUpdated = ((DogMapItem) item).dogPosition.getUpdated();
            } else if (item instanceof VelvoDexMapItem) {
                lastUpdated = ((VelvoDexMapItem) item).reportItem.getUpdated();
            }

            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            infoWindowContent.measure(widthMeasureSpec, heightMeasureSpec);

            ImageView iconImageView = infoWindowContent.findViewById(R.id.icon_image_view);
            TextView titleTextView = infoWindowContent.findViewById(R.id.title_text_view);
            TextView distanceTextView = infoWindowContent.findViewById(R.id.distance_text_view);
            TextView lastUpdatedTextView = infoWindowContent.findViewById(R.id.last_updated_text_view);

            String title = null;
            String distanceText;

            // Titles come from the dog's name (empty if null), the stand number, the symbol type,
            // the report's animal name or the camera's name.
            if (isDog) {
                EHDog dog2 = ((DogMapItem) item).dog;
                String name = dog2.getName();
                String name2 = name != null ? name : "";
                title = name2;
            } else if (item instanceof StandMarker) {
                String num = ((StandMarker) item).stand.getNum();
                title = num;
            } else if (item instanceof SymbolMarker) {
                // The lower-cased symbol type becomes a layer id, and a string resource with that
                // name is looked up. When none exists (id 0), the layer id itself is used. Either
                // result is then passed through the translation manager.
                String symbolType = ((SymbolMarker) item).symbol.getType().toLowerCase(Locale.ROOT);
                String symbolLayerId = MapHelpers.toSymbolLayerId(symbolType);
                String packageName = context.getPackageName();
                int resourceId = context.getResources().getIdentifier(symbolLayerId, "string", packageName);
                title = resourceId != 0 ? context.getString(resourceId) : symbolLayerId;
                title = loader.dataCache.translateText(title);
            } else if (item instanceof VelvoDexMapItem) {
                title = ((VelvoDexMapItem) item).reportItem.getAnimalName();
            } else if (item instanceof GameCameraMapItem) {
                title = ((GameCameraMapItem) item).gameCamera.getName();
            }

            titleTextView.setText(title);

            // Reports show the translated hunter label and the person's name in the distance slot
            // instead of a distance. Game cameras get no text here, but the view stays visible for
            // MarkerInfoBinder, which receives it.
            if (item instanceof VelvoDexMapItem) {
                String person = ((VelvoDexMapItem) item).reportItem.getPerson();
                distanceText = loader.dataCache.translateResource(R.string.hunter) + " " + person;
                distanceTextView.setText(distanceText);
            } else if (userPosition != null && !(item instanceof GameCameraMapItem)) {
                distanceText = MapTextFormatter.formatDistanceBetween(item.latitude(), item.longitude(), userPosition.getLatitude(), userPosition.getLongitude());
                distanceText = loader.dataCache.translateResource(R.string.stand_dialog_distance) + ": " + distanceText;
                distanceTextView.setText(distanceText);
            }

            // The distance view stays visible for reports and game cameras even when the device
            // location is unknown; otherwise it needs a location.
            distanceTextView.setVisibility((userPosition != null || (item instanceof VelvoDexMapItem) || (item instanceof GameCameraMapItem)) ? View.VISIBLE : View.GONE);

            // The last-updated line is shown only for dogs and reports that have a time. Game
            // cameras are excluded here because their line is passed to MarkerInfoBinder.
            if (lastUpdated != null && !(item instanceof GameCameraMapItem)) {
                distanceText = loader.dataCache.translateResource(R.string.dog_last_position) + ": ";
                String formattedTime = ElapsedTimeFormatter.getInstance().formatElapsedTime(lastUpdated);
                distanceText += formattedTime;
                lastUpdatedTextView.setText(distanceText);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
            }

            // The camera is loaded by id through the API client. MarkerInfoBinder gets the loader,
            // the fallback image and the icon, last-updated and distance views to fill when the
            // response arrives.
            if (item instanceof GameCameraMapItem) {
                Long id = ((GameCameraMapItem) item).gameCamera.getId();
                ApiClient syncManager = EasyhuntApp.syncManager;
                long cameraId = id;
                MarkerInfoBinder callback = new MarkerInfoBinder(loader, iconImageView, image, lastUpdatedTextView, distanceTextView);
                ConsumerErrorHandlingCallback task = syncManager.createRequestTask(callback, true);
                RequestUtilsKt.enqueueCall(new LoadByKeyCallable2(syncManager, cameraId), task, callback);
            } else if (TextUtils.isEmpty(thumbnailUrl)) {
                // Without a thumbnail the fallback bitmap is set directly; for a symbol or camera
                // whose icon was not found, this is null.
                iconImageView.setImageBitmap(image);
            } else {
                RequestCreator rb = Picasso.get().load(thumbnailUrl);
                rb.centerCrop();
                int imageWidth = iconImageView.getMeasuredWidth();
                int imageHeight = iconImageView.getMeasuredHeight();
                rb.resize(imageWidth, imageHeight);
                // The fallback bitmap is wrapped in a drawable so Picasso can show it if the
                // thumbnail fails to load.
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), image);
                rb.error(drawable);
                rb.into(new ImageDrawableCallback(iconImageView));
            }
        }

        // Each of the three layouts goes into the same bubble container, which is inflated against
        // the map view but not attached to it.
        BubbleLayout infoWindowContainer = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_info_window_bubble, view.mapView, false);

        infoWindowContainer.addView(infoWindowContent);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        infoWindowContainer.measure(widthMeasureSpec, heightMeasureSpec);

        // The padding and arrow adjustment runs only when the container has a positive measured
        // width.
        int measuredWidth = infoWindowContainer.getMeasuredWidth();
        if (measuredWidth > 0) {
            // Centres the arrow horizontally; for example, a 200 px container with a 20 px arrow
            // puts it at (200 - 20) / 2 = 90.
            float width = ((float) infoWindowContainer.getMeasuredWidth() - (float) infoWindowContainer.getArrowWidth()) / 2.0F;
            int leftPadding = infoWindowContainer.getPaddingLeft();
            int rightPadding = infoWindowContainer.getPaddingRight();
            int topPadding = infoWindowContainer.getPaddingTop();
            int bottomPadding = infoWindowContainer.getPaddingBottom();

            // take the arrow and the stroke out of the current padding before the arrow is placed again
            int arrowDirection = infoWindowContainer.arrowDirection.value;
            float arrowWidth = infoWindowContainer.arrowWidth;
            // Direction 0 to 3 selects the left, right, top or bottom edge. Left and right
            // subtract the arrow width, top and bottom subtract the arrow height, and any other
            // value leaves the padding unchanged.
            if (arrowDirection == 0) {
                leftPadding = (int) (leftPadding - arrowWidth);
            } else if (arrowDirection == 1) {
                rightPadding = (int) (rightPadding - arrowWidth);
            } else if (arrowDirection == 2) {
                topPadding = (int) (topPadding - infoWindowContainer.arrowHeight);
            } else if (arrowDirection == 3) {
                bottomPadding = (int) (bottomPadding - infoWindowContainer.arrowHeight);
            }

            float strokeWidth = infoWindowContainer.strokeWidth;
            // A positive stroke width is subtracted from all four sides, after the arrow.
            if (strokeWidth > 0.0F) {
                leftPadding = (int) (leftPadding - strokeWidth);
                rightPadding = (int) (rightPadding - strokeWidth);
                topPadding = (int) (topPadding - strokeWidth);
                bottomPadding = (int) (bottomPadding - strokeWidth);
            }

            infoWindowContainer.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            infoWindowContainer.arrowPosition = width;
            // initPadding runs only after the reduced padding and the new arrowPosition are set,
            // so it works from values that no longer include the old arrow and stroke.
            infoWindowContainer.initPadding();
        }

        MarkerBubble infoWindow = new MarkerBubble(item, point, infoWindowContainer);

        infoWindow.text = text;
        infoWindow.opacity = opacity;
        // A new bubble starts visible and not selected.
        infoWindow.visible = Boolean.TRUE;
        infoWindow.selected = Boolean.FALSE;

        // Each id in MapHelpers.markerViewIds that exists in this bubble gets a MapClickListener
        // bound to the bubble. Ids the inflated layout lacks are skipped.
        for (Integer viewId : viewIds) {
            View viewById = infoWindowContainer.findViewById(viewId);
            if (viewById != null) {
                View.OnClickListener onClickListener = new MapClickListener(infoWindow);
                viewById.setOnClickListener(onClickListener);
            }
        }

        MapRenderHolder holder = new MapRenderHolder();
        holder.renderer = infoWindow;
        MapRenderHolder holder2 = holder;
        // The bubble is not attached to the map here; it leaves this method only as the renderer
        // of the posted MapRenderHolder.
        EasyhuntApp.eventBus.post(holder2);
    }
}
