/*
 * On each broadcast, posts a SendIamAliveEvent to the app's shared static event bus and then calls
 * LocationTimers.scheduleIamAliveAlarm.
 */
package com.application.hunting.timers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.application.hunting.EasyhuntApp;

import events.SendIamAliveEvent;

import app.hunting.background.LocationTimers;

public class SendIamAliveBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The receiver keeps no state and hands the work to the bus subscribers.
        EasyhuntApp.eventBus.post(new SendIamAliveEvent());
        LocationTimers.scheduleIamAliveAlarm();
    }
}
