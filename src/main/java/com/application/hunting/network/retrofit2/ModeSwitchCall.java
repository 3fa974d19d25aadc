/*
 * Chooses the API call by mode: 0 posts the argument as a LoginSession through addPosition, and
 * any other mode deletes a conversation post using the argument as a Long id.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.LoginSession;

import java.util.concurrent.Callable;

public final class ModeSwitchCall implements Callable {
   public final int mode;
   public final ApiClient service;
   public final Object argument;

   public ModeSwitchCall(ApiClient service, Object argument, int mode) {
      this.mode = mode;
      this.service = service;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      // The argument must match the mode's type or the cast throws ClassCastException; for
      // example, mode 1 with a LoginSession fails.
      switch(this.mode) {
         case 0:
            return this.service.api.addPosition((LoginSession) this.argument);
         default:
            return this.service.api.deleteConversationPost((Long) this.argument);
      }
   }
}
