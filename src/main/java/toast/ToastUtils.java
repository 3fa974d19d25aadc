package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.injection.AppComponent;

/**
 * Shows short toasts with the application context, from any thread.
 */
public final class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /** Shows the text in a short toast on the main thread; a null or empty text shows nothing. */
    public static void show(final String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppComponent.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
