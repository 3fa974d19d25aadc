package app.session.data;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import storage.SessionFiles;

/**
 * Writes the session metadata (key-values, rollout state) as JSON files in the session's folder.
 */
public final class FileStore {

    private static final String TAG = "FileStore";

    public static final Charset charset = StandardCharsets.UTF_8;

    public final SessionFiles sessionFiles;

    public FileStore(SessionFiles sessionFiles) {
        this.sessionFiles = sessionFiles;
    }

    /**
     * Replaces the session's key-value file with the given map. Large buffers go to
     * "internal-keys", small ones to "keys". A failed write deletes the file.
     */
    public void writeKeyValues(String sessionId, Map keyValues, boolean large) {
        File file = sessionFiles.resolve(sessionId, large ? "internal-keys" : "keys");
        Writer writer = null;
        try {
            String json = new JSONObject(keyValues).toString();
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), charset));
            writer.write(json);
            writer.flush();
        } catch (Exception e) {
            Log.w(TAG, "Error serializing key/value metadata.", e);
            deleteFile(file);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Log.w(TAG, "Failed to close key/value metadata file.", e);
                }
            }
        }
    }

    /** Logs a warning about the given session file. */
    public static void logWarning(File file, String message) {
        Log.w(TAG, message + " (" + file.getName() + ")");
    }

    /** Serializes the rollout states as {"rolloutsState": [...]}. */
    public static String serialize(List rolloutStates) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("rolloutsState", new JSONArray(rolloutStates));
        return json.toString();
    }

    /** Deletes the file if it exists. */
    public static void deleteFile(File file) {
        if (file.exists() && file.delete()) {
            Log.i(TAG, "Deleted metadata file: " + file.getName());
        }
    }
}
