package com.application.hunting;

import android.app.ActivityManager;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of two tasks chosen by kind: 0 kills background processes of this app's package; any
 * other value runs subject, a Function0.
 */
public final class BackgroundRunner implements Runnable {
    public final int kind;
    public final Object subject;

    public BackgroundRunner(Object e, int i) {
        this.kind = i;
        this.subject = e;
    }

    @Override
    public final void run() {
        Object obj = subject;
        switch (kind) {
            case 0:
                int i = EasyhuntApp.timeoutMillis;
                // For kind 0 subject must be an EasyhuntApp, otherwise this cast throws.
                Context context = (EasyhuntApp) obj;
                ((ActivityManager) context.getSystemService("activity")).killBackgroundProcesses(context.getPackageName());
                return;
            default:
                ((Function0) obj).invoke();
                return;
        }
    }
}
