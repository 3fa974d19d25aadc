/*
 * Maps each FeedStream ordinal to a switch case number: IMAGES to 1, POSTS to 2, others 0. Each
 * assignment is guarded, so a missing constant leaves its slot 0.
 */
package app.feed.handlers;

import com.application.hunting.feed.FeedStream;

public abstract class FeedStreamOrdinalMap {

	public static final int[] $SwitchMap$com$application$hunting$feed$FeedStream = new int[FeedStream.values().length];

	static {
		try {
			$SwitchMap$com$application$hunting$feed$FeedStream[FeedStream.IMAGES.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$application$hunting$feed$FeedStream[FeedStream.POSTS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}
