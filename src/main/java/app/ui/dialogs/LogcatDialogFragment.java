package app.ui.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.R;

/**
 * Dialog that inflates the dialog_lynx_logcat layout.
 */
public class LogcatDialogFragment extends BaseDialogFragment {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switch to the no-title style while keeping the current theme
        final int theme = getTheme();
        // Level 2 is Log.VERBOSE for the "FragmentManager" tag. The toString result is discarded.
        if (Log.isLoggable("FragmentManager", 2)) {
            toString();
        }
        // setStyle keeps the current theme: a zero theme leaves it as it is.
        setStyle(STYLE_NO_TITLE, theme);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lynx_logcat, container, false);
    }
}
