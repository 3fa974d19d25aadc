/*
 * Casts each received value to FeedEntry and reads its id; any other type throws
 * ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.feed.FeedEntry;

import java.util.function.Consumer;

public final class FeedEntryIdReader implements Consumer {
   @Override
   public final void accept(Object entry) {
      long id = ((FeedEntry) entry).id;
   }
}
