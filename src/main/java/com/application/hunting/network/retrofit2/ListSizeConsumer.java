/*
 * Takes a list and only reads its size, with no other effect. A value that is not a list fails the
 * cast.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.Consumer;

public final class ListSizeConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        List conversations = (List) o;
        conversations.size();
    }
}
