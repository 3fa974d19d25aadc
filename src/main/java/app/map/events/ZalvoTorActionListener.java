/*
 * Callbacks from tracker rows; only onTrackerInfo has an empty default.
 */
package app.map.events;

import com.application.hunting.network.model.brilario.ZalvoTor;

public interface ZalvoTorActionListener {
    void onTrackerClick(ZalvoTor zalvoTor);

    default void onTrackerInfo(ZalvoTor zalvoTor) {
    }
}
