/*
 * A click listener that ignores every click, for views that need a listener with no behaviour.
 */
package com.application.hunting.utils;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        //Do nothing
    }
}
