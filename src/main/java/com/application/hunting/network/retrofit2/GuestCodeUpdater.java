/*
 * Saves one guest code by wrapping it in single-element lists for the HuntingDb helpers, which
 * work on lists.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHGuestCode;

import java.util.Collections;
import java.util.function.Consumer;

import app.database.HuntingDb;

public final class GuestCodeUpdater implements Consumer {
   @Override
   public final void accept(Object value) {
      EHGuestCode guestCode = (EHGuestCode) value;
      // assignGuestCodeIds runs first, then updateGuestCodes with false, both on the same code
      // object.
      HuntingDb.assignGuestCodeIds(Collections.singletonList(guestCode));
      HuntingDb.updateGuestCodes(Collections.singletonList(guestCode), false);
   }
}
