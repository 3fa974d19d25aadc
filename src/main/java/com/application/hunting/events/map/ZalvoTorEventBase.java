package com.application.hunting.events.map;

import com.application.hunting.network.model.brilario.ZalvoTor;

public abstract class ZalvoTorEventBase {

    public final ZalvoTor zalvoTor;

    /**
     * Constructor
     *
     * @param zalvoTor{@see ZalvoTor}
     */
    public ZalvoTorEventBase(ZalvoTor zalvoTor) {
        super();

        // Rejecting null here lets every subclass and handler read zalvoTor without its own null
        // check.
        if (zalvoTor == null) {
            throw new IllegalArgumentException("Argument 'zalvoTor' cannot be null");
        }

        this.zalvoTor = zalvoTor;
    }
}
