/*
 * Stores a fetched feed user. It saves the profile id and new-follower count to preferences,
 * brings the logged-in user's image filename up to date when it differs, writes the user to the
 * local database and finally posts a UserHolder event. Preferences are written before the database
 * insert.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.model.UserInfo;
import com.google.gson.Gson;

import java.util.function.Consumer;

import app.database.HuntingDb;
import app.holder.UserHolder;

public final class FeedUserSaver implements Consumer {
   @Override
   public final void accept(Object value) {
      EHFeedUser feedUser = (EHFeedUser) value;
      long profileId = feedUser.getId();
      AppPreferences.prefs.edit().putLong("feedProfileIdPref", profileId).apply();
      Integer countNewFollowers = feedUser.getCountNewFollowers();
      // A null follower count is stored as 0.
      AppPreferences.prefs.edit().putInt("newFollowersCountPref", countNewFollowers != null ? countNewFollowers.intValue() : 0).apply();
      String imageName = feedUser.getImageFilename();
      UserInfo loggedInUser = AppPreferences.getLoggedUser();
      // With no logged-in user stored, the image sync is skipped, but the insert and the event
      // still happen.
      if (loggedInUser != null) {
         String current = loggedInUser.getImageFilename();
         // Names are compared ignoring case, and two nulls match. For example, "A.jpg" against
         // "a.jpg" causes no update, while null against "a.jpg" does.
         boolean imageNameDiffers = false;
         if (imageName != null) {
            if (!imageName.equalsIgnoreCase(current)) {
               imageNameDiffers = true;
            }
         } else if (current != null) {
            imageNameDiffers = true;
         }

         if (imageNameDiffers) {
            loggedInUser.setImageFilename(imageName);
            String updatedUserJson = (new Gson()).toJson(loggedInUser);
            // The whole updated user is written back as JSON with commit, which writes
            // synchronously, unlike the apply calls above.
            AppPreferences.getPreferences().edit().putString("loggedUserPref", updatedUserJson).commit();
         }
      }

      HuntingDb.openWritableSession().getEHFeedUserDao().insertOrReplace(feedUser);
      EasyhuntApp.eventBus.post(new UserHolder(feedUser));
   }
}
