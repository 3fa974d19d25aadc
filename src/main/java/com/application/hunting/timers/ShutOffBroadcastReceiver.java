/*
 * Turns every broadcast it receives into a ShutOffEvent on the app's static event bus, without
 * reading the intent or context.
 */
package com.application.hunting.timers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.application.hunting.EasyhuntApp;

import app.hunting.background.ShutOffEvent;

public class ShutOffBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        EasyhuntApp.eventBus.post(new ShutOffEvent());
    }
}
