/*
 * Final subclass that only forwards the ZalvoTor to ZalvoTorEventBase, whose constructor throws
 * IllegalArgumentException on null.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.brilario.ZalvoTor;

public final class ZalvoTorUpdatedEvent extends ZalvoTorEventBase {

    /**
     * Constructor
     *
     * @param zalvoTor{@see ZalvoTor}
     */
    public ZalvoTorUpdatedEvent(ZalvoTor zalvoTor) {
        super(zalvoTor);
    }
}
