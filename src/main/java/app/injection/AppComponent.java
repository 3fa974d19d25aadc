package app.injection;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import app.inject.InstanceSource;
import app.strings.TranslationManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.network.retrofit2.ApiClient;

import eventbus.EventHub;
import network.RequestQueue;

/**
 * The app's object graph: one instance, made on first use, that hands out the shared services
 * (application context, event bus, data manager, translations, Room database). It also holds a few
 * small static helpers its callers reach through it.
 */
public final class AppComponent {

    private static AppComponent instance;

    /** Display density read by init; 1 until then. */
    private static float density = 1f;

    public final InstanceSource contextProvider = new ContextProvider();
    public final InstanceSource serviceProvider = new ServiceProvider();
    public final InstanceSource<TranslationManager> translationManagerProvider = TranslationManager::getInstance;
    public final InstanceSource<EHRoomDB> roomDbProvider = EHRoomDB::getInstance;

    private AppComponent() {
    }

    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent();
        }
        return instance;
    }

    /**
     * The services need the application context, so the component serves only after the
     * Application has set it.
     */
    public void ensureInitialized() {
        if (EasyhuntApp.appContext == null) {
            throw new IllegalStateException("The application context is not set yet");
        }
    }

    public Context getContext() {
        return (Context) contextProvider.get();
    }

    public EventHub getEventBus() {
        return EasyhuntApp.eventBus;
    }

    public ApiClient getDataManager() {
        return (ApiClient) serviceProvider.get();
    }

    /** The data manager seen as the queue that presenters send their requests through. */
    public RequestQueue networkHelper() {
        return (RequestQueue) serviceProvider.get();
    }

    /** Reads the display density of the context's resources for dpToPx. */
    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
    }

    /** Density-independent pixels to whole pixels, rounded to the nearest. */
    public static int dpToPx(float dp) {
        return Math.round(dp * density);
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean hasText(String text) {
        return !isBlank(text);
    }

    /** Rounds half up to the given number of decimal places, e.g. 12.3456 to 2 places is 12.35. */
    public static float roundTo(float value, int decimals) {
        return new java.math.BigDecimal(Float.toString(value))
                .setScale(decimals, java.math.RoundingMode.HALF_UP).floatValue();
    }

    /** The device's Android id, sent with logins so the server can tell devices apart. */
    public static String getDeviceId() {
        return Settings.Secure.getString(EasyhuntApp.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
