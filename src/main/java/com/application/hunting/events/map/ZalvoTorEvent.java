/*
 * Final subclass that forwards the ZalvoTor to ZalvoTorEventBase, whose constructor throws on
 * null.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.brilario.ZalvoTor;

public final class ZalvoTorEvent extends ZalvoTorEventBase {

    /**
     * Constructor
     *
     * @param zalvoTor The tracker
     */
    public ZalvoTorEvent(ZalvoTor zalvoTor) {
        super(zalvoTor);
    }
}
