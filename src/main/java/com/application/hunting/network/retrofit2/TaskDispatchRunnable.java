/*
 * Runs one of three unrelated tasks chosen by taskType, casting target to the type that task
 * needs. Type 0 replaces all hunt types with a list inside a HuntingDb transaction. Type 1 focuses
 * a SearchView's text field and shows the soft keyboard. Type 3 recreates an activity. Any other
 * value, including 2, does nothing.
 */
package com.application.hunting.network.retrofit2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import app.database.HuntingDb;

import de.greenrobot.dao.AbstractDaoSession;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TaskDispatchRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskDispatchRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        WindowInsetsControllerCompat focusHelper;
        InputMethodManager inputMethodManager;
        Object obj = this.target;
        switch (this.taskType) {
            case 0:
                AbstractDaoSession openWritableSession = HuntingDb.openWritableSession();
                // Action 1 selects SaveReportsRunnable's non-zero branch. The session is passed as
                // owner, so the delete and insert use the same session whose transaction wraps
                // them.
                openWritableSession.runInTx(new SaveReportsRunnable(1, openWritableSession, (List) obj));
                return;
            case 1:
                SearchView searchView = (SearchView) obj;
                View view = searchView.getEditText();
                // The accessibility event is sent only when the view actually took focus.
                if (view.requestFocus()) {
                    view.sendAccessibilityEvent(8);
                }
                // When the view uses the insets controller and one exists, the keyboard is shown through
                // it and the input method path is skipped.
                if (searchView.isUseWindowInsetsController()) {
                    focusHelper = ViewCompat.getWindowInsetsController(view);
                    if (focusHelper != null) {
                        focusHelper.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
                inputMethodManager.showSoftInput(view, 1);
                return;
            case 3:
                Activity activity = (Activity) obj;
                // A finishing activity is left alone, so no new instance is created for one that
                // is closing.
                if (!activity.isFinishing()) {
                    // Recreates through the activity thread where the platform needs it, else
                    // with recreate().
                    ActivityCompat.recreate(activity);
                }
                return;
        }
    }
}
