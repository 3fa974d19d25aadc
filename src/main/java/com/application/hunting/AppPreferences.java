package com.application.hunting;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.CharSequenceUtils;
import com.application.hunting.events.login.LoginWithGuestCodeEvent$LogIn;
import com.application.hunting.feed.search.enums.SearchFields;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.MapType;
import com.application.hunting.network.model.UserInfo;
import com.google.gson.Gson;
import search.SearchParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A class that allows to write and read simple shared preferences,
 * that are not required to be encrypted and contain only short simple things
 * like user's app preferences or other info that can be reloaded from other sources.
 *
 * All data is read upon request, serialized objects are also deserialized everytime.
 */
public abstract class AppPreferences {

  /**
   * Several getters read this field directly, so initPreferences must have run before any of them.
   */
  public static SharedPreferences prefs;

  /**
   * Throws if the application instance is not set yet; the file is opened in private mode.
   */
  public static void initPreferences() {
    Context context = EasyhuntApp.instance;
    if (context == null) {
      throw new RuntimeException("App context is null");
    }

    prefs = context.getSharedPreferences("EasyhuntPreferences",
        Context.MODE_PRIVATE);

    if (prefs == null) {
      throw new RuntimeException("SharedPreferences can't be initialized");
    }
  }

  public static SharedPreferences getPreferences() {
    if (prefs == null) {
      initPreferences();
    }
    return prefs;
  }

  public static MapType getMapType() {
    // The default id applies only when nothing is stored under mapTypePrefV2.
    int id = prefs.getInt("mapTypePrefV2", MapType.getAppropriateMapType().getId());
    MapType mapType = MapType.getMapTypeById(id);

    // Falls back to the appropriate map type when the stored one is not available.
    if (!mapType.isAvailable()) {
      return MapType.getAppropriateMapType();
    }
    return mapType;
  }

  public static boolean isUserPremium() {
    return prefs.getBoolean("userIsPremiumPref", false);
  }

  public static float getMarkersScale() {
    return prefs.getFloat("markersScalePref", 1.0f);
  }

  public static boolean hasGuestRole() {
    return prefs.getBoolean("hasGuestRolePref", false);
  }

  public static long getFeedProfileId() {
    // -2 is returned when no feed profile id has been stored.
    return prefs.getLong("feedProfileIdPref", -2L);
  }

  public static String getAppLanguage() {
    return prefs.getString("appLanguagePref", null);
  }

  public static SearchParams getSearchRequest() {
    SearchParams searchRequest = null;

    String jsonSearchRequest = prefs.getString("searchRequestPref", null);
    try {
      searchRequest = (new Gson()).fromJson(jsonSearchRequest, SearchParams.class);
    } catch (Exception ignored) {
    }

    // Missing or unparsable JSON yields an empty name search instead of null.
    return (searchRequest == null) ? new SearchParams("", SearchFields.NAME) : searchRequest;
  }

  /**
   * Returns null when the preference is unset or unparsable.
   */
  public static List<ColorEnum> getHiddenStandsColors() {
    return (List<ColorEnum>) readJsonPref("hiddenStandsColorsPref", null,
        new ColorEnumListTypeToken().getType());
  }

  /**
   * Stores the current id as prevTeamId before removing it; with no team stored, 0 is kept.
   */
  public static void clearTeamId() {
    long teamId = getTeamId();
    getPreferences().edit().putLong("prevTeamId", teamId).apply();
    getPreferences().edit().remove("teamIdPref").apply();
  }

  /**
   * Valid only with a non-empty token and a stored expiration in the future; a missing expiration
   * reads as 0, so it is invalid.
   */
  public static boolean hasValidAuthToken() {
    boolean hasToken = CharSequenceUtils.isNotEmpty(
        SecurePreferences.instance.getString2("X_AUTH_TOKEN", ""));
    long tokenExpTime = getPreferences().getLong("xAuthTokenExpirationTime", 0);
    long currentTime = System.currentTimeMillis();

    return hasToken && tokenExpTime > currentTime;
  }

  public static String getUsername() {
    return SecurePreferences.instance.getString2("USERNAME", "");
  }

  /**
   * Returns null when nothing is stored or the JSON cannot be parsed.
   */
  public static UserInfo getLoggedUser() {
    UserInfo user = null;

    String jsonUser = getPreferences().getString("loggedUserPref", null);
    try {
      user = (new Gson()).fromJson(jsonUser, UserInfo.class);
    } catch (Exception ignored) {
    }

    return user;
  }

  /**
   * A user is logged in from the login, which stores the logged user, until the logout removes it.
   */
  public static boolean isLoggedIn() {
    return getLoggedUser() != null;
  }

  public static int getTeamId() {
    return getPreferences().getInt("teamIdPref", 0);
  }

  @SuppressWarnings("unchecked")
  public static List<Long> getTeamsAvailableOffline() {
    List<Long> teamsAvailableOffline = (List<Long>) readJsonPref("teamsAvailableOffline", null,
        new TeamIdListTypeToken().getType());

    // Never returns null; a missing or unparsable value gives a new empty list.
    return (teamsAvailableOffline == null) ? new ArrayList<>() : teamsAvailableOffline;
  }

  public static ArrayList<Long> getSuggestedUsers() {
    ArrayList<Long> suggestedUsers = null;

    Type listType = new SuggestedUsersTypeToken().getType();

    String jsonSuggestedUsers = prefs.getString("suggestUsersPref", null);
    try {
      suggestedUsers = (new Gson()).fromJson(jsonSuggestedUsers, listType);
    } catch (Exception ignored) {
    }

    // Never returns null; a missing or unparsable value gives a new empty list.
    return (suggestedUsers == null) ? new ArrayList<>() : suggestedUsers;
  }

  /**
   * Reads a preference as a JSON string and deserializes it with Gson.
   * <b>Either</b> Class or Type is used; the Class takes precedence when both are given.
   *
   * @param prefName - the preference name
   * @param type     - the class to deserialize into, or null
   * @param prefType - the type to deserialize into, used when no class is given
   * @return - null or the deserialized object
   */
  public static Object readJsonPref(String prefName, Class type, Type prefType) {
    SharedPreferences sharedPref = getPreferences();
    String jsonStr = sharedPref.getString(prefName, null);

    Object object = null;
    // Parse failures are swallowed, so a corrupt value reads as null; with both class and type
    // null, the result is null too.
    try {
      if (type != null) {
        object = (new Gson()).fromJson(jsonStr, type);
      } else if (prefType != null) {
        object = (new Gson()).fromJson(jsonStr, prefType);
      }
    } catch (Exception ignored) {
    }

    return object;
  }

  /**
   * Returns null when no pending guest login is stored or it fails to parse.
   */
  public static LoginWithGuestCodeEvent$LogIn getPendingGuestLogin() {
    String jsonStr = prefs.getString("loginWithGuestCodePref", null);

    LoginWithGuestCodeEvent$LogIn loginWithGuestCodeEvent = null;
    try {
      loginWithGuestCodeEvent = (new Gson()).fromJson(jsonStr, LoginWithGuestCodeEvent$LogIn.class);
    } catch (Exception ignored) {
    }

    return loginWithGuestCodeEvent;
  }

  /**
   * Returns null when the preference is unset or unparsable.
   */
  public static List<Long> getUnreadConversationIds() {
    return (List<Long>) readJsonPref("unreadSyledorConversationIdsPref", null,
        new UnreadConversationIdsTypeToken().getType());
  }

  public static void setBooleanPref(String prefName, boolean prefValue) {
    // apply() writes asynchronously, but later reads see the new value at once.
    getPreferences().edit().putBoolean(prefName, prefValue).apply();
  }

  /**
   * Serializes a single object with Gson and puts it as a single preference into
   * shared preferences. A null value stores null.
   *
   * @param prefName  - could not be null actually
   * @param prefValue - an object which Gson can serialize into a JSON String
   */
  public static void putJsonPref(Object prefValue, String prefName) {
    // Putting a null string removes the key, so later reads return their default.
    String jsonStr = (prefValue != null) ? (new Gson()).toJson(prefValue) : null;

    getPreferences().edit().putString(prefName, jsonStr).apply();
  }
}
