/*
 * A WorkManager Worker, so the framework calls doWork on a background thread once for each
 * scheduled run, and the work is a single static call.
 */
package com.application.hunting.timers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

/**
 * Each run asks SendPositionToServerService to update its state, then reports success.
 */
public class KeepAppAliveWorker extends Worker {

    public KeepAppAliveWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        SendPositionToServerService.updateServiceState();
        // Success is returned without checking anything, so WorkManager never retries or marks a
        // run failed when it ends normally.
        return ListenableWorker.Result.success();
    }
}
