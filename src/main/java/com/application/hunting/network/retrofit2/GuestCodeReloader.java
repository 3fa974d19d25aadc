/*
 * Given a guest code, reads the row with the same id back from the local database through a
 * session opened with openSession, and returns it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dao.EHGuestCodeDao;

import java.util.function.Function;

import app.database.HuntingDb;

public final class GuestCodeReloader implements Function {
   @Override
   public final Object apply(Object value) {
      Long guestCodeId = ((EHGuestCode) value).getId();
      EHGuestCodeDao codeDao = HuntingDb.openSession().getEHGuestCodeDao();
      // unique yields the single matching row, or null when no row has that id.
      return codeDao.queryBuilder().where(EHGuestCodeDao.Properties.Id.eq(guestCodeId)).unique();
   }
}
