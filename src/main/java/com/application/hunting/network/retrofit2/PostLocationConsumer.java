/*
 * Ignores its argument and does four things in order. It marks the position for the session's id
 * as sent in HuntingDb and zeroes dataManager.requestCount. It shows a toast only when the
 * post_location_show_notification resource is true. Last, it schedules the I-am-alive alarm
 * through LocationTimers.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.LoginSession;

import app.hunting.background.LocationTimers;
import app.database.HuntingDb;
import toast.ToastUtils;

import java.util.function.Consumer;

public final class PostLocationConsumer implements Consumer {
    public final ApiClient dataManager;
    public final LoginSession model;

    public PostLocationConsumer(ApiClient dataManager, LoginSession model) {
        this.dataManager = dataManager;
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        ApiClient dataManager;
        LoginSession loginSession;
        dataManager = this.dataManager;
        loginSession = this.model;
        HuntingDb.setUserPositionSent(loginSession.getId(), Boolean.TRUE);
        // requestCount belongs to this ApiClient instance, so every holder of the same instance
        // sees the reset.
        dataManager.requestCount = 0;
        if (EasyhuntApp.appContext.getResources().getBoolean(R.bool.post_location_show_notification)) {
            ToastUtils.show(loginSession.toLocalizedString());
        }
        LocationTimers.scheduleIamAliveAlarm();
    }
}
