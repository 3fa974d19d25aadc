// Stand-in for the app's REST server, in memory: the user's settings the map's drawer changes
// (msettings/language/update/{lang}).
package server;

import com.google.gson.JsonElement;

/** The user's own settings. */
final class SettingsHandlers {

    private SettingsHandlers() {
    }

    static void register(Router router) {
        router.add("POST", "msettings/language/update/{}", Router.Access.SESSION, SettingsHandlers::updateLanguage);
    }

    /** Stores the user's language (the login answer returns it); an empty 200. */
    static JsonElement updateLanguage(Router.Call call) {
        call.user().language = call.param(0);
        return null;
    }
}
