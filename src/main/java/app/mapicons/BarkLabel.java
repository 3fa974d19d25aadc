/*
 * Keeps an inflated bark label view and its text view, which MapItemIconProvider builds once and
 * reuses.
 */
package app.mapicons;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class BarkLabel {
    public Context context;

    public int layoutRes;
    public View view;
    public TextView textView;
}
