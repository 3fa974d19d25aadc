package lifecycle;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.application.hunting.utils.KeyboardLayoutListener;
import com.application.hunting.utils.KeyboardVisibilityListener;

/**
 * Keeps the focused field of a form in sight while the soft keyboard is open. When the keyboard
 * appears, the scroll view (a ScrollView or NestedScrollView) brings the focused view on screen;
 * when it hides, the scroll position from before comes back. Keyboard changes are followed only
 * between resume/start and pause/stop; release detaches it from the activity for good.
 */
public final class ActivityLifecycleHandler implements KeyboardVisibilityListener {

    public FrameLayout scrollView;
    /** Scroll offset saved when the keyboard appeared; -1 when none is saved. */
    public int position = -1;
    public KeyboardLayoutListener keyboardListener;

    public ActivityLifecycleHandler() {
    }

    public ActivityLifecycleHandler(FragmentActivity activity, FrameLayout scrollView) {
        this.scrollView = scrollView;
        attach(activity);
    }

    /** Starts watching the activity's window for the soft keyboard. */
    public void attach(FragmentActivity activity) {
        keyboardListener = new KeyboardLayoutListener(activity);
    }

    /** Begins following keyboard changes; calling it twice registers only once. */
    public void resume() {
        if (keyboardListener != null) {
            keyboardListener.listeners.remove(this);
            keyboardListener.listeners.add(this);
        }
    }

    public void start() {
        resume();
    }

    /** Stops following keyboard changes. */
    public void pause() {
        if (keyboardListener != null) {
            keyboardListener.listeners.remove(this);
        }
    }

    public void stop() {
        pause();
    }

    /** Detaches from the activity's view tree and drops the scroll view. */
    public void release() {
        pause();
        if (keyboardListener != null) {
            keyboardListener.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
        scrollView = null;
    }

    @Override
    public void onKeyboardShown() {
        final FrameLayout scroller = scrollView;
        if (scroller == null) {
            return;
        }
        final View focused = scroller.findFocus();
        if (focused == null) {
            return;
        }
        position = scroller.getScrollY();
        // Posted so the scroll happens after the layout has shrunk to the space above the
        // keyboard.
        scroller.post(() -> {
            Rect rect = new Rect();
            focused.getDrawingRect(rect);
            focused.requestRectangleOnScreen(rect);
        });
    }

    @Override
    public void onKeyboardHidden() {
        if (scrollView != null && position != -1) {
            scrollView.scrollTo(0, position);
        }
        position = -1;
    }
}
