/*
 * Plays two roles through one untyped target. As a network callback it stores a returned symbol
 * and reloads a map layer. As a guest-code presenter it enables or disables a login button. Each
 * method casts target to its own fragment type, so an instance built for one role fails with
 * ClassCastException in the other.
 */
package app.ui.bindings;

import android.view.View;

import network.ResponseCallback;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;
import com.application.hunting.network.error.EHAPIError;

import app.database.HuntingDb;

import de.greenrobot.dao.AbstractDao;

import handlers.GuestCodePresenter;

import app.map.HuntingMapFragment;

public final class LoginAndSymbolCallback implements ResponseCallback, GuestCodePresenter {
   public final Object target;

   public LoginAndSymbolCallback(Object target) {
      this.target = target;
   }

   @Override
   public void onSuccess(Object result) {
      EHSymbol symbol = (EHSymbol)result;
      HuntingMapFragment fragment = (HuntingMapFragment)this.target;
      fragment.dismissSymbolDialog();
      // The team id is set before validation and the write, so the stored symbol carries the team
      // currently saved in preferences.
      symbol.setTeamId((long)AppPreferences.getTeamId());
      HuntingDb.validateSymbols(new EHSymbol[]{symbol});
      ((AbstractDao)HuntingDb.openWritableSession().getDao(symbol.getClass())).insertOrReplace(symbol);
      fragment.reloadMarkerLayer("SYMBOLS_LAYER", null);
   }

   @Override
   public void onError(EHAPIError error) {
      error.getMessage();
   }

   @Override
   public void updateLoginButtonState() {
      LoginWithGuestCodeFragment fragment = (LoginWithGuestCodeFragment)this.target;
      View loginButton = fragment.loginButton;
      if (loginButton != null) {
         loginButton.setEnabled(fragment.isFormValid());
      }

   }
}
