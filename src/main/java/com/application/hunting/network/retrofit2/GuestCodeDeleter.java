/*
 * When invoked, deletes the guest code whose id was set at construction from the writable local
 * database; the Void input is ignored.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Consumer;

import app.database.HuntingDb;

public final class GuestCodeDeleter implements Consumer {
   public final Long id;

   public GuestCodeDeleter(Long id) {
      this.id = id;
   }

   @Override
   public final void accept(Object value) {
      Void it = (Void) value;
      Long guestCodeId = this.id;
      // Unboxing makes a null id fail with NullPointerException before any delete.
      guestCodeId.longValue();
      HuntingDb.openWritableSession().getEHGuestCodeDao().deleteByKey(guestCodeId);
   }
}
