package app.ui.insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * One object serves two roles, and the payload type depends on the role: an Integer or null for
 * insets, a CompletableFuture for the Retrofit callback. A payload of the wrong type fails with
 * ClassCastException.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener, Callback {
    public final Object payload;

    public InsetsListener(Object status) {
        payload = status;
    }


    /**
     * OnApplyWindowInsetsListener; the payload is an optional top padding as an Integer.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

        WindowInsetsCompat impl = insets;

        // system bar insets
        Insets statusAndNav = impl.getInsets(519);

        // IME insets
        Insets keyboard = impl.getInsets(8);
        int imeInset = keyboard.bottom;

        Integer payloadValue = (Integer) this.payload;

        // An explicit payload replaces the status bar top inset. Null falls back to the system bar
        // top.
        int statusInset = payloadValue != null ? payloadValue : statusAndNav.top;
        // The larger of the navigation bar and the keyboard is used, not their sum. For example, a
        // 48 px bar and a 300 px keyboard give a 300 px bottom margin.
        int bottomInset = Math.max(statusAndNav.bottom, imeInset);

        // The view's layout params must be MarginLayoutParams, otherwise this cast throws.
        ViewGroup.MarginLayoutParams marginLayout = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayout.setMargins(statusAndNav.left, 0, statusAndNav.right, bottomInset);
        view.setLayoutParams(marginLayout);

        int left = view.getPaddingLeft();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setPadding(left, statusInset, right, bottom);

        // The insets are consumed, so child views receive none.
        return WindowInsetsCompat.CONSUMED;
    }


    /**
     * Callback; the payload is the future to complete.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((CompletableFuture) this.payload).complete(response);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((CompletableFuture) this.payload).completeExceptionally(throwable);
    }
}
