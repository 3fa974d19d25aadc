/*
 * Hosts a Mapbox MapView and keeps a set of hunting-team map layers, markers and dialogs in step
 * with local data, preferences and bus events. onViewCreated finds the map view and registers on
 * the event bus, and onStart loads the map style. setupMap then sets up the plugins once, builds
 * the layers through createLayers when asked, and clears and reloads them. Every layer helper
 * lives in the layers map under its layer ID, and reloadLayer, reloadMarkerLayer and
 * updateMarkerLayer start the async tasks that refill them. The onEventMainThread handlers reload
 * layers, open dialogs or enqueue network calls. Several handlers dereference trackerFollower,
 * iconProvider or scaleBarPlugin with !!, so createLayers and setupMap must run before those
 * events arrive.
 */
package app.map

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.BaseBundle
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.map.annotation.AnnotationFileLock
import callbacks.BigImageFragmentCallback
import menuevents.CallPhoneEvent
import com.application.hunting.SecurePreferences
import com.application.hunting.AppPreferences
import com.application.hunting.EasyhuntApp
import com.application.hunting.R
import com.application.hunting.dao.EHHuntType
import com.application.hunting.dao.EHHuntingReport
import com.application.hunting.dao.EHHuntingReportItem
import com.application.hunting.dao.EHStand
import com.application.hunting.dao.EHSymbol
import com.application.hunting.dialogs.NoteDialog
import com.application.hunting.dialogs.SimpleDialog
import com.application.hunting.dialogs.SimpleFragmentDialog
import app.ui.dialogs.SimpleDialogAnswerHandler
import com.application.hunting.events.map.MapPointEvent
import com.application.hunting.events.map.MapPointHolder
import com.application.hunting.events.map.MapLocationHolder
import com.application.hunting.events.map.DataUpdatedEvent
import com.application.hunting.events.map.LocationChangedEvent
import com.application.hunting.events.map.MapEventSelector
import com.application.hunting.events.map.MapViewBinding
import userevents.MapReloadEvent
import com.application.hunting.events.map.MapEventStateFlag
import com.application.hunting.events.map.MapTouchedEvent
import com.application.hunting.events.map.SelectionChangedEvent
import com.application.hunting.events.map.ServicesConnectedEvent
import com.application.hunting.events.map.MapEventDispatcher
import com.application.hunting.events.map.ShowItemEvent
import com.application.hunting.events.map.MapEventToken
import com.application.hunting.events.map.MapEventCounter
import com.application.hunting.events.map.StandRemovedEvent
import com.application.hunting.events.map.MapStandHolder
import com.application.hunting.events.map.SymbolEvent
import com.application.hunting.events.map.`SymbolEvent$EventType`
import com.application.hunting.events.map.MapEventObserver
import com.application.hunting.events.map.TracksClearedEvent
import com.application.hunting.events.map.UpdateCurrentUserTrackEvent
import com.application.hunting.events.reports.`HuntingReportEvents$ReportItemPositionWasChanged`
import com.application.hunting.fragments.MapClickedFeaturesFragment
import com.application.hunting.map.MapType
import com.application.hunting.map.enums.UserTrackingMode
import com.application.hunting.network.model.ShootObservedNotification
import com.application.hunting.network.model.map.MapStyleLoader
import com.application.hunting.network.retrofit2.ApiCallback
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback
import com.application.hunting.network.retrofit2.enqueueCall
import com.application.hunting.network.retrofit2.toFilePart
import com.application.hunting.network.retrofit2.ListCallable
import com.application.hunting.network.retrofit2.SetBarkIndicatorConsumer
import com.application.hunting.network.retrofit2.SaveProfileCallable
import com.application.hunting.network.retrofit2.ClearAndNotifyConsumer
import com.application.hunting.network.retrofit2.SendRequestCallable
import com.application.hunting.network.retrofit2.LoadByIdCallable
import com.application.hunting.network.retrofit2.ClearCacheConsumer2
import com.application.hunting.network.retrofit2.LoadSingleCallable
import com.application.hunting.network.retrofit2.ReplaceTranslationsCallable
import com.application.hunting.network.retrofit2.SetDogTrackColorConsumer
import com.application.hunting.network.retrofit2.LogApiErrorConsumer
import com.application.hunting.network.retrofit2.PostJsonRequestCallable
import com.application.hunting.network.retrofit2.StringCallable
import com.application.hunting.network.retrofit2.ClearTrackerConsumer
import com.application.hunting.network.retrofit2.FetchCurrentCallable
import com.application.hunting.network.retrofit2.JsonUpdateCallable
import com.application.hunting.network.retrofit2.UploadJsonCallable
import com.application.hunting.network.retrofit2.UpdateTransmissionIntervalConsumer
import com.application.hunting.network.retrofit2.SymbolRequestCall
import com.application.hunting.team.reports.HuntingReportItemCreateFragment
import com.application.hunting.timers.SendPositionToServerService
import com.application.hunting.ui.BigImageFragment
import com.application.hunting.utils.BarkIndicatorCallback
import com.application.hunting.utils.DogTrackColorCallback
import com.application.hunting.utils.NoNetworkDialogHelper
import com.application.hunting.utils.RestartTrackerCallback
import com.application.hunting.utils.ActivityErrorUtils
import com.application.hunting.utils.TrackerMapController
import com.application.hunting.utils.TrackerSettingsCallback
import com.application.hunting.utils.TrackerShutdownCallback
import com.google.android.gms.internal.measurement.FragmentUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.common.HttpServiceFactory
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapView
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import common.ItemsDataListener
import app.tracking.LocationSubscriber as LocationSettings
import app.database.HuntingDb
import app.injection.AppComponent
import view.ElapsedTimeFormatter
import app.ui2.GameCameraDialogFragment as GameCameraDialog
import graphics.BitmapUtils
import app.style.expression.Expression as StyleValues
import images.ImageUrlHelper
import network.HttpInterceptor
import app.map.layers.EhMapLayersTask
import app.map.layers.FeatureCollectionTask as GeoJsonLayerTask
import app.map.layers.ClearLayerTask as LayerRefreshTask
import app.map.layers.OrtoFeaturesTask as MarkerItemsTask
import app.map.layers.SourceRefreshTask as MarkerLayerTask
import app.map.layers.OrtoBordersTask
import app.map.layers.PropertyBoundaryTask
import listeners.DeleteSymbolCallback
import listeners.GameCameraDismissListener
import app.map.location.LocationMapHost as LocationListener
import app.map.location.MapLocationState as LocationTracker
import app.map3.MapConstants
import app.map3.MapHelpers
import app.map3.MapHost
import app.ui.dialogs.TimedEntry as DogInfoData
import app.ui.dialogs.DogTrackerDialog as DogInfoDialog
import mapdialogs.DogsUpdatedEvent
import app.ui.dialogs.FlaggedError
import app.ui.dialogs.NoteData
import app.ui.dialogs.MessageError
import mapdialogs.ShutdownTrackerEvent
import app.ui.dialogs.StandSubmitFragment as StandCreateDialog
import app.ui.dialogs.StandEditDialog
import app.ui.dialogs.StandDialogFragment as StandInfoDialog
import app.ui.dialogs.SymbolDialogFragment as SymbolDialog
import app.ui.dialogs.DetailedError
import app.map.markers.DogMapItem
import app.map.markers.GameCameraMapItem
import app.map.markers.IconSizeStyleUpdater as IconSizeStyleTask
import app.map.markers.MapItem
import app.map.markers.MapDataListener as MarkerItemsListener
import app.map.markers.NoteMapItem
import app.map.markers.VelvoDexMapItem as ReportMapItem
import app.map.markers.StandMarker as StandMapItem
import app.map.markers.SymbolMarker as SymbolMapItem
import app.map.markers.TextSizeStyleUpdater as TextSizeStyleTask
import app.map.markers.UserMarker as UserMapItem
import app.map.layer.AccuracyCircleLayer as AccuracyCirclesLayer
import app.map.layer.AreaLayer as AreasLayer
import app.map.layer.ArrowHeadLayer as ArrowHeadsLayer
import app.map.layer.ArrowLineLayer as ArrowLinesLayer
import app.map.layer.BorderLineLayer as BordersLayer
import app.map.layer.CircleLayer as CirclesLayer
import app.map.layer.MyTrackLayer as CurrentUserTrackLayer
import app.map.layer.DistanceCirclesLayer
import app.map.layer.DistanceMarkersLayer
import app.map.layer.ThinDogTrackLayer as DogTracksBackgroundLayer
import app.map.layer.DogTrackLayer as DogTracksLayer
import app.map.layer.DogLayer as DogsLayer
import app.map.layer.BarkAlertLayer as DogsPulsingLayer
import app.map.layer.FeatureStyleLoader
import app.map.layer.AreaFillFeatureProvider as GameAreasLayer
import app.map.layer.AreaOutlineFeatureProvider as GameAreasOutlinesLayer
import app.map.layer.CameraLayerProvider as GameCamerasLayer
import app.map.layer.GeoJsonLayer as GeoJsonLayerHelper
import app.map.layer.TextSizeStyleLoader as LabelTextSizeTask
import app.map.layer.LabelLayer as LabelsLayer
import app.map.layer.MapLayer as LayerHelper
import app.map.layer.TeamLineLayer as LinesLayer
import app.map.layer.LocationDragListener
import app.map.layer.InfoWindowLayer as MarkerLayer
import app.map.layer.NotificationInfoLayer as NotesLayer
import app.map.layer.OrtofotoTileLayer as OrthophotoLayer
import app.map.layer.BoundaryTileLayer as PropertyBoundaryLayer
import app.map.layer.BaseIconSizeListener as PulsingIconSizeTask
import app.map.layer.AnimatedLayerBase as PulsingMarkerLayer
import app.map.layer.RectangleLayer as RectanglesLayer
import app.map.layer.VelvoDexMapLayer as ReportItemsLayer
import app.map.layer.VelvoDexLayer as ReportItemsPulsingLayer
import app.map.layer.StandLayer as StandsLayer
import app.map.layer.AbstractMapLayer as StyleLayerHelper
import app.ui.bindings.LoginAndSymbolCallback as SymbolSavedCallback
import app.map.layer.SymbolLayer2 as SymbolsLayer
import app.map.layer.UserLayer as UsersLayer
import app.map.layer.TrackFeatureProvider as UsersTracksLayer
import app.mapicons.DogIconSet
import app.mapicons.MapItemIconProvider
import org.joda.time.DateTime
import app.permissions.LocationPermissionHelper
import positionevents.PositionsUpdatedEvent
import reportevents.CreateReportItemEvent
import reportevents.ReportItemCreatedEvent
import reportevents.ReportItemUpdatedEvent
import reportevents.ReportItemWasDeletedEvent
import reportevents.ShowReportItemOnMapEvent
import app.map.bubble.MarkerBubble
import app.login.NetworkLoginManager
import showevents.ShowNoteOnMapEvent
import showevents.ShowUserOnMapEvent
import snackbar.SnackbarHelper
import app.network.callbacks.CallbackAdapter
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import app.map4.MapStyleLoader as StyleLayerLoader
import subjects.MapReadySubject
import app.ui.bindings.LoginAndSymbolCallback as UpdateSymbolCallback
import app.model3.DataChangedEvent
import syncevents.DataSyncedEvent
import syncevents.MapRefreshedEvent
import talkevents.SyledorUserEvent
import app.text.CharSequenceUtils
import tokenevents.HereTokenExpiredEvent
import app.strings.HasLanguageState
import app.strings.TranslationManager
import app.devices.BarkIndicatorInfo
import app.devices.TrackColorInfo
import java.nio.Buffer
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Map screen fragment and MapHost. Its state lives in the fields below and is rebuilt each time
 * the style is set up. getState exposes menuHandler for HasLanguageState.
 */
open class HuntingMapFragment : Fragment(), MapHost, HasLanguageState {

    /**
     * Style layer IDs read from the current style in createLayers and passed back to
     * MapHelpers.loadStyleWithLayers there and in refreshMap. Null until createLayers has run.
     */
    @JvmField var styleLayerIds: ArrayList<String>? = null
    /**
     * Icon provider created in createLayers. Its dogIconsOrOwner holds the AnnotationFileLock that
     * draws the selection bubble. Null before createLayers, so clearSelection guards with a safe
     * call.
     */
    @JvmField var iconProvider: MapItemIconProvider? = null
    @JvmField var pendingPoint: Point? = null
    /**
     * Created in setupMap on every call with addLayers set. Its tracking mode is forced to
     * NOT_FOLLOWING whenever the user touches the map or the camera is moved to a point, and
     * onSaveInstanceState saves that mode.
     */
    @JvmField var locationTracker: LocationTracker? = null
    /**
     * Controller for the locked (followed) tracker, created in createLayers with DOGS_LAYER as its
     * trackerManager. Many handlers use it with !!, so they need createLayers to have completed.
     */
    @JvmField var trackerFollower: TrackerMapController? = null
    /**
     * Map-idle subscription opened once in setupMap and cancelled in onDestroy.
     */
    @JvmField var idleSubscription: Cancelable? = null
    /**
     * Set in onViewCreated. onDestroy checks isInitialized because the fragment can be destroyed
     * without ever having created its view.
     */
    lateinit var mapView: MapView
    /**
     * Kept so the MapEventDispatcher handler can switch the scale bar on and off; filled in
     * setupMap.
     */
    @JvmField var scaleBarPlugin: ScaleBarPlugin? = null
    /**
     * Kept so trackerFollower.updateGestures can change gesture handling while a tracker is
     * locked.
     */
    @JvmField var gesturesPlugin: GesturesPlugin? = null
    /**
     * Cleared together with all layers in clearAllLayers.
     */
    @JvmField val sourceCache = ConcurrentHashMap<String, Any>()
    /**
     * Layer helpers keyed by layer ID, such as "DOGS_LAYER". createLayers fills the map in
     * insertion order. Most lookups tolerate a missing entry through `is` checks, but
     * updateLayerVisibility needs seven specific entries.
     */
    @JvmField val layers = LinkedHashMap<String, LayerHelper>()
    /**
     * Only emptied here, through removeLayers in clearAllLayers, which also removes their style
     * layers and sources.
     */
    @JvmField val extraLayers = LinkedHashMap<String, LayerHelper>()
    /**
     * Entries are cast to PropertyBoundaryLayer in updatePropertyBoundaries, so only that type may
     * be stored here.
     */
    @JvmField val propertyBoundaryLayers = LinkedHashMap<String, LayerHelper>()
    /**
     * Entries are cast to OrthophotoLayer in updateOrtoLayers, so only that type may be stored
     * here.
     */
    @JvmField val ortoLayers = LinkedHashMap<String, LayerHelper>()
    /**
     * Compared with the configured style URL in loadMapStyle. When they are equal, the style is
     * not reloaded and setupMap(false) runs instead.
     */
    @JvmField var loadedStyleUrl: String? = null

    /**
     * Set to true before each hereAccessToken request, so onStart and HereTokenExpiredEvent do not
     * issue a second request while one is pending. Volatile because it may be read outside the
     * main thread.
     */
    @Volatile
    @JvmField var hereTokenRequested = false
    /**
     * Guards the one-time plugin setup in setupMap. onCreate resets it, so a recreated fragment
     * configures the plugins again.
     */
    @JvmField var styleLoaded = false
    /**
     * Makes the first setupMap call centre on the user, unless a tracker is locked.
     */
    @JvmField var needsInitialCenter = true
    /**
     * The first ServicesConnectedEvent centres on the user; later ones only reload the distance
     * layers.
     */
    @JvmField var centerOnStart = true
    /**
     * True while a stand image is shown in BigImageFragment. It is saved in the instance state, so
     * onResume can reattach the callback after recreation.
     */
    @JvmField var bigImageShown = false
    /**
     * Set when the team changes (MapEventObserver) and cleared by refreshMap.
     */
    @JvmField var teamChanged = false
    @JvmField var lastDistance = -1.0
    /**
     * Radius given to the distance circle and marker layers on creation and again in
     * clearAllLayersByKey.
     */
    @JvmField var distanceRadius = -1.0

    // map rotation
    @JvmField var cameraBearing = 0.0
    /**
     * Location tracking mode restored from saved state, forced to NOT_FOLLOWING without location
     * permission, and applied to each new LocationTracker in setupMap.
     */
    @JvmField var cameraMode: UserTrackingMode = UserTrackingMode.NOT_FOLLOWING
    /**
     * Restored from saved state and passed to selectTracker in createLayers, so a locked tracker
     * stays locked across recreation.
     */
    @JvmField var followedTrackerId: String? = null
    /**
     * fetchUntilSuccess is started in onStart when the stored style settings are not usable, and
     * cancelled in onStop.
     */
    @JvmField val mapStyleRepository = MapStyleLoader()
    /**
     * Emits the MapboxMap at the end of createLayers, after every layer helper has been
     * registered.
     */
    @JvmField val mapReadySubject = MapReadySubject()
    /**
     * Returned by getState.
     */
    @JvmField val menuHandler = CallbackAdapter(2)
    @JvmField val resourceHelper: TranslationManager = TranslationManager.getInstance()
    /**
     * Application context obtained from the dependency component at construction, before the
     * fragment is attached.
     */
    @JvmField val appContext: Context

    /**
     * Runs at construction, before any lifecycle callback. It fills the Mapbox access token from
     * secure preferences only when none is set yet, so an existing token is kept. It then installs
     * an HTTP interceptor on the Mapbox HTTP service, which applies process-wide and is replaced
     * by each new instance.
     */
    init {
        val interceptor = HttpInterceptor(3)
        appContext = AppComponent.getInstance().contextProvider.get() as Context
        if (MapboxOptions.accessToken.isEmpty()) {
            MapboxOptions.accessToken = SecurePreferences.instance.getString2(
                "MAPBOX_ACCESS_TOKEN",
                "YOUR_MAPBOX_ACCESS_TOKEN"
            )
        }
        HttpServiceFactory.setHttpServiceInterceptor(interceptor)
    }

    override fun getState(): CallbackAdapter {
        return menuHandler
    }

    /**
     * Refills one layer by its ID. GeoJSON layers get a FeatureCollectionTask (GeoJsonLayerTask)
     * with a FeatureCollectionCallback. Any other registered helper gets a ClearLayerTask
     * (LayerRefreshTask) with no callback. An ID missing from layers does nothing, so calling this
     * before createLayers is harmless.
     */
    fun reloadLayer(layerId: String) {
        val layers = this.layers
        val layer = layers[layerId]
        if (layer is GeoJsonLayerHelper) {
            val callback = FeatureCollectionCallback(layer)
            val task = GeoJsonLayerTask(callback)
            if (layer == null) {
                throw IllegalArgumentException("Argument 'layerHelper' cannot be null")
            }
            task.source = layer
            task.execute()
        } else {
            val otherLayer = layers[layerId]
            if (otherLayer != null) {
                val task = LayerRefreshTask(null)
                task.source = otherLayer
                task.execute()
            }
        }
    }

    /**
     * Starts three async loads against the current map: OrtoBordersTask, PropertyBoundaryTask and
     * EhMapLayersTask, each with a callback that holds this fragment. It then reloads the GeoJSON
     * shape layers and the symbol, stand and game-camera marker layers. It runs on MapReloadEvent,
     * on MapEventSelector, and from refreshMap for premium users when offline.
     */
    fun initLayers() {
        val mapboxMap = mapView.getMapboxMap()
        val ortoCallback = DogsLayerCallback(this)
        val ortoTask = OrtoBordersTask(ortoCallback)
        ortoTask.map = mapboxMap
        ortoTask.execute()

        val boundaryMap = mapView.getMapboxMap()
        val boundaryCallback = LayersLoadCallback(this)
        val boundaryTask = PropertyBoundaryTask(boundaryCallback)
        boundaryTask.map = boundaryMap
        boundaryTask.execute()

        val extraMap = mapView.getMapboxMap()
        val extraCallback = StyleLoadCallback(this)
        val extraTask = EhMapLayersTask(extraCallback)
        extraTask.map = extraMap
        extraTask.execute()

        // Each reloadLayer call skips IDs that createLayers has not registered yet.
        reloadLayer("CIRCLES_LAYER")
        reloadLayer("BORDERS_LAYER")
        reloadLayer("AREAS_LAYER")
        reloadLayer("GAME_AREAS_LAYER")
        reloadLayer("GAME_AREAS_OUTLINES_LAYER")
        reloadLayer("RECTANGLES_LAYER")
        reloadLayer("LINES_LAYER")
        reloadLayer("ARROWS_LINES_LAYER")
        reloadLayer("ARROWS_HEADS_LAYER")
        reloadLayer("LABELS_LAYER")
        // The IDs are passed as a HashSet, so the order in which these marker layers reload is not
        // fixed.
        reloadMarkerLayers(hashSetOf(*arrayOf("SYMBOLS_LAYER", "STANDS_LAYER")))
        reloadMarkerLayers(hashSetOf(*arrayOf("GAME_CAMERAS_LAYER")))
    }

    /**
     * The current user's track reloads only while SendPositionToServerService is running and
     * myselfTrackingPref is on (default true). Dog tracks and their background reload when
     * dogsTrackingPref is on (default true). USERS_TRACKS_LAYER always reloads; whether it is
     * shown is decided in updateLayerVisibility.
     */
    fun reloadTrackLayers() {
        if (SendPositionToServerService.running && AppPreferences.prefs.getBoolean("myselfTrackingPref", true)) {
            reloadLayer("CURRENT_USER_TRACK_LAYER")
        }
        if (AppPreferences.prefs.getBoolean("dogsTrackingPref", true)) {
            reloadLayer("DOGS_TRACKS_LAYER")
            reloadLayer("DOGS_TRACKS_BACKGROUND_LAYER")
        }
        reloadLayer("USERS_TRACKS_LAYER")
    }

    /**
     * Called after a style is available. The first call configures the compass, gestures, scale
     * bar and idle listener. With addLayers set, it builds a new LocationTracker and all layers.
     * It centres once on the user, then clears every layer, reloads distance and own-track data,
     * starts pulsing and posts MapEventStateFlag. The needsInitialCenter branch dereferences
     * trackerFollower, so the first call must pass addLayers = true.
     */
    fun setupMap(addLayers: Boolean) {
        val mapboxMap = mapView.getMapboxMap()

        // Skipped on later calls, for example when loadMapStyle finds the same style URL, so
        // listeners are not added twice.
        if (!styleLoaded) {
            if (mapboxMap.style != null) {
                // Shows BASE_LAYER, which createLayers adds as a hidden background layer.
                mapboxMap.style!!.setStyleLayerProperty("BASE_LAYER", "visibility", Value.valueOf("visible"))
            }

            cameraBearing = mapView.getMapboxMap().cameraState.bearing

            // The compass sits below the status bar and action bar. For example, status bar
            // padding 24 px, action bar 56 px and vertical margin 16 px give a top margin of 96
            // px. If the theme has no actionBarSize, only padding and margin count.
            val compass = mapView.getPlugin<CompassPlugin>("MAPBOX_COMPASS_PLUGIN_ID")
            if (compass != null) {
                compass.enabled = true
                compass.image = ImageHolder.from(com.mapbox.maps.R.drawable.mapbox_compass_icon)
                val statusBarPadding = resources.getDimension(R.dimen.status_bar_padding).toInt()
                // Requires the fragment to be attached to an activity.
                val context: Context = activity!!
                val value = TypedValue()
                val top = statusBarPadding + (if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true))
                    TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
                else
                    0)
                val margin = resources.getDimension(R.dimen.activity_vertical_margin).toInt()
                compass.marginLeft = 0.0f
                compass.marginTop = (top + margin).toFloat()
                compass.marginRight = margin.toFloat()
                compass.marginBottom = 0.0f
            }

            // allow zooming, but no rotating or tilting
            val gestures = mapView.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
            gesturesPlugin = gestures
            if (gestures != null) {
                gestures.pinchToZoomEnabled = true
                gestures.pitchEnabled = false
                gestures.rotateEnabled = false
                // Both listeners keep a reference to this fragment and are added only once, inside
                // the styleLoaded guard.
                gestures.addOnMoveListener(GesturesMoveListener(this))
                gestures.addOnMapClickListener(MapFragmentHolder(this))
            }

            val scaleBar = mapView.getPlugin<ScaleBarPlugin>("MAPBOX_SCALEBAR_PLUGIN_ID")
            scaleBarPlugin = scaleBar
            if (scaleBar != null) {
                scaleBar.textSize = resources.getDimension(R.dimen.map_scale_bar_text_size)
                scaleBar.height = resources.getDimension(R.dimen.map_scale_bar_height)
                scaleBar.borderWidth = resources.getDimension(R.dimen.map_scale_bar_border_width)
                scaleBar.isMetricUnits = true
                // Places the bar a fixed distance above the bottom of the fragment view. For
                // example, view height 1800 px minus bottom margin 120 px gives a top margin of
                // 1680 px. The value depends on the view having been measured.
                scaleBar.marginTop = view!!.measuredHeight -
                        resources.getDimension(R.dimen.map_scale_bar_margin_bottom)
                scaleBar.marginLeft = resources.getDimension(R.dimen.map_scale_bar_margin_left)
                scaleBar.textBarMargin = resources.getDimension(R.dimen.map_scale_bar_text_margin)
                // scaleBarPref (default true) is read again in the MapEventDispatcher handler when
                // settings change.
                scaleBar.enabled = AppPreferences.prefs.getBoolean("scaleBarPref", true)
            }
            // The listener holds this fragment; the returned Cancelable is released in onDestroy.
            idleSubscription = mapView.getMapboxMap().subscribeMapIdle(MapIdleListener2(this))
            styleLoaded = true
        }
        if (addLayers) {
            // The activity receives location callbacks only if it implements LocationMapHost
            // (imported here as LocationListener); otherwise null is passed.
            val listener = if (activity is LocationListener) activity as LocationListener else null
            val tracker = LocationTracker(context, mapView, listener, LocationSettings())
            locationTracker = tracker
            // Restores the saved or default mode on the new tracker before createLayers resets it
            // and applies the mode again.
            tracker.setTrackingMode(cameraMode)
            createLayers()
        }

        if (needsInitialCenter) {
            // A locked tracker takes priority over the user's location, so centring is skipped.
            // The flag is cleared either way.
            if (!trackerFollower!!.hasSelectedTracker()) {
                centerOnUserLocation()
            }
            needsInitialCenter = false
        }

        // Clearing first means each reload below starts from empty sources. Pulsing is restarted
        // because onStop turns it off.
        clearAllLayers()
        reloadDistanceLayers()
        reloadLayer("CURRENT_USER_TRACK_LAYER")
        setPulsingEnabled(true)
        EasyhuntApp.eventBus.post(MapEventStateFlag())
    }

    /**
     * Copies a style image into a new ARGB_8888 bitmap, or returns null when no image is
     * registered under that ID. A missing style throws from requireNonNull.
     */
    fun getStyleBitmap(imageId: String): Bitmap? {
        val style = mapView.getMapboxMap().style
        Objects.requireNonNull(style)
        val styleImage = style!!.getStyleImage(imageId)
        if (styleImage != null) {
            val buffer = styleImage.data.buffer
            (buffer as Buffer).rewind()
            val bitmap = Bitmap.createBitmap(styleImage.width, styleImage.height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(buffer)
            return bitmap
        }
        return null
    }

    /**
     * Passing null to toggleSelection removes the current selection. Before createLayers,
     * iconProvider is null and nothing happens.
     */
    fun clearSelection() {
        val provider = iconProvider
        provider?.toggleSelection(null)
    }

    /**
     * Looks up the same "m3.s2" tag under which the SymbolEvent handler shows SymbolDialog.
     */
    fun dismissSymbolDialog() {
        val dialog = parentFragmentManager.findFragmentByTag("m3.s2") as SymbolDialog?
        dialog?.dismiss()
    }

    /**
     * Reloads the style with the remembered layer IDs and empties the layers. Online, it starts a
     * full download for premium users or a basic one for others. Offline, premium users get
     * initLayers, then everyone gets the dynamic layers from local data and a MapRefreshedEvent.
     */
    fun refreshMap() {
        teamChanged = false
        clearAllLayers()
        MapHelpers.loadStyleWithLayers(mapView.getMapboxMap(), styleLayerIds)
        clearAllLayersByKey()
        if (NetworkLoginManager.getInstance().isOnline()) {
            if (AppPreferences.isUserPremium()) {
                EasyhuntApp.dataManager.downloadAllData()
            } else {
                EasyhuntApp.dataManager.downloadBasicData()
            }
        } else {
            if (AppPreferences.isUserPremium()) {
                initLayers()
            }
            refreshDynamicLayers()
            EasyhuntApp.eventBus.post(MapRefreshedEvent())
        }
    }

    /**
     * Removes the fragment tagged as the report item editor. Called after a report item is
     * created, updated or deleted, which closes the editor.
     */
    fun openReportCreateScreen() {
        FragmentUtils.removeByTag(activity, "com.application.hunting.team.reports.HuntingReportItemCreateFragment")
    }

    /**
     * Adds the editor under the tag that openReportCreateScreen and the
     * ReportItemPositionWasChanged handler look up.
     */
    fun openReportCreateFragment(fragment: HuntingReportItemCreateFragment) {
        FragmentUtils.add(
            activity, fragment,
            "com.application.hunting.team.reports.HuntingReportItemCreateFragment",
            R.id.full_screen_fragments_container
        )
    }

    /**
     * Only resultCode -1 (Activity.RESULT_OK) is handled. Code 3001 comes from the report item
     * editor set up in openReportItemEditor, and 7001 from the delete-note confirmation in the
     * MapViewBinding handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != -1) {
            return
        }
        var parsed: Any? = null
        // The editor returns the item as a JSON string. Gson parse errors are caught, and the
        // non-null assertion below requires a parsed item.
        if (requestCode == 3001) {
            val json = data!!.getSerializableExtra(HuntingReportItemCreateFragment.EXTRA_REPORT_ITEM) as String?
            val gson = Gson()
            try {
                parsed = gson.fromJson(json, EHHuntingReportItem::class.java)
            } catch (e: JsonSyntaxException) {
            }
            val item = parsed as EHHuntingReportItem?
            val imageUriString = item!!.imageUriString
            val dataManager = EasyhuntApp.dataManager
            val callback = ReportSubmitCallback(this, item, imageUriString)
            // The new report covers a single instant: start and end are both the current epoch
            // time in seconds. For example, 12345678 ms becomes 12345 s.
            val time = DateTime.now()
            val report = EHHuntingReport()
            val timestamp: Long = DateTime.now().millis / 1000L
            report.setStartDate(timestamp)
            report.setEndDate(timestamp)
            report.setTitle(ElapsedTimeFormatter.getInstance().formatWithPattern(time, "REPORT_TITLE"))
            val huntTypes = HuntingDb.findAllHuntTypes()
            // Uses the last hunt type in the stored list as the report's type, so the list must
            // not be empty.
            report.setHuntType((huntTypes[huntTypes.size - 1] as EHHuntType).id)
            report.initializeSublists()
            // Saves the report with an empty second list. ReportSubmitCallback receives the parsed
            // item and its image URI for the follow-up.
            dataManager.saveHuntingReport(report, ArrayList<Any>(), true, callback)
        } else if (requestCode == 7001) {
            // The dialog result carries the note id. Any other type is ignored.
            val extra = data!!.getSerializableExtra(SimpleDialog.EXTRA_ARG_1)
            if (extra is Long) {
                val dataManager = EasyhuntApp.dataManager
                val callback = NotesCallback(this)
                // The LoadByIdCallable request runs for that id, with ClearCacheConsumer2 given
                // the same id and NotesCallback as the listener.
                val apiCallback = ConsumerErrorHandlingCallback(dataManager, callback, ClearCacheConsumer2(extra), null)
                enqueueCall(LoadByIdCallable(dataManager, extra), apiCallback, callback)
            }
        }
    }

    /**
     * Always empties both distance layers. If distanceCirclePref (default true) is on and the user
     * is premium, it sets their radius from distanceRadius and refills them, but only when a
     * location is known.
     */
    fun clearAllLayersByKey() {
        val layers = this.layers
        val circles = layers["DISTANCE_CIRCLES_LAYER"]
        if (circles is DistanceCirclesLayer) {
            circles.clearLayer()
        }
        val markers = layers["DISTANCE_MARKERS_LAYER"]
        if (markers is DistanceMarkersLayer) {
            markers.clearLayer()
        }
        if (AppPreferences.prefs.getBoolean("distanceCirclePref", true) && AppPreferences.isUserPremium()) {
            val circlesLayer = layers["DISTANCE_CIRCLES_LAYER"]
            if (circlesLayer is DistanceCirclesLayer) {
                circlesLayer.distance = distanceRadius
            }
            val markersLayer = layers["DISTANCE_MARKERS_LAYER"]
            if (markersLayer is DistanceMarkersLayer) {
                markersLayer.distance = distanceRadius
            }
            if (MapConstants.styleHelper.getLocation() != null) {
                reloadLayer("DISTANCE_CIRCLES_LAYER")
                reloadLayer("DISTANCE_MARKERS_LAYER")
            }
        }
    }

    /**
     * Pushes the in-memory items of a marker layer to the map with an OrtoFeaturesTask
     * (MarkerItemsTask). Callers assign layer.source.items first. Non-marker or missing layers are
     * ignored.
     */
    fun updateMarkerLayer(layerId: String, listener: MarkerItemsListener?) {
        val layer = layers[layerId]
        if (layer is MarkerLayer) {
            val callback = MapCallbackWithFallback(layer, listener)
            val task = MarkerItemsTask(callback)
            if (layer == null) {
                throw IllegalArgumentException("Argument 'markerLayerHelper' cannot be null")
            }
            task.source = layer
            task.execute()
        }
    }

    /**
     * Resets styleLoaded so a recreated fragment repeats plugin setup, then restores the tracking
     * mode, the locked tracker id and the big-image flag from the saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleLoaded = false
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("LOCATION_COMPONENT_CAMERA_MODE") != null) {
                // valueOf needs a name written by onSaveInstanceState; an unknown name throws
                // IllegalArgumentException.
                cameraMode = UserTrackingMode.valueOf(savedInstanceState.getString("LOCATION_COMPONENT_CAMERA_MODE")!!)
            }
            followedTrackerId = savedInstanceState.getString("FOLLOWED_TRACKER_ID")
            bigImageShown = savedInstanceState.getBoolean("IS_BIG_IMAGE_SHOWN_KEY", false)
        }
        // Without location permission the map must not follow the user, whatever mode was saved.
        if (!LocationPermissionHelper.hasLocationPermissions(EasyhuntApp.appContext)) {
            cameraMode = UserTrackingMode.NOT_FOLLOWING
        }
    }

    /**
     * Refreshes the layers whose data changes during a hunt. Tracks, dogs, users and dog pulsing
     * refresh only when online. Notes, report items and their pulsing always refresh. At the end
     * it moves an open selection bubble to the newest stored position of the selected user or dog.
     */
    fun refreshDynamicLayers() {
        reloadDistanceLayers()
        if (NetworkLoginManager.getInstance().isOnline()) {
            reloadTrackLayers()
            updateDogMarkers()
            reloadMarkerLayer("USERS_LAYER", BigImageFragmentCallback(this))
            reloadLayer("DOGS_PULSING_MARKER_LAYER")
        }
        var point: Point? = null
        reloadMarkerLayer("NOTES_LAYER", null)
        val reportLayer = layers["HUNTING_ITEMS_LAYER"]
        if (reportLayer is ReportItemsLayer) {
            // Every stored item must be a ReportMapItem, or the cast throws. The items are copied
            // into a new list, which replaces the source's list before it is pushed to the map.
            val items = reportLayer.source.items.orEmpty().toList()
            val reportItems = ArrayList<ReportMapItem>()
            for (item in items) {
                reportItems.add(item as ReportMapItem)
            }
            val newItems = ArrayList<MapItem>()
            for (item in reportItems) {
                newItems.add(item)
            }
            reportLayer.source.items = newItems
            updateMarkerLayer("HUNTING_ITEMS_LAYER", ItemsDataListener())
        }
        reloadLayer("REPORT_ITEMS_PULSING_MARKER_LAYER")

        // keep the selection bubble on the latest position of the selected user or dog
        val provider = iconProvider
        if (provider != null) {
            // The renderer is the AnnotationFileLock assigned in createLayers. Its delegate is the
            // open bubble, or null when nothing is selected.
            val renderer = provider.dogIconsOrOwner as AnnotationFileLock
            val selection = renderer.delegate as MarkerBubble?
            if (selection != null) {
                val item = selection.marker
                if (item is UserMapItem) {
                    // The latest position comes from the local database, so the bubble follows the
                    // last synced fix. Other item types keep their bubble where it is.
                    val position = HuntingDb.findLatestUserPosition(item.user2)
                    if (position != null) {
                        point = Point.fromLngLat(position.longitude.toDouble(), position.latitude.toDouble())
                    }
                } else if (item is DogMapItem) {
                    val position = HuntingDb.findLatestDogPosition(item.dog)
                    if (position != null) {
                        point = Point.fromLngLat(position.longitude.toDouble(), position.latitude.toDouble())
                    }
                }
                if (point != null) {
                    selection.point = point
                    renderer.updateBubble()
                }
            }
        }
    }

    /**
     * Removes each helper's style layer and its source from the current style, but only when the
     * layer exists there. The map is then emptied. With no style loaded, it returns early and
     * leaves the map untouched.
     */
    fun removeLayers(layerMap: MutableMap<String, LayerHelper>) {
        val style = mapView.getMapboxMap().style ?: return
        for ((key, value) in layerMap) {
            if (style.styleLayerExists(key)) {
                style.removeStyleLayer(key)
                style.removeStyleSource((value as StyleLayerHelper).sourceId)
            }
        }
        layerMap.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hunting_map, container, false)
    }

    /**
     * Closes the today-reports list if it is open. It then opens the report item editor with the
     * given item, report and point, and a save-button label. The editor targets this fragment with
     * code 3001, so its result reaches onActivityResult. If animals or hunt types are not cached
     * yet, game types are fetched first and ReportCreateCallback receives the editor.
     */
    fun openReportItemEditor(itemId: Long?, reportId: Long?, point: Point?) {
        val listDialog = parentFragmentManager
            .findFragmentByTag("com.application.hunting.team.reports.TodayReportListFragment") as SimpleFragmentDialog?
        listDialog?.dismiss()
        val fragment = HuntingReportItemCreateFragment.newInstance(itemId, reportId, point)
        val doneText = getString(R.string.save_button)
        fragment.requireArguments().putString("ACTION_DONE_TEXT_ARG", doneText)
        fragment.setTargetFragment(this, 3001)
        if (!HuntingDb.findAllAnimals().isEmpty() && !HuntingDb.findAllHuntTypes().isEmpty()) {
            openReportCreateFragment(fragment)
        } else {
            EasyhuntApp.dataManager.fetchGameTypes(ReportCreateCallback(this, fragment))
        }
    }

    /**
     * The idle subscription only exists after setupMap, which needs mapView. "m3.i2" is shared
     * with GameCameraDialog, and `as?` leaves a dialog of that other type open.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::mapView.isInitialized) {
            val subscription = idleSubscription
            subscription?.cancel()
        }
        val dialog = childFragmentManager.findFragmentByTag("m3.i2") as? StandInfoDialog
        dialog?.dismiss()
    }

    /**
     * Refills the distance rings only when a location is known, distanceCirclePref is on and the
     * user is premium.
     */
    fun reloadDistanceLayers() {
        val locationProvider = MapConstants.styleHelper
        if (locationProvider.getLocation() != null && AppPreferences.prefs.getBoolean("distanceCirclePref", true)
            && AppPreferences.isUserPremium() && locationProvider.getLocation() != null
        ) {
            reloadLayer("DISTANCE_CIRCLES_LAYER")
            reloadLayer("DISTANCE_MARKERS_LAYER")
        }
    }

    /**
     * Pairs with the register call in onViewCreated, so bus handlers only run while the view
     * exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EasyhuntApp.eventBus.unregister(this)
    }

    /**
     * Builds the stand dialog arguments from the stand, its coordinates and the current user
     * location. A null item does nothing. The IllegalStateException that FragmentManager throws
     * after state has been saved is swallowed, so the dialog is skipped then.
     */
    fun showStandDialog(item: StandMapItem?) {
        if (item != null) {
            val location = MapConstants.styleHelper.getLocation()
            val context = EasyhuntApp.appContext
            val latitude: Double = item.latitude()
            val longitude: Double = item.longitude()
            val args = ActivityErrorUtils.getStandArguments(context, item.stand, latitude, longitude, location)
            val dialog = StandInfoDialog()
            dialog.arguments = args
            dialog.dismissListener = GameCameraDismissListener(this)
            try {
                dialog.show(childFragmentManager, "m3.i2")
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * Reloads a marker layer's items through a SourceRefreshTask (MarkerLayerTask). Unlike
     * updateMarkerLayer, callers do not assign items first. The callback may be null.
     */
    fun reloadMarkerLayer(layerId: String, callback: BigImageFragmentCallback?) {
        val layer = layers[layerId]
        if (layer is MarkerLayer) {
            val loadCallback = FeatureCollectionCallbackWithFallback(layer, callback)
            val task = MarkerLayerTask(loadCallback)
            if (layer == null) {
                throw IllegalArgumentException("Argument 'markerLayerHelper' cannot be null")
            }
            task.source = layer
            task.execute()
        }
    }

    /**
     * Reloads each listed marker layer with no callback.
     */
    fun reloadMarkerLayers(layerIds: HashSet<String>) {
        val iterator = layerIds.iterator()
        while (iterator.hasNext()) {
            reloadMarkerLayer(iterator.next(), null)
        }
    }

    /**
     * Applies preferences and the service state to seven layers. Distance rings and markers follow
     * distanceCirclePref. The own track needs the position service running and myselfTrackingPref.
     * Other users' tracks need the service running and any of the shooter, beater or dog-handler
     * preferences (default off). Dog tracks follow dogsTrackingPref, and users show only while the
     * service runs. A missing entry throws from requireNonNull, so call this only after
     * createLayers.
     */
    fun updateLayerVisibility() {
        val style = mapView.getMapboxMap().style
        val layers = this.layers

        val circles = layers["DISTANCE_CIRCLES_LAYER"]
        Objects.requireNonNull(circles)
        val circlesHelper = circles as StyleLayerHelper
        val showCircles = AppPreferences.prefs.getBoolean("distanceCirclePref", true)
        MapHelpers.setLayerVisibility(style, circlesHelper.layerId, showCircles)

        val markers = layers["DISTANCE_MARKERS_LAYER"]
        Objects.requireNonNull(markers)
        val markersHelper = markers as StyleLayerHelper
        val showMarkers = AppPreferences.prefs.getBoolean("distanceCirclePref", true)
        MapHelpers.setLayerVisibility(style, markersHelper.layerId, showMarkers)

        val currentUserTrack = layers["CURRENT_USER_TRACK_LAYER"]
        Objects.requireNonNull(currentUserTrack)
        val currentUserTrackHelper = currentUserTrack as StyleLayerHelper
        val showCurrentUserTrack = SendPositionToServerService.running
                && AppPreferences.prefs.getBoolean("myselfTrackingPref", true)
        MapHelpers.setLayerVisibility(style, currentUserTrackHelper.layerId, showCurrentUserTrack)

        val usersTracks = layers["USERS_TRACKS_LAYER"]
        Objects.requireNonNull(usersTracks)
        val usersTracksHelper = usersTracks as StyleLayerHelper
        val showUsersTracks = SendPositionToServerService.running && (AppPreferences.prefs.getBoolean("shootersTrackingPref", false)
                || AppPreferences.prefs.getBoolean("beatersTrackingPref", false)
                || AppPreferences.prefs.getBoolean("dogHandlersTrackingPref", false))
        MapHelpers.setLayerVisibility(style, usersTracksHelper.layerId, showUsersTracks)

        val dogsTracks = layers["DOGS_TRACKS_LAYER"]
        Objects.requireNonNull(dogsTracks)
        val dogsTracksHelper = dogsTracks as StyleLayerHelper
        val showDogsTracks = AppPreferences.prefs.getBoolean("dogsTrackingPref", true)
        MapHelpers.setLayerVisibility(style, dogsTracksHelper.layerId, showDogsTracks)

        val dogsTracksBackground = layers["DOGS_TRACKS_BACKGROUND_LAYER"]
        Objects.requireNonNull(dogsTracksBackground)
        val dogsTracksBackgroundHelper = dogsTracksBackground as StyleLayerHelper
        val showDogsTracksBackground = AppPreferences.prefs.getBoolean("dogsTrackingPref", true)
        MapHelpers.setLayerVisibility(style, dogsTracksBackgroundHelper.layerId, showDogsTracksBackground)

        val users = layers["USERS_LAYER"]
        Objects.requireNonNull(users)
        val usersHelper = users as StyleLayerHelper
        val running = SendPositionToServerService.running
        MapHelpers.setLayerVisibility(style, usersHelper.layerId, running)
    }

    /**
     * Orthophoto layers can show only on EMAP, EMAP_NORRLAND or SATELLITE. Each is then visible
     * only if its border has activatedOrto. Style properties are applied again first for every
     * layer.
     */
    fun updateOrtoLayers() {
        val mapType = AppPreferences.getMapType()
        val ortoAllowed = mapType == MapType.EMAP || mapType == MapType.EMAP_NORRLAND || mapType == MapType.SATELLITE
        for ((_, entry) in ortoLayers) {
            val layer = entry as OrthophotoLayer
            layer.applyStyleProperties()
            val visible = layer.border.activatedOrto && ortoAllowed
            MapHelpers.setLayerVisibility(mapView.getMapboxMap().style, layer.layerId, visible)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * When propertyBoundariesPref is on, a boundary layer shows if its map type equals the current
     * one, or if it is an EMAP layer and the map is EMAP_NORRLAND or TERRAIN. For example, on
     * TERRAIN an EMAP layer shows but a SATELLITE layer does not. With the preference off, all are
     * hidden.
     */
    fun updatePropertyBoundaries() {
        val showBoundaries = AppPreferences.prefs.getBoolean("propertyBoundariesPref", true)
        val mapType = AppPreferences.getMapType()
        for ((_, entry) in propertyBoundaryLayers) {
            val layer = entry as PropertyBoundaryLayer
            val visible: Boolean
            if (showBoundaries) {
                val layerMapType = layer.mapType
                visible = mapType == layerMapType
                        || mapType == MapType.EMAP_NORRLAND && layerMapType == MapType.EMAP
                        || mapType == MapType.TERRAIN && layerMapType == MapType.EMAP
            } else {
                visible = false
            }
            MapHelpers.setLayerVisibility(mapView.getMapboxMap().style, layer.layerId, visible)
        }
    }

    /**
     * Resets the location tracker. If a stand image was open, it gives the BigImageFragment found
     * under this fragment's tag a PermissionCallback that points to this instance.
     */
    override fun onResume() {
        super.onResume()
        val tracker = locationTracker
        tracker?.reset()
        if (bigImageShown) {
            val fragment = activity!!.supportFragmentManager
                .findFragmentByTag("com.application.hunting.ui.BigImageFragment:HuntingMapFragment") as BigImageFragment?
            if (fragment != null) {
                fragment.imageRequest = PermissionCallback(this)
            }
        }
    }

    /**
     * Saves the tracker's current mode only when a tracker exists, plus the locked tracker id and
     * the big-image flag. onCreate reads back the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val tracker = locationTracker
        if (tracker != null) {
            cameraMode = tracker.trackingMode
            outState.putString("LOCATION_COMPONENT_CAMERA_MODE", cameraMode.toString())
        }
        val follower = trackerFollower
        if (follower != null) {
            followedTrackerId = follower.selectedDeviceId
            outState.putString("FOLLOWED_TRACKER_ID", followedTrackerId)
        }
        outState.putBoolean("IS_BIG_IMAGE_SHOWN_KEY", bigImageShown)
    }

    override fun onStart() {
        super.onStart()
        if (System.currentTimeMillis() > AppPreferences.getPreferences().getLong("hereAccessTokenExpirationTime", 0L)
            && !hereTokenRequested
        ) {
            hereTokenRequested = true
            val callback = UserLoadCallback(this)
            EasyhuntApp.dataManager.requestAccessToken("hereAccessToken", callback)
        }
        val repository = mapStyleRepository
        val cachedStyle = MapStyleLoader.loadMapSettings()
        if (cachedStyle != null && cachedStyle.hasStyleUrls()) {
            loadMapStyle()
        }
        val latestStyle = MapStyleLoader.loadMapSettings()
        if (latestStyle == null || !latestStyle.hasStyleUrls() || !latestStyle.isHereCopyrightsValid()) {
            repository.fetchUntilSuccess(FragmentRunnable(this))
        }
    }

    /**
     * Stops the pulsing animations and any pending style fetch while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        setPulsingEnabled(false)
        mapStyleRepository.cancelFetch()
    }

    /**
     * Event registration happens here because the handlers need mapView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapView = view.findViewById<MapView>(R.id.map_view)!!
        EasyhuntApp.eventBus.register(this)
    }

    /**
     * Fetches the current reports; TodayReportsCallback receives them together with the tapped
     * point.
     */
    fun onEventMainThread(createHuntItemInputEvent: MapPointEvent) {
        val point = createHuntItemInputEvent.location
        val dataManager = EasyhuntApp.dataManager
        val callback = TodayReportsCallback(this, point)
        enqueueCall(FetchCurrentCallable(dataManager), dataManager.createRequestTask(callback, false), callback)
    }

    /**
     * Switches the animation of the two pulsing marker layers. Layers that are missing or of
     * another type are skipped.
     */
    fun setPulsingEnabled(enabled: Boolean) {
        val layers = this.layers
        val dogsLayer = layers["DOGS_PULSING_MARKER_LAYER"]
        if (dogsLayer is DogsPulsingLayer) {
            dogsLayer.animating = enabled
        }
        val reportLayer = layers["REPORT_ITEMS_PULSING_MARKER_LAYER"]
        if (reportLayer is ReportItemsPulsingLayer) {
            reportLayer.animating = enabled
        }
    }

    /**
     * Does nothing without a known location. It stops following the user and, when a tracker is
     * locked, posts FlaggedError with false so the FlaggedError handler unlocks it. It then
     * animates to the location at zoom 12 with duration argument 300 and reloads the distance
     * rings around the new centre.
     */
    fun centerOnUserLocation() {
        val location = MapConstants.styleHelper.getLocation()
        if (location != null) {
            val point = Point.fromLngLat(location.longitude, location.latitude)
            val tracker = locationTracker
            if (tracker != null) {
                val mode = tracker.trackingMode
                val notFollowing = UserTrackingMode.NOT_FOLLOWING
                if (mode != notFollowing) {
                    tracker.setTrackingMode(notFollowing)
                }
            }
            val follower = trackerFollower
            if (follower != null && follower.hasSelectedTracker()) {
                val trackerId = trackerFollower!!.selectedDeviceId
                EasyhuntApp.eventBus.post(FlaggedError(trackerId, false))
            }
            MapHelpers.animateCameraTo(mapView, point, 12.0, true, 300)
            reloadDistanceLayers()
        }
    }

    /**
     * Same unlock steps as centerOnUserLocation, but it moves to the item's coordinates. It leaves
     * the distance layers alone. A null item, for example when findItem finds no match, does
     * nothing.
     */
    fun centerOnFeature(item: MapItem?) {
        if (item != null) {
            val point = Point.fromLngLat(item.longitude().toDouble(), item.latitude().toDouble())
            val tracker = locationTracker
            if (tracker != null) {
                val mode = tracker.trackingMode
                val notFollowing = UserTrackingMode.NOT_FOLLOWING
                if (mode != notFollowing) {
                    tracker.setTrackingMode(notFollowing)
                }
            }
            val follower = trackerFollower
            if (follower != null && follower.hasSelectedTracker()) {
                val trackerId = trackerFollower!!.selectedDeviceId
                EasyhuntApp.eventBus.post(FlaggedError(trackerId, false))
            }
            MapHelpers.animateCameraTo(mapView, point, 12.0, true, 300)
        }
    }

    /**
     * Empties one layer's data without reloading it; an unknown ID does nothing.
     */
    fun refreshLayer(layerId: String) {
        val layer = layers[layerId]
        layer?.clearLayer()
    }

    /**
     * Drops cached sources, empties every registered layer and the selection, then removes the
     * extra, boundary and orthophoto layers from the style entirely.
     */
    fun clearAllLayers() {
        sourceCache.clear()
        for (layer in layers.values) {
            layer.clearLayer()
        }
        clearSelection()
        removeLayers(extraLayers)
        removeLayers(propertyBoundaryLayers)
        removeLayers(ortoLayers)
    }

    /**
     * Builds all app layers for the current style. It records the style layer IDs, registers
     * marker bitmaps and adds hidden anchor layers, then recreates every helper. Finally it sets
     * up the icon provider and the tracker controller and announces the map through
     * mapReadySubject. It requires an attached activity; otherwise it throws.
     */
    fun createLayers() {
        val context = this.appContext
        styleLayerIds = MapHelpers.getStyleLayerIds(mapView.getMapboxMap()) as ArrayList<String>
        MapHelpers.loadStyleWithLayers(mapView.getMapboxMap(), styleLayerIds)
        // reset appears to clear the tracker's state, so the mode is read before and applied again
        // after.
        val tracker = locationTracker
        if (tracker != null) {
            val mode = tracker.trackingMode
            tracker.reset()
            locationTracker!!.setTrackingMode(mode)
        }

        // Bitmaps are registered under the image IDs the layers refer to. The dog and marker icons
        // use scale 1.515, the note icon scale 1.0. They are added only when a style is loaded.
        val images = HashMap<String, Bitmap>()
        images["note_image"] = BitmapUtils.decodeScaled(context, R.drawable.note_icon, 1.0f)
        val arrowHead = BitmapUtils.getDrawable(context, R.drawable.arrow_head)
        // SRC_ATOP tints only the drawable's opaque pixels with the arrow colour.
        arrowHead.setColorFilter(EasyhuntApp.appContext.getColor(R.color.arrow_color), PorterDuff.Mode.SRC_ATOP)
        images["eh_icon_arrow_head"] = BitmapUtils.toBitmap(arrowHead, 1.0f)
        val dogIcons = DogIconSet()
        dogIcons.context = AppComponent.getInstance().contextProvider.get() as Context
        dogIcons.scale = 1.515f
        images["eh_icon_dog"] = dogIcons.getDogBitmap()
        images["eh_icon_dog_w_low-battery"] = dogIcons.getLowBatteryBitmap()
        images["eh_icon_dog_w_questionmark"] = dogIcons.getQuestionMarkBitmap()
        val iconContext = AppComponent.getInstance().contextProvider.get() as Context
        images["eye_orange"] = BitmapUtils.decodeScaled(iconContext, R.drawable.eye_orange, 1.515f)
        images["crosshair_orange"] = BitmapUtils.decodeScaled(iconContext, R.drawable.crosshair_orange, 1.515f)
        images["crosshair_red"] = BitmapUtils.decodeScaled(iconContext, R.drawable.crosshair_red, 1.515f)
        images["empty_marker"] = MapItemIconProvider().buildIcon(null)
        if (mapView.getMapboxMap().style != null) {
            for ((key, value) in images) {
                mapView.getMapboxMap().style!!.addImage(key, value)
            }
        }

        // hidden background layers used as anchors for ordering the app layers
        val style = mapView.getMapboxMap().style
        if (style != null) {
            // A LayerPosition is given as (above, below, at). BASE_LAYER goes on top, BASE_1
            // directly below it, BASE_2 directly above BASE_1, and BASE_3 directly above
            // BASE_LAYER. Bottom to top this gives BASE_1, BASE_2, BASE_LAYER, BASE_3.
            if (!style.styleLayerExists("BASE_LAYER")) {
                style.addStyleLayer(createHiddenLayer("BASE_LAYER"), LayerPosition(null, null, null))
            }
            if (!style.styleLayerExists("BASE_1_LAYER")) {
                style.addStyleLayer(createHiddenLayer("BASE_1_LAYER"), LayerPosition(null, "BASE_LAYER", null))
            }
            if (!style.styleLayerExists("BASE_2_LAYER")) {
                style.addStyleLayer(createHiddenLayer("BASE_2_LAYER"), LayerPosition("BASE_1_LAYER", null, null))
            }
            if (!style.styleLayerExists("BASE_3_LAYER")) {
                style.addStyleLayer(createHiddenLayer("BASE_3_LAYER"), LayerPosition("BASE_LAYER", null, null))
            }
            if (!style.styleLayerExists("BASE_4_LAYER")) {
                // BASE_4 sits above the location bearing layer when the style has one, and
                // otherwise above BASE_3.
                val hasLocationLayer = style.styleLayerExists("mapbox-location-bearing-layer")
                style.addStyleLayer(
                    createHiddenLayer("BASE_4_LAYER"),
                    if (hasLocationLayer) LayerPosition("mapbox-location-bearing-layer", null, null)
                    else LayerPosition("BASE_3_LAYER", null, null)
                )
            }
        }

        val layers = this.layers
        // Removes the helpers from an earlier call from the style and empties the map, so re-added
        // layers and sources do not clash with existing IDs.
        removeLayers(layers)
        val mapboxMap = mapView.getMapboxMap()

        // distance rings
        val distanceCircles = DistanceCirclesLayer(mapboxMap, distanceRadius)
        distanceCircles.addLineLayer()
        layers["DISTANCE_CIRCLES_LAYER"] = distanceCircles
        val distanceMarkers = DistanceMarkersLayer(mapboxMap, distanceRadius)
        distanceMarkers.addLayer()
        layers["DISTANCE_MARKERS_LAYER"] = distanceMarkers

        // accuracy circles
        val accuracyCircles = AccuracyCirclesLayer(mapboxMap, "ACCURACY_CIRCLES_SOURCE", "ACCURACY_CIRCLES_LAYER")
        // The accuracy rings use BASE_1_LAYER as their anchor name and are visible from the start.
        val accuracyOptions = accuracyCircles.getStyleProps()
        accuracyOptions.name = "BASE_1_LAYER"
        accuracyOptions.visible = true
        accuracyCircles.addLineLayer()
        layers["ACCURACY_CIRCLES_LAYER"] = accuracyCircles

        val borders = BordersLayer(mapboxMap, "BORDERS_SOURCE", "BORDERS_LAYER")
        borders.addLineLayer()
        layers["BORDERS_LAYER"] = borders

        // areas
        val areas = AreasLayer(mapboxMap, "AREAS_SOURCE", "AREAS_LAYER")
        val areasOptions = areas.getStyleProps()
        areasOptions.name = "BASE_LAYER"
        areasOptions.visible = false
        val areasPosition = areas.getStyleProps()
        val areasLayerProperties = HashMap<String, Value>()
        areasLayerProperties["id"] = Value.valueOf(areas.layerId)
        val areasSourceId = areas.sourceId
        areasLayerProperties["source"] = Value.valueOf(areasSourceId)
        areasLayerProperties["type"] = Value.valueOf("fill")
        areasLayerProperties["fill-outline-color"] = StyleValues.getProperty("fill-outline-color")
        areasLayerProperties["fill-color"] = StyleValues.getProperty("fill-color")
        areasLayerProperties["fill-opacity"] = StyleValues.getProperty("fill-opacity")
        areasLayerProperties["minzoom"] = Value.valueOf(0L)
        areasLayerProperties["maxzoom"] = Value.valueOf(22L)
        val areasSourceProperties = HashMap<String, Value>()
        areasSourceProperties["id"] = Value.valueOf(areasSourceId)
        areasSourceProperties["type"] = Value.valueOf("geojson")
        areasSourceProperties["data"] = Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}")
        StyleLayerLoader(
            areas.sourceId, areasLayerProperties, areasSourceProperties,
            areasPosition.name, areasPosition.visible
        ).applyStyle(areas.map)
        layers["AREAS_LAYER"] = areas

        // game areas
        val gameAreas = GameAreasLayer(mapboxMap, "GAME_AREAS_SOURCE", "GAME_AREAS_LAYER")
        val gameAreasOptions = gameAreas.getStyleProps()
        gameAreasOptions.name = "BASE_LAYER"
        gameAreasOptions.visible = false
        val gameAreasPosition = gameAreas.getStyleProps()
        val gameAreasLayerProperties = HashMap<String, Value>()
        gameAreasLayerProperties["id"] = Value.valueOf(gameAreas.layerId)
        val gameAreasSourceId = gameAreas.sourceId
        gameAreasLayerProperties["source"] = Value.valueOf(gameAreasSourceId)
        gameAreasLayerProperties["type"] = Value.valueOf("fill")
        gameAreasLayerProperties["fill-outline-color"] = StyleValues.getProperty("fill-outline-color")
        gameAreasLayerProperties["fill-color"] = StyleValues.getProperty("fill-color")
        gameAreasLayerProperties["fill-opacity"] = StyleValues.getProperty("fill-opacity")
        gameAreasLayerProperties["minzoom"] = Value.valueOf(0L)
        gameAreasLayerProperties["maxzoom"] = Value.valueOf(22L)
        val gameAreasSourceProperties = HashMap<String, Value>()
        gameAreasSourceProperties["id"] = Value.valueOf(gameAreasSourceId)
        gameAreasSourceProperties["type"] = Value.valueOf("geojson")
        gameAreasSourceProperties["data"] = Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}")
        StyleLayerLoader(
            gameAreas.sourceId, gameAreasLayerProperties, gameAreasSourceProperties,
            gameAreasPosition.name, gameAreasPosition.visible
        ).applyStyle(gameAreas.map)
        layers["GAME_AREAS_LAYER"] = gameAreas

        // Outlines share the BASE_LAYER anchor name and start hidden, like the game area fills.
        val gameAreasOutlines = GameAreasOutlinesLayer(mapboxMap, "GAME_AREAS_OUTLINES_SOURCE", "GAME_AREAS_OUTLINES_LAYER")
        val outlinesOptions = gameAreasOutlines.getStyleProps()
        outlinesOptions.name = "BASE_LAYER"
        outlinesOptions.visible = false
        gameAreasOutlines.addLineLayer()
        layers["GAME_AREAS_OUTLINES_LAYER"] = gameAreasOutlines

        val rectangles = RectanglesLayer(mapboxMap, "RECTANGLES_SOURCE", "RECTANGLES_LAYER")
        rectangles.addLineLayer()
        layers["RECTANGLES_LAYER"] = rectangles

        val circles = CirclesLayer(mapboxMap, "CIRCLES_SOURCE", "CIRCLES_LAYER")
        circles.addLineLayer()
        layers["CIRCLES_LAYER"] = circles

        // lines
        val lines = LinesLayer(mapboxMap, "LINES_SOURCE", "LINES_LAYER")
        lines.addLineLayer()
        layers["LINES_LAYER"] = lines

        val arrowLines = ArrowLinesLayer(mapboxMap, "ARROWS_LINES_SOURCE", "ARROWS_LINES_LAYER")
        // Round caps on the arrow lines, with arrow heads centred on their points.
        arrowLines.getStyleProps().lineCap = LineCap.ROUND
        arrowLines.addLineLayer()
        layers["ARROWS_LINES_LAYER"] = arrowLines

        val arrowHeads = ArrowHeadsLayer(mapboxMap, "ARROWS_HEADS_SOURCE", "ARROWS_HEADS_LAYER")
        arrowHeads.getStyleProps().iconAnchor = IconAnchor.CENTER
        arrowHeads.addSymbolLayer()
        layers["ARROWS_HEADS_LAYER"] = arrowHeads

        // labels
        val labels = LabelsLayer(mapboxMap, "LABELS_SOURCE", "LABELS_LAYER")
        val labelsOptions = labels.getStyleProps()
        labelsOptions.name = "BASE_LAYER"
        labelsOptions.visible = false
        // The MapEventDispatcher handler reads this label size again when it rescales the labels.
        labelsOptions.textSize = 14.0f
        labels.addLayer()
        layers["LABELS_LAYER"] = labels

        // user track
        val currentUserTrack = CurrentUserTrackLayer(mapboxMap, "CURRENT_USER_TRACK_SOURCE", "CURRENT_USER_TRACK_LAYER")
        currentUserTrack.context = AppComponent.getInstance().contextProvider.get() as Context
        val currentUserTrackOptions = currentUserTrack.getStyleProps()
        currentUserTrackOptions.name = "BASE_LAYER"
        currentUserTrackOptions.visible = false
        // The own track and other users' tracks use different dash patterns from MapConstants.
        currentUserTrackOptions.dashArray = MapConstants.dashPattern
        currentUserTrack.addLineLayer()
        layers["CURRENT_USER_TRACK_LAYER"] = currentUserTrack

        // users tracks
        val usersTracks = UsersTracksLayer(mapboxMap, "USERS_TRACKS_SOURCE", "USERS_TRACKS_LAYER")
        usersTracks.context = AppComponent.getInstance().contextProvider.get() as Context
        val usersTracksOptions = usersTracks.getStyleProps()
        usersTracksOptions.name = "BASE_LAYER"
        usersTracksOptions.visible = false
        usersTracksOptions.dashArray = MapConstants.dashPatternWide
        usersTracks.addLineLayer()
        layers["USERS_TRACKS_LAYER"] = usersTracks

        // dogs tracks
        val dogTracksBackground = DogTracksBackgroundLayer(mapboxMap, "DOGS_TRACKS_BACKGROUND_SOURCE", "DOGS_TRACKS_BACKGROUND_LAYER")
        // An empty dash array gives the dog track background a solid line.
        dogTracksBackground.getStyleProps().dashArray = ArrayList<Any?>()
        dogTracksBackground.addLineLayer()
        layers["DOGS_TRACKS_BACKGROUND_LAYER"] = dogTracksBackground

        val dogTracks = DogTracksLayer(mapboxMap, "DOGS_TRACKS_SOURCE", "DOGS_TRACKS_LAYER")
        dogTracks.addLineLayer()
        layers["DOGS_TRACKS_LAYER"] = dogTracks

        // pulsing markers
        val dogsPulsing: PulsingMarkerLayer = DogsPulsingLayer(mapboxMap, "DOGS_PULSING_MARKER_SOURCE", "DOGS_PULSING_MARKER_LAYER")
        dogsPulsing.addSymbolLayer()
        layers["DOGS_PULSING_MARKER_LAYER"] = dogsPulsing
        val reportItemsPulsing: PulsingMarkerLayer = ReportItemsPulsingLayer(
            mapboxMap, "REPORT_ITEMS_PULSING_MARKER_SOURCE", "REPORT_ITEMS_PULSING_MARKER_LAYER"
        )
        reportItemsPulsing.addSymbolLayer()
        layers["REPORT_ITEMS_PULSING_MARKER_LAYER"] = reportItemsPulsing

        // marker layers
        layers["SYMBOLS_LAYER"] = SymbolsLayer(this, mapView, "SYMBOLS_SOURCE", "SYMBOLS_LAYER")
        layers["STANDS_LAYER"] = StandsLayer(this, mapView, "STANDS_SOURCE", "STANDS_LAYER")
        layers["NOTES_LAYER"] = NotesLayer(this, mapView, "NOTES_SOURCE", "NOTES_LAYER")
        layers["USERS_LAYER"] = UsersLayer(this, mapView, "USERS_SOURCE", "USERS_LAYER")
        layers["DOGS_LAYER"] = DogsLayer(this, mapView, "DOGS_SOURCE", "DOGS_LAYER")
        layers["HUNTING_ITEMS_LAYER"] = ReportItemsLayer(this, mapView, "HUNTING_ITEMS_SOURCE", "HUNTING_ITEMS_LAYER")
        layers["GAME_CAMERAS_LAYER"] = GameCamerasLayer(this, mapView, "GAME_CAMERAS_SOURCE", "GAME_CAMERAS_LAYER")

        val provider = MapItemIconProvider()
        provider.huntIconsOrSelectedId = null
        // The AnnotationFileLock here draws the selection bubble used in refreshDynamicLayers and
        // the MapEventDispatcher handler.
        provider.dogIconsOrOwner = AnnotationFileLock(this)
        iconProvider = provider
        setPulsingEnabled(true)
        updateLayerVisibility()

        val dogsLayer = layers["DOGS_LAYER"] as DogsLayer?
        val activity = activity
        // The tracker controller starts with no selection and no stored points. It uses DOGS_LAYER
        // to manage trackers and restores the locked tracker from followedTrackerId.
        val follower = TrackerMapController()
        follower.selectedDeviceId = null
        follower.lastPoint = null
        follower.selectedPoint = null
        if (activity == null || dogsLayer == null) {
            throw IllegalArgumentException("Arguments 'activity' and 'dogMarkerLayerHelper' can not be null")
        }
        follower.activity = activity
        follower.trackerManager = dogsLayer
        trackerFollower = follower
        follower.selectTracker(followedTrackerId)
        // Gesture handling depends on whether a tracker is locked.
        trackerFollower!!.updateGestures(gesturesPlugin)
        val readyMap = mapView.getMapboxMap()
        // Emitted last, so subscribers see every layer helper already registered.
        mapReadySubject.subject.onNext(readyMap)
    }

    /**
     * A missing or empty configured URL does nothing. A new URL loads the style, with
     * FeatureStyleLoader given this fragment, the URL and 1. The URL already in use skips the
     * reload and only reruns setupMap without rebuilding layers.
     */
    fun loadMapStyle() {
        val styleUrl = MapStyleLoader.getMapStyleUrl()
        if (CharSequenceUtils.isEmpty(styleUrl)) {
            return
        }
        if (styleUrl != loadedStyleUrl) {
            mapView.getMapboxMap().loadStyle(styleUrl, FeatureStyleLoader(this, styleUrl, 1))
        } else {
            setupMap(false)
        }
    }

    /**
     * Does nothing while accuracyCirclesTrackingPref is off (default off). Otherwise it gives the
     * accuracy layer the position of every item in USERS_LAYER, each of which must be a
     * UserMapItem, and reloads it.
     */
    fun updateAccuracyCircles() {
        if (AppPreferences.prefs.getBoolean("accuracyCirclesTrackingPref", false)) {
            val layers = this.layers
            val accuracyLayer = layers["ACCURACY_CIRCLES_LAYER"]
            if (accuracyLayer is AccuracyCirclesLayer) {
                val circles = ArrayList<Any?>()
                val usersLayer = layers["USERS_LAYER"]
                if (usersLayer is MarkerLayer) {
                    val markers = usersLayer.source
                    if (markers != null) {
                        val items = markers.items
                        if (items != null) {
                            for (item in items) {
                                circles.add((item as UserMapItem).userPosition)
                            }
                        }
                    }
                }
                accuracyLayer.positions__Accuracy = circles
            }
            reloadLayer("ACCURACY_CIRCLES_LAYER")
        }
    }

    /**
     * Reloads the dog markers from their stored positions and pushes them to the map. For the
     * locked dog, the newest stored point becomes the controller's selectedPoint, which the
     * FlaggedError handler uses to move the camera. The marker itself is drawn at lastPoint when
     * that is set. trackerFollower must already exist.
     */
    fun updateDogMarkers() {
        val layer = layers["DOGS_LAYER"]
        if (layer is DogsLayer) {
            // The dogs and their latest positions as stored by the last sync.
            val items = layer.loadNotifications()
            val dogItems = ArrayList<DogMapItem>()
            for (item in items) {
                dogItems.add(item as DogMapItem)
            }
            for (dogItem in dogItems) {
                val dog = dogItem.dog
                val follower = trackerFollower
                val deviceId = dog.deviceId
                val followedId = follower!!.selectedDeviceId
                // keep a followed dog on the locked position
                if (followedId != null && followedId == deviceId) {
                    val point = Point.fromLngLat(dogItem.storedLongitude.toDouble(), dogItem.storedLatitude.toDouble())
                    val currentFollower = trackerFollower!!
                    currentFollower.selectedPoint = point
                    val lockedPosition = currentFollower.lastPoint
                    if (lockedPosition != null) {
                        dogItem.storedLatitude = lockedPosition.latitude()
                        dogItem.storedLongitude = lockedPosition.longitude()
                    }
                }
            }
            val newItems = ArrayList<MapItem>(dogItems)
            layer.source.items = newItems
            updateMarkerLayer("DOGS_LAYER", LocationDragListener(this))
        }
    }

    /**
     * Opens the note dialog. Coordinates are added only when the event has a point.
     */
    fun onEventMainThread(createNoteInputEvent: MapPointHolder) {
        val point = createNoteInputEvent.location
        val dialog = NoteDialog()
        dialog.arguments = Bundle()
        if (point != null) {
            dialog.requireArguments().putDouble("LONGITUDE_ARG", point.longitude())
            dialog.requireArguments().putDouble("LATITUDE_ARG", point.latitude())
        }
        dialog.show(parentFragmentManager, "com.application.hunting.dialogs.NoteDialog")
    }

    /**
     * Note markers are keyed by the note id as a string; a note not on the map does nothing.
     */
    fun onEventMainThread(showNoteOnMapEvent: ShowNoteOnMapEvent) {
        val noteId = showNoteOnMapEvent.noteId
        val layer = layers["NOTES_LAYER"]
        if (noteId != null && layer is MarkerLayer) {
            val featureId = noteId.toString()
            centerOnFeature(layer.source.findItem(featureId))
        }
    }

    /**
     * Deletes the item from the local table, closes the editor and syncs.
     */
    fun onEventMainThread(reportItemWasDeleted: ReportItemWasDeletedEvent) {
        val itemId = reportItemWasDeleted.itemId
        HuntingDb.openSession().getEHMapVelvoDexItemDao().deleteByKey(itemId)
        openReportCreateScreen()
        EasyhuntApp.dataManager.sync(null)
    }

    /**
     * Requires iconProvider, so createLayers must have run.
     */
    fun onEventMainThread(event: SelectionChangedEvent) {
        val selection = event.selection
        iconProvider!!.toggleSelection(selection)
    }

    /**
     * Handles a tap inside a marker's info view, choosing the action by marker type and tapped
     * view. Every path ends by clearing the selection.
     */
    fun onEventMainThread(event: MapViewBinding) {
        val item = event.mapObject
        if (item is NoteMapItem) {
            // Guests cannot delete notes; for them the tap only clears the selection.
            if (AppPreferences.hasGuestRole()) {
                clearSelection()
            } else {
                val fragmentManager = parentFragmentManager
                val tag = "com.application.hunting.dialogs.SimpleDialog" + ":DeleteNote"
                // An already open confirmation under this tag is shown again instead of creating a
                // second one. A new one carries the note id and targets this fragment with 7001,
                // so a yes answer reaches onActivityResult.
                var dialog = fragmentManager.findFragmentByTag(tag) as SimpleDialog?
                if (dialog == null) {
                    dialog = SimpleDialog.newYesNoInstance(
                        getString(R.string.feed_delete_feed_alert_title),
                        getString(R.string.feed_delete_feed_alert_message), -1, null
                    )
                    val noteId = item.message.id
                    dialog.requireArguments().putSerializable("ARG_1", noteId)
                    dialog.setCallbacks(SimpleDialogAnswerHandler(dialog))
                    dialog.setTargetFragment(this, 7001)
                }
                dialog!!.show(fragmentManager, tag)
            }
        } else if (item is DogMapItem) {
            val tracker = item.dog.tracker
            if (tracker != null) {
                // Refreshes the tracker from the database and marks whether it is the locked one
                // before the info dialog reads it.
                HuntingDb.openSession().getEHTrackerDao().refresh(tracker)
                tracker.checkIsFollowed(trackerFollower!!.selectedDeviceId)
            }
            val eventBus = EasyhuntApp.eventBus
            val position = item.dogPosition
            val updated: Long = position.updated
            // A missing battery level is passed as 0.
            val battery = if (position.battery != null) position.battery.toInt() else 0
            val data = DogInfoData()
            data.task = item
            data.timestamp = updated
            data.count = battery
            // Posted sticky, so the dog info dialog shown next still receives the data after it
            // registers.
            eventBus.postSticky(data)
            DogInfoDialog().show(childFragmentManager, "fragment_dog_info_dialog")
        } else {
            val view = event.view
            if (item is StandMapItem) {
                // Tapping the icon of a stand that has an image opens the full-screen image and
                // sets bigImageShown. A tap elsewhere, or on a stand without an image, opens the
                // stand dialog.
                if (view.id == R.id.icon_image_view) {
                    if (item.stand.imageFilename != null) {
                        val imageFilename = item.stand.imageFilename
                        if (imageFilename != null) {
                            val fragment = BigImageFragment.newInstance(ImageUrlHelper.getImageUrl(imageFilename, ""), "")
                            fragment.imageRequest = PermissionCallback(this)
                            FragmentUtils.add(
                                activity, fragment,
                                "com.application.hunting.ui.BigImageFragment:HuntingMapFragment",
                                android.R.id.content
                            )
                            bigImageShown = true
                        }
                    } else {
                        showStandDialog(item)
                    }
                } else {
                    showStandDialog(item)
                }
            } else if (item is SymbolMapItem) {
                val eventBus = EasyhuntApp.eventBus
                val type = `SymbolEvent$EventType`.UPDATE_INPUT
                val symbolEvent = SymbolEvent()
                symbolEvent.symbol = item.symbol
                symbolEvent.type = type
                // The symbol goes back through the bus as UPDATE_INPUT, which makes the
                // SymbolEvent handler open the symbol dialog in view mode.
                eventBus.post(symbolEvent)
            } else if (item is UserMapItem) {
                // Only the call and talk buttons act on a user marker; the user's mobile number or
                // id goes out on the bus.
                if (view.id == R.id.callUserImageButton) {
                    val eventBus = EasyhuntApp.eventBus
                    val mobile = item.user2.mobile
                    eventBus.post(CallPhoneEvent(mobile))
                } else if (view.id == R.id.syledorUserImageButton) {
                    val user = item.user2
                    val eventBus = EasyhuntApp.eventBus
                    val userId = user.id
                    eventBus.post(SyledorUserEvent(userId))
                }
            } else if (item is ReportMapItem) {
                val reportItem = item.reportItem
                // Editing a report item needs a connection; offline, the no-network dialog is
                // shown instead.
                if (NetworkLoginManager.getInstance().isOnline()) {
                    openReportItemEditor(reportItem.id, reportItem.reportId, null)
                } else {
                    NoNetworkDialogHelper.showNoNetworkDialog(parentFragmentManager)
                }
            } else if (item is GameCameraMapItem) {
                val camera = item.gameCamera
                val cameraId = camera.id
                val name = camera.name
                // A game camera without an id throws before the dialog is built.
                if (cameraId == null) {
                    throw IllegalArgumentException("Argument 'gameCameraId' cannot be null")
                }
                val dialog = GameCameraDialog()
                dialog.arguments = Bundle()
                val args: BaseBundle = dialog.requireArguments()
                args.putLong("GAME_CAMERA_ID_ARG", cameraId)
                args.putString("GAME_CAMERA_NAME_ARG", name)
                dialog.dismissListener = GameCameraDismissListener(this)
                try {
                    // Shares the "m3.i2" tag with the stand dialog. The exception FragmentManager
                    // throws after state has been saved is swallowed.
                    dialog.show(childFragmentManager, "m3.i2")
                } catch (e: IllegalStateException) {
                }
            }
        }
        clearSelection()
    }

    /**
     * Locks or unlocks a tracker. event.name is the tracker id and event.retryable is the lock
     * flag. Locking also stops following the user and selects the tracker. Unlocking clears the
     * selection only when the id is the locked one, so an unlock for another tracker changes
     * nothing. A snackbar reports the new state, and when locked the camera moves to selectedPoint
     * at the current zoom.
     */
    fun onEventMainThread(event: FlaggedError) {
        if (event.retryable) {
            val tracker = locationTracker
            if (tracker != null) {
                val mode = tracker.trackingMode
                val notFollowing = UserTrackingMode.NOT_FOLLOWING
                if (mode != notFollowing) {
                    tracker.setTrackingMode(notFollowing)
                }
            }
        }
        val follower = trackerFollower!!
        val gestures = gesturesPlugin
        val mapView = this.mapView
        val trackerId = event.name
        if (event.retryable) {
            follower.selectTracker(trackerId)
        } else if (trackerId == follower.selectedDeviceId) {
            follower.selectTracker(null)
        }
        follower.updateGestures(gestures)
        val following = follower.hasSelectedTracker()
        val messageId = if (following) R.string.map_is_locked_message else R.string.map_is_unlocked_message
        val activity = follower.activity
        val message = activity.getString(messageId)
        val snackbar = SnackbarHelper.make(activity)
        snackbar.text = message
        snackbar.show()
        if (following) {
            val lockedPosition = follower.selectedPoint
            MapHelpers.animateCameraTo(mapView, lockedPosition, mapView.getMapboxMap().cameraState.zoom, true, 300)
        }
    }

    /**
     * CREATE_INPUT and UPDATE_INPUT open the symbol dialog, with edit mode only for CREATE_INPUT.
     * CREATE, UPDATE and REMOVE send requests through the data manager. Any other type falls into
     * the dialog branch.
     */
    fun onEventMainThread(symbolEvent: SymbolEvent) {
        val eventType = symbolEvent.type
        val createInput = `SymbolEvent$EventType`.CREATE_INPUT
        if (eventType == createInput) {
            // The id -1 marks a symbol not yet saved on the server.
            val symbol = EHSymbol(-1L)
            val point = symbolEvent.point
            // Symbols store their position in Web Mercator metres, not degrees. Latitude goes
            // through MapHelpers.latToMercatorY, and x is longitude × 20037508.342789244 /
            // 180. For example, longitude 18.0 becomes about 2003750.83 m. The dialog opened below
            // therefore receives Mercator values in SYMBOL_LATITUDE_ARG and SYMBOL_LONGITUDE_ARG.
            symbol.setLatitude(MapHelpers.latToMercatorY(point.latitude()))
            // web mercator x from longitude
            symbol.setLongitude(point.longitude() * 2.0037508342789244E07 / 180.0)
            symbolEvent.symbol = symbol
        }
        val type = symbolEvent.type
        if (type != createInput && type != `SymbolEvent$EventType`.UPDATE_INPUT) {
            if (type == `SymbolEvent$EventType`.CREATE) {
                // New symbols are sent with their file part. SymbolSavedCallback is passed into
                // the request task, while the last enqueueCall argument stays null.
                val request = EHSymbol.Request(symbolEvent.symbol, false)
                val callback = SymbolSavedCallback(this)
                val dataManager = EasyhuntApp.dataManager
                val file = symbolEvent.file
                val filePart = file.toFilePart()
                val apiCallback = dataManager.createRequestTask(callback, true)
                enqueueCall(SendRequestCallable(dataManager, request, filePart), apiCallback, null)
            } else if (type == `SymbolEvent$EventType`.UPDATE) {
                val symbol = symbolEvent.symbol
                val imageChanged = symbolEvent.imageChanged
                // The update request records whether the image changed and carries the file part.
                val request = EHSymbol.Request(symbol, imageChanged)
                val callback = UpdateSymbolCallback(this)
                val dataManager = EasyhuntApp.dataManager
                val symbolId: Long = symbol.id
                val file = symbolEvent.file
                val filePart = file.toFilePart()
                val apiCallback = dataManager.createRequestTask(callback, true)
                enqueueCall(SymbolRequestCall(dataManager, symbolId, request, filePart), apiCallback, callback)
            } else if (type == `SymbolEvent$EventType`.REMOVE) {
                // Removal runs LoadSingleCallable for the symbol id. DeleteSymbolCallback keeps
                // the whole event.
                val callback = DeleteSymbolCallback(this, symbolEvent)
                val dataManager = EasyhuntApp.dataManager
                val symbolId: Long = symbolEvent.symbol.id
                enqueueCall(LoadSingleCallable(dataManager, symbolId), dataManager.createRequestTask(callback, true), callback)
            }
        } else {
            val location = MapConstants.styleHelper.getLocation()
            val symbol = symbolEvent.symbol
            val editMode = type == createInput
            val dialog = SymbolDialog()
            dialog.arguments = Bundle()
            // The dialog gets the symbol's fields, the user's location, the event type name and
            // whether it is in edit mode. SYMBOL_POSITION_CHANGED_ARG always starts false. It is
            // shown under "m3.s2", the tag that dismissSymbolDialog looks up.
            dialog.requireArguments().putLong("SYMBOL_ID_ARG", symbol.id)
            dialog.requireArguments().putString("SYMBOL_TYPE_ARG", symbol.type)
            dialog.requireArguments().putString("SYMBOL_NAME_ARG", symbol.name)
            dialog.requireArguments().putString("SYMBOL_DESCRIPTION_ARG", symbol.description)
            dialog.requireArguments().putDouble("SYMBOL_LATITUDE_ARG", symbol.latitude)
            dialog.requireArguments().putDouble("SYMBOL_LONGITUDE_ARG", symbol.longitude)
            dialog.requireArguments().putString("SYMBOL_PHOTO_FILENAME_ARG", symbol.imageFilename)
            dialog.requireArguments().putParcelable("SELF_LOCATION_ARG", location)
            dialog.requireArguments().putString("EVENT_TYPE_ARG", type.name)
            dialog.requireArguments().putBoolean("EDIT_MODE_ARG", editMode)
            dialog.requireArguments().putBoolean("SYMBOL_POSITION_CHANGED_ARG", false)
            dialog.mapController = this
            dialog.show(parentFragmentManager, "m3.s2")
        }
    }

    /**
     * Each non-null field of the event starts its own request for the tracker named by event.name.
     * rating is the transmission interval, sent only when above 0. description is the track colour
     * and title the bark indicator, both with the error listener turned off. tags lists item ids,
     * one JsonUpdateCallable each. For example, rating 30 plus a description sends two requests.
     */
    fun onEventMainThread(event: DetailedError) {
        val interval = event.rating
        val trackerId = event.name
        if (interval != null) {
            val follower = trackerFollower
            val value: Float = interval
            if (value > 0.0f) {
                val dataManager = EasyhuntApp.dataManager
                val callback = TrackerSettingsCallback(follower, trackerId)
                val body = JsonObject()
                val apiCallback = ConsumerErrorHandlingCallback(dataManager, callback, UpdateTransmissionIntervalConsumer(trackerId, value), null)
                enqueueCall(UploadJsonCallable(dataManager, trackerId, value, body), apiCallback, callback)
            }
        }
        val trackColor = event.description
        if (trackColor != null) {
            val follower = trackerFollower
            val dataManager = EasyhuntApp.dataManager
            val callback = DogTrackColorCallback(follower)
            val request = TrackColorInfo(trackerId, trackColor)
            val apiCallback = ConsumerErrorHandlingCallback(dataManager, callback, SetDogTrackColorConsumer(trackerId, trackColor), null)
            apiCallback.applyErrorListenerEnabled(false)
            enqueueCall(ReplaceTranslationsCallable(0, dataManager, request), apiCallback, callback)
        }
        val barkIndicator = event.title
        if (barkIndicator != null) {
            val follower = trackerFollower
            val dataManager = EasyhuntApp.dataManager
            val callback = BarkIndicatorCallback(follower)
            val request = BarkIndicatorInfo(trackerId, barkIndicator)
            val apiCallback = ConsumerErrorHandlingCallback(dataManager, callback, SetBarkIndicatorConsumer(trackerId, barkIndicator), null)
            apiCallback.applyErrorListenerEnabled(false)
            enqueueCall(ListCallable(dataManager, request), apiCallback, callback)
        }
        val itemIds = event.tags
        if (itemIds != null) {
            for (itemId in itemIds) {
                val dataManager = EasyhuntApp.dataManager
                enqueueCall(JsonUpdateCallable(dataManager, itemId, trackerId), dataManager.createRequestTask(null, true), null)
            }
        }
    }

    /**
     * Redraws the user's own track only while it could be visible.
     */
    fun onEventMainThread(updateCurrentUserTrackEvent: UpdateCurrentUserTrackEvent) {
        if (SendPositionToServerService.running && AppPreferences.prefs.getBoolean("myselfTrackingPref", true)) {
            reloadLayer("CURRENT_USER_TRACK_LAYER")
        }
    }

    /**
     * Dynamic layers refresh only while the position service runs, but visibility is updated every
     * time, so stopping the service hides the affected layers.
     */
    fun onEventMainThread(event: PositionsUpdatedEvent) {
        if (SendPositionToServerService.running) {
            refreshDynamicLayers()
        }
        updateLayerVisibility()
    }

    fun onEventMainThread(event: CreateReportItemEvent) {
        // A null item id makes the editor create a new item at the given point.
        openReportItemEditor(null, event.reportId, event.point)
    }

    fun onEventMainThread(reportItemCreatedEvent: ReportItemCreatedEvent) {
        // Syncs and closes the editor.
        EasyhuntApp.dataManager.sync(null)
        openReportCreateScreen()
    }

    fun onEventMainThread(reportItemUpdatedEvent: ReportItemUpdatedEvent) {
        // Same as for a created item: sync, then close the editor.
        EasyhuntApp.dataManager.sync(null)
        openReportCreateScreen()
    }

    /**
     * Report item markers are keyed by the item id as a string.
     */
    fun onEventMainThread(showReportItemOnMapEvent: ShowReportItemOnMapEvent) {
        val itemId = showReportItemOnMapEvent.itemId
        val layer = layers["HUNTING_ITEMS_LAYER"]
        if (itemId != null && layer is MarkerLayer) {
            val featureId = itemId.toString()
            centerOnFeature(layer.source.findItem(featureId))
        }
    }

    /**
     * Skipped while a token request is already pending.
     */
    fun onEventMainThread(event: HereTokenExpiredEvent) {
        if (!hereTokenRequested) {
            hereTokenRequested = true
            val callback = UserLoadCallback(this)
            EasyhuntApp.dataManager.requestAccessToken("hereAccessToken", callback)
        }
    }

    /**
     * A touch stops following the user, unlocks any locked tracker through FlaggedError, and
     * clears the selection.
     */
    fun onEventMainThread(event: MapTouchedEvent) {
        val tracker = locationTracker
        if (tracker != null) {
            val mode = tracker.trackingMode
            val notFollowing = UserTrackingMode.NOT_FOLLOWING
            if (mode != notFollowing) {
                tracker.setTrackingMode(notFollowing)
            }
        }
        val follower = trackerFollower
        if (follower != null && follower.hasSelectedTracker()) {
            val trackerId = trackerFollower!!.selectedDeviceId
            EasyhuntApp.eventBus.post(FlaggedError(trackerId, false))
        }
        clearSelection()
    }

    /**
     * Closes the list of clicked features, picks the marker layer for the item's type and sends
     * the item to that layer's item listener, as if the marker itself had been tapped. Unknown
     * types and null items are ignored. The chosen layer must exist.
     */
    fun onEventMainThread(event: ShowItemEvent) {
        val dialog = parentFragmentManager.findFragmentByTag(MapClickedFeaturesFragment.TAG) as SimpleFragmentDialog?
        dialog?.dismiss()
        val item = event.item
        val layerId: String?
        if (item is DogMapItem) {
            layerId = "DOGS_LAYER"
        } else if (item is ReportMapItem) {
            layerId = "HUNTING_ITEMS_LAYER"
        } else if (item is UserMapItem) {
            layerId = "USERS_LAYER"
        } else if (item is GameCameraMapItem) {
            layerId = "GAME_CAMERAS_LAYER"
        } else if (item is StandMapItem) {
            layerId = "STANDS_LAYER"
        } else if (item is SymbolMapItem) {
            layerId = "SYMBOLS_LAYER"
        } else if (item is NoteMapItem) {
            layerId = "NOTES_LAYER"
        } else {
            layerId = null
        }
        if (item != null && layerId != null) {
            val clickListener = (layers[layerId] as MarkerLayer).source.itemListener
            clickListener?.onItemSelected(item)
        }
    }

    /**
     * Handled when a stand has been created: the create dialog under "m3.l" closes and stands
     * reload.
     */
    fun onEventMainThread(standCreatedEvent: MapEventCounter) {
        val dialog = parentFragmentManager.findFragmentByTag("m3.l") as StandCreateDialog?
        dialog?.dismiss()
        reloadMarkerLayer("STANDS_LAYER", null)
    }

    /**
     * Empties all four track layers before reloading, so cleared tracks disappear even when their
     * reload is skipped by preferences.
     */
    fun onEventMainThread(event: TracksClearedEvent) {
        refreshLayer("CURRENT_USER_TRACK_LAYER")
        refreshLayer("USERS_TRACKS_LAYER")
        refreshLayer("DOGS_TRACKS_LAYER")
        refreshLayer("DOGS_TRACKS_BACKGROUND_LAYER")
        reloadTrackLayers()
        updateLayerVisibility()
    }

    /**
     * Applies changed settings: tracker reset, accuracy rings, distance rings, scale bar and stand
     * labels. It then rescales icons and text in the marker and pulsing layers, reloads symbols,
     * stands and report items, redraws the bubble and updates layer, orthophoto and boundary
     * visibility. It needs scaleBarPlugin and iconProvider, so setup must be complete.
     */
    fun onEventMainThread(event: MapEventDispatcher) {
        val tracker = locationTracker
        tracker?.reset()
        refreshLayer("ACCURACY_CIRCLES_LAYER")
        updateAccuracyCircles()
        clearAllLayersByKey()
        scaleBarPlugin!!.enabled = AppPreferences.prefs.getBoolean("scaleBarPref", true)
        val layers = this.layers
        val standsLayer = layers["STANDS_LAYER"]
        if (standsLayer is StandsLayer) {
            val items = standsLayer.source.items
            val showTitle = AppPreferences.prefs.getBoolean("standMarkerWithTextPref", true)
            if (items != null) {
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as StandMapItem).showLabel = showTitle
                }
            }
        }
        // icon sizes
        for (layerId in hashSetOf(
            *arrayOf(
                "SYMBOLS_LAYER", "STANDS_LAYER", "NOTES_LAYER", "USERS_LAYER", "DOGS_LAYER",
                "DOGS_PULSING_MARKER_LAYER", "REPORT_ITEMS_PULSING_MARKER_LAYER"
            )
        )) {
            val layer = layers[layerId]
            if (layer is MarkerLayer) {
                // Marker layers take the shared icon scale stops. Pulsing layers take the same
                // stops scaled by 4.0.
                val iconSizes = MapConstants.layerHelper.getScaleMap()
                val markers = layer.source
                markers.iconSizeStops = iconSizes
                val task = IconSizeStyleTask(markers, iconSizes)
                markers.map.getStyle(task)
                markers.textOffsetScale = layer.getTextScale()
            }
            if (layer is PulsingMarkerLayer) {
                val sizes = MapHelpers.scaleValues(MapConstants.layerHelper.getScaleMap(), 4.0f)
                val task = PulsingIconSizeTask(layer, sizes)
                layer.map.getStyle(task)
            }
        }
        // text sizes
        for (layerId in hashSetOf(*arrayOf("SYMBOLS_LAYER", "STANDS_LAYER", "USERS_LAYER", "LABELS_LAYER"))) {
            val layer = layers[layerId]
            if (layer is MarkerLayer) {
                // Text size stops come from each marker layer's font map. LABELS_LAYER instead
                // reuses the single text size set in createLayers.
                val textSizes = layer.getFontMap()
                val markers = layer.source
                markers.textSizeStops = textSizes
                val task = TextSizeStyleTask(markers, textSizes)
                markers.map.getStyle(task)
                markers.textOffsetScale = layer.getTextScale()
            }
            if (layer is LabelsLayer) {
                val textSize = layer.getStyleProps().textSize
                val task = LabelTextSizeTask(layer, textSize)
                layer.map.getStyle(task)
            }
        }
        reloadMarkerLayers(hashSetOf(*arrayOf("SYMBOLS_LAYER", "STANDS_LAYER", "HUNTING_ITEMS_LAYER")))
        reloadLayer("REPORT_ITEMS_PULSING_MARKER_LAYER")
        (iconProvider!!.dogIconsOrOwner as AnnotationFileLock).updateBubble()
        updateLayerVisibility()
        updateOrtoLayers()
        updatePropertyBoundaries()
    }

    /**
     * Marks the team as changed and queries the current style with a StyleLoadedListener for the
     * configured URL. An empty URL leaves only the flag set.
     */
    fun onEventMainThread(teamChangedEvent: MapEventObserver) {
        teamChanged = true
        val styleUrl = MapStyleLoader.getMapStyleUrl()
        if (!CharSequenceUtils.isEmpty(styleUrl)) {
            mapView.getMapboxMap().getStyle(StyleLoadedListener(this, styleUrl))
        }
    }

    /**
     * Opens the stand creation dialog for a new stand with id -1. Default title, mark and
     * description come from StandEditDialog, and the team is the current one. The tapped point and
     * the user's location go into the arguments.
     */
    fun onEventMainThread(createStandInputEvent: MapLocationHolder) {
        val dialog = StandCreateDialog()
        val teamId = AppPreferences.getTeamId()
        val point = createStandInputEvent.location
        val location = MapConstants.styleHelper.getLocation()
        val stand = EHStand(
            -1L, StandEditDialog.DEFAULT_TITLE, "", "", StandEditDialog.DEFAULT_MARK,
            StandEditDialog.DEFAULT_DESCRIPTION, "", "", null, "", "", "", teamId.toLong(), -1L
        )
        dialog.arguments = ActivityErrorUtils.getStandArguments(appContext, stand, point.latitude(), point.longitude(), location)
        dialog.show(parentFragmentManager, "m3.l")
    }

    fun onEventMainThread(standRemovedEvent: StandRemovedEvent) {
        // The edit dialog is looked up in the child fragment manager under "m3.t0" and closed if
        // open.
        val dialog = childFragmentManager.findFragmentByTag("m3.t0") as StandEditDialog?
        dialog?.dismiss()
        HuntingDb.deleteStand(standRemovedEvent.standId)
        reloadMarkerLayer("STANDS_LAYER", null)
    }

    /**
     * The edit dialog under "m3.t0" closes first, then the stored stand is replaced and the layer
     * reloads.
     */
    fun onEventMainThread(standUpdatedEvent: MapStandHolder) {
        val dialog = childFragmentManager.findFragmentByTag("m3.t0") as StandEditDialog?
        dialog?.dismiss()
        val stand = standUpdatedEvent.stand
        // The stand is replaced by deleting the stored row and saving the updated one, after
        // validateStands.
        HuntingDb.validateStands(stand)
        HuntingDb.deleteStand(stand.id)
        HuntingDb.saveStand(stand)
        reloadMarkerLayer("STANDS_LAYER", null)
    }

    /**
     * Sends a note as a ShootObservedNotification with the current time in seconds and float
     * coordinates. For example, 18.123456789 is sent as about 18.123457. ClearAndNotifyConsumer
     * handles success, and errors are only logged.
     */
    fun onEventMainThread(noteDialogEvent: NoteData) {
        val point = noteDialogEvent.location
        val request = ShootObservedNotification(
            DateTime.now().millis / 1000L, noteDialogEvent.text,
            point.latitude().toFloat(), point.longitude().toFloat(), true, 0L
        )
        val dataManager = EasyhuntApp.dataManager
        val callback: ApiCallback = ConsumerErrorHandlingCallback(dataManager, null, ClearAndNotifyConsumer(dataManager, request), null)
        callback.errorConsumer = LogApiErrorConsumer()
        enqueueCall(SaveProfileCallable(dataManager, request), callback, null)
    }

    fun onEventMainThread(event: MapReloadEvent) {
        // A map reload request repeats the full layer load.
        initLayers()
    }

    fun onEventMainThread(mapDetailsEvent: MapEventSelector) {
        // Same full layer load as for MapReloadEvent.
        initLayers()
    }

    fun onEventMainThread(event: DataSyncedEvent) {
        // DataSyncedEvent, DataChangedEvent and DataUpdatedEvent all lead to the same refresh of
        // the dynamic layers.
        refreshDynamicLayers()
    }

    fun onEventMainThread(event: DataChangedEvent) {
        refreshDynamicLayers()
    }

    fun onEventMainThread(event: DataUpdatedEvent) {
        refreshDynamicLayers()
    }

    /**
     * Only the first connection centres the map; later connections just redraw the distance rings
     * around the current location.
     */
    fun onEventMainThread(servicesConnectedEvent: ServicesConnectedEvent) {
        if (centerOnStart) {
            centerOnUserLocation()
            centerOnStart = false
        } else {
            reloadDistanceLayers()
        }
    }

    /**
     * The distance rings follow the user's location.
     */
    fun onEventMainThread(event: LocationChangedEvent) {
        reloadDistanceLayers()
    }

    /**
     * Asks for confirmation with a translated message. A positive answer goes to
     * ClearDataClickListener. The dialog is translated after show, once its views exist.
     */
    fun onEventMainThread(event: MapEventToken) {
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.action_bar_tracks))
        val translator = resourceHelper
        builder.setMessage(translator.translateResource(R.string.dialog_tracks_message))
        builder.setPositiveButton(getString(R.string.ok_button), ClearDataClickListener())
        builder.setNegativeButton(getString(R.string.cancel_button), DismissClickListener())
        val dialog: Dialog = builder.create()
        dialog.show()
        translator.translateDialog(dialog)
    }

    /**
     * Centres on the signed-in user's own location when the username is theirs. Otherwise it
     * centres on the first item in USERS_LAYER with that username, each item being cast to
     * UserMapItem. Nothing happens if either user is unknown.
     */
    fun onEventMainThread(showUserOnMapEvent: ShowUserOnMapEvent) {
        val user = HuntingDb.findUserByUsernameOrEmail(AppPreferences.getUsername())
        val username = showUserOnMapEvent.username
        if (user != null && username != null) {
            if (username == user.username) {
                centerOnUserLocation()
            } else {
                val layer = layers["USERS_LAYER"]
                if (layer is UsersLayer) {
                    val iterator = layer.source.items.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next() as MapItem
                        if (username == (item as UserMapItem).user2.username) {
                            centerOnFeature(item)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Restarts the named tracker with PostJsonRequestCallable; RestartTrackerCallback gets the
     * result.
     */
    fun onEventMainThread(event: MessageError) {
        val follower = trackerFollower
        val trackerId = event.name
        val dataManager = EasyhuntApp.dataManager
        val callback = RestartTrackerCallback(follower)
        enqueueCall(PostJsonRequestCallable(dataManager, trackerId), dataManager.createRequestTask(callback, true), callback)
    }

    /**
     * Shuts the tracker down with StringCallable. ClearTrackerConsumer is given the tracker id for
     * the success path.
     */
    fun onEventMainThread(event: ShutdownTrackerEvent) {
        val follower = trackerFollower
        val trackerId = event.trackerId
        val dataManager = EasyhuntApp.dataManager
        val callback = TrackerShutdownCallback(follower, trackerId)
        val apiCallback = ConsumerErrorHandlingCallback(dataManager, callback, ClearTrackerConsumer(trackerId), null)
        enqueueCall(StringCallable(dataManager, trackerId), apiCallback, callback)
    }

    /**
     * Redraws the dog markers, then their pulsing markers.
     */
    fun onEventMainThread(event: DogsUpdatedEvent) {
        updateDogMarkers()
        reloadLayer("DOGS_PULSING_MARKER_LAYER")
    }

    /**
     * Passes the new location to the report item editor if it is open. Requires an attached
     * activity.
     */
    fun onEventMainThread(event: `HuntingReportEvents$ReportItemPositionWasChanged`) {
        val fragmentManager = activity!!.supportFragmentManager
        val fragment = fragmentManager
            .findFragmentByTag("com.application.hunting.team.reports.HuntingReportItemCreateFragment") as HuntingReportItemCreateFragment?
        fragment?.setLocation(event.newLocation)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Maps a rendered feature from a map query back to its marker. It uses the first layer ID
         * the feature belongs to, finds that helper in the fragment's layers and looks up the
         * marker by feature id. It returns null for a layer the fragment did not register.
         */
        @JvmStatic
        fun resolveFeature(fragment: HuntingMapFragment, feature: QueriedRenderedFeature): MapItem? {
            val layerId = feature.layers[0]
            val layer = fragment.layers[layerId]
            return layer?.getMarkerById(feature.queriedFeature.feature.id())
        }

        /**
         * Builds the properties of a background layer with visibility none. Such a layer draws
         * nothing and serves only as a named position for ordering other layers.
         */
        @JvmStatic
        fun createHiddenLayer(layerId: String): Value {
            val properties = HashMap<String, Value>()
            properties["visibility"] = Value.valueOf("none")
            properties["id"] = Value.valueOf(layerId)
            properties["type"] = Value.valueOf("background")
            return Value.valueOf(properties)
        }
    }
}
