// Stand-in for the app's REST server, in memory: the UI translation set that the app fetches at
// start from its translation URL.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Serves the stored translations, one list of {code, value} per language code. */
final class TranslationHandlers {

    private TranslationHandlers() {
    }

    static void register(Router router) {
        router.add("GET", "{}", Router.Access.OPEN, TranslationHandlers::translationSet);
    }

    /** The path names the set; the server holds one, so every name gets it. */
    static JsonElement translationSet(Router.Call call) {
        JsonObject set = new JsonObject();
        for (Map.Entry<String, Map<String, String>> language : call.store.translations.entrySet()) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> text : language.getValue().entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("code", text.getKey());
                row.addProperty("value", text.getValue());
                list.add(row);
            }
            set.add(language.getKey(), list);
        }
        return set;
    }
}
