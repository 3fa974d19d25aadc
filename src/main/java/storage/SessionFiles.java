package storage;

import java.io.File;

/**
 * Directory layout of the crash-session files: one folder per session under a common root.
 */
public final class SessionFiles {

    public final File sessionsDir;

    public SessionFiles(File sessionsDir) {
        this.sessionsDir = sessionsDir;
    }

    /** Returns the named file inside the session's folder, creating the folder when missing. */
    public File resolve(String sessionId, String fileName) {
        File sessionDir = new File(sessionsDir, sessionId);
        if (!sessionDir.isDirectory()) {
            sessionDir.mkdirs();
        }
        return new File(sessionDir, fileName);
    }
}
