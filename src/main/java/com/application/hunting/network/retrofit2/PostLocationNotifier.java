/*
 * Used as a Consumer of a Void value; the position it reports is the one given at construction,
 * not the incoming value.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.LoginSession;
import com.application.hunting.network.model.UserPosition$HunterRole;

import java.util.function.Consumer;

import app.hunting.background.LocationTimers;
import eventbus.EventHub;
import hunter.HunterRoleHolder;
import toast.ToastUtils;

/**
 * Runs after a position post succeeds. It shows the position that was sent, re-arms the alive
 * alarm and publishes the hunter role.
 */
public final class PostLocationNotifier implements Consumer {
   public final LoginSession position;

   public PostLocationNotifier(LoginSession position) {
      this.position = position;
   }

   @Override
   public final void accept(Object value) {
      Void it = (Void) value;
      // A boolean resource decides whether a toast with the localized position appears; the steps
      // after it run either way.
      boolean showNotification = EasyhuntApp.appContext.getResources().getBoolean(R.bool.post_location_show_notification);
      LoginSession position = this.position;
      if (showNotification) {
         ToastUtils.show(position.toLocalizedString());
      }

      // The alarm is rescheduled after the optional toast and before the role event is posted.
      LocationTimers.scheduleIamAliveAlarm();
      EventHub bus = EasyhuntApp.eventBus;
      String roleName = position.getHuntRole();
      HunterRoleHolder holder = new HunterRoleHolder();
      // The role string from the position is converted by UserPosition$HunterRole.toHunterRole and
      // carried on a new HunterRoleHolder.
      holder.hunterRole = UserPosition$HunterRole.toHunterRole(roleName);
      bus.post(holder);
   }
}
