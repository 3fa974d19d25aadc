/*
 * Sorts ZalvoTor trackers by name regardless of case, with nameless trackers placed first.
 */
package app.devices;

import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.Comparator;

public final class TrackerNameComparator implements Comparator<ZalvoTor> {

    @Override
    public final int compare(ZalvoTor tracker1, ZalvoTor tracker2) {
        // Two null names compare equal; a null name sorts before any non-null one.
        if (tracker1.getName() == null) {
            return tracker2.getName() == null ? 0 : -1;
        } else if (tracker2.getName() == null) {
            return 1;
        } else {
            // compareToIgnoreCase treats "bravo" and "Bravo" as equal and puts "alpha" before
            // "Bravo".
            return tracker1.getName().compareToIgnoreCase(tracker2.getName());
        }
    }
}
