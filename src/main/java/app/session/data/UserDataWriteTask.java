/*
 * Background job that saves a session's user data in up to three steps, in order, on the thread
 * that runs it. First, when the store has a user id, it writes {"userId": ...} as JSON to the
 * session's user-data file. Next, a non-empty user map goes through FileStore.writeKeyValues.
 * Last, a non-empty rollout list is serialized into the rollouts-state file. The map and list are
 * captured at construction, but the user id is read from the store only at run time.
 */
package app.session.data;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import util.IoUtils;

public final class UserDataWriteTask implements Runnable {
    public final SessionMetadataStore sessionStore;
    public final String sessionId;
    public final Map userData;
    public final List rolloutStates;

    public UserDataWriteTask(SessionMetadataStore store, String id, Map data, List rollouts) {
        this.sessionStore = store;
        this.sessionId = id;
        this.userData = data;
        this.rolloutStates = rollouts;
    }

    public final void run() {
        SessionMetadataStore store = sessionStore;
        FileStore fStore = store.fileStore;
        String sessionId = this.sessionId;
        // A null user id skips the user-data file but not the later steps.
        if (store.userIdRef.getReference() != null) {
            String userId = (String) store.userIdRef.getReference();
            File userFile = fStore.sessionFiles.resolve(sessionId, "user-data");
            BufferedWriter userWriter = null;
            try {
                JSONObject userData = new JSONObject();
                userData.put("userId", userId);
                String userJson = userData.toString();
                // FileOutputStream opens without append, so each run replaces the whole user-data
                // file.
                userWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userFile), FileStore.charset));
                userWriter.write(userJson);
                userWriter.flush();
            } catch (Exception e) {
                // Serialization and write failures are ignored.
            } finally {
                // Runs after success or failure. A failed user-data write does not delete the
                // file, unlike the rollout step below, whose catch hands its file to
                // FileStore.deleteFile.
                IoUtils.closeQuietly(userWriter);
            }
        }

        Map userData = this.userData;
        if (!userData.isEmpty()) {
            // Uses the same key-value path as the small metadata buffer, with the large flag
            // false.
            fStore.writeKeyValues(sessionId, userData, false);
        }

        List rollouts = this.rolloutStates;
        if (!rollouts.isEmpty()) {
            File rolloutFile = fStore.sessionFiles.resolve(sessionId, "rollouts-state");
            BufferedWriter rolloutWriter = null;
            if (rollouts.isEmpty()) {
                FileStore.logWarning(rolloutFile, "Rollout state is empty for session: " + sessionId);
            } else {
                try {
                    // The rollouts are serialized before the file is opened, so a serialization
                    // error throws before any stream exists.
                    String rolloutsJson = FileStore.serialize(rollouts);
                    rolloutWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutFile), FileStore.charset));
                    rolloutWriter.write(rolloutsJson);
                    rolloutWriter.flush();
                } catch (Exception e) {
                    // Any failure while serializing or writing passes the rollout file to
                    // FileStore.deleteFile before the writer is closed in finally.
                    FileStore.deleteFile(rolloutFile);
                } finally {
                    IoUtils.closeQuietly(rolloutWriter);
                }
            }
        }
    }
}
