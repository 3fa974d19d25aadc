// Stand-in for the app's REST server, in memory: the user's settings the map's drawer changes
// (msettings/language/update/{lang}) and the languages and countries the server supports
// (msettings).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The user's own settings. */
final class SettingsHandlers {

    private SettingsHandlers() {
    }

    static void register(Router router) {
        router.add("POST", "msettings/language/update/{}", Router.Access.SESSION, SettingsHandlers::updateLanguage)
                .add("GET", "msettings", Router.Access.SESSION, SettingsHandlers::supportedLocales);
    }

    /** The server's languages and countries (iso code, name, phone code, language), as SupportedLocales. */
    private static final String[][] COUNTRIES = {
            {"DK", "Denmark", "+45", "da"}, {"FI", "Finland", "+358", "fi"}, {"DE", "Germany", "+49", "de"},
            {"NO", "Norway", "+47", "no"}, {"SE", "Sweden", "+46", "sv"}, {"US", "United States", "+1", "en"}};

    /** The name of the country with the iso code, as a profile shows it; the code when it is not listed. */
    static String countryName(String isoCode) {
        for (String[] country : COUNTRIES) {
            if (country[0].equals(isoCode)) {
                return country[1];
            }
        }
        return isoCode;
    }

    static JsonElement supportedLocales(Router.Call call) {
        JsonObject answer = new JsonObject();
        JsonArray languages = new JsonArray();
        JsonArray countries = new JsonArray();
        for (int i = 0; i < COUNTRIES.length; i++) {
            languages.add(COUNTRIES[i][3]);
            JsonObject country = new JsonObject();
            country.addProperty("id", i + 1);
            country.addProperty("isoCode", COUNTRIES[i][0]);
            country.addProperty("name", COUNTRIES[i][1]);
            country.addProperty("phoneCode", COUNTRIES[i][2]);
            country.addProperty("defaultLang", COUNTRIES[i][3]);
            countries.add(country);
        }
        answer.add("languages", languages);
        answer.add("countries", countries);
        return answer;
    }

    /** Stores the user's language (the login answer returns it); an empty 200. */
    static JsonElement updateLanguage(Router.Call call) {
        call.user().language = call.param(0);
        return null;
    }
}
