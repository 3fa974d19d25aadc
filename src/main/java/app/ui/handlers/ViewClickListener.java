/*
 * Single-method callback that receives the View that was clicked.
 */
package app.ui.handlers;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
