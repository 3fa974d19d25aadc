/*
 * Turns battery broadcasts into BatteryState events on EasyhuntApp.eventBus. The charging flag
 * comes from the received intent's status extra, with a full battery counted as charging. Level
 * and scale come from the sticky ACTION_BATTERY_CHANGED intent, which is fetched by registering a
 * null receiver, so no receiver is actually registered.
 */
package com.application.hunting.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.application.hunting.EasyhuntApp;

import eventbus.EventHub;

/**
 * Reports battery charge level and charging state
 */

public class BatteryStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        intent.getIntExtra("plugged", -1);

        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra("level", -1);
        int scale = batteryIntent.getIntExtra("scale", -1);

        // Gives a fraction of the scale: level 45 of scale 100 gives 0.45.
        float levelSafe = ((float) level) / scale;

        BatteryState batteryState = new BatteryState();
        batteryState.level = levelSafe;
        batteryState.charging = isCharging;

        EventHub eventBus = EasyhuntApp.eventBus;
        eventBus.post(batteryState);
    }

}
