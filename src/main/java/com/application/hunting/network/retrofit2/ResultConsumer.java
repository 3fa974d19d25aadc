/*
 * Accepts a FeedDto and does nothing with it. A value of another type fails the cast.
 */
package com.application.hunting.network.retrofit2;

import app.network.dto.FeedDto;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        FeedDto feedDto = (FeedDto) o;
    }
}
