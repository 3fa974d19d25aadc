package com.application.hunting.timers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.x_2;

/**
 * Each run asks SendPositionToServerService to update its state, then returns a new x_2.
 */
public class KeepAppAliveWorker extends Worker {

    public KeepAppAliveWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final x_2 doWork() {
        SendPositionToServerService.updateServiceState();
        return new x_2();
    }
}
