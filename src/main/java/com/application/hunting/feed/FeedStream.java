/*
 * The three feed streams, converted to and from an int position (the ordinal) and a string (the
 * name). Any unknown string or position falls back to POSTS; for example, fromPosition(5) gives
 * POSTS.
 */
package com.application.hunting.feed;

public enum FeedStream {
	IMAGES, POSTS, EASY_TALK;

	public static FeedStream getDefault() {
		return POSTS;
	}

	/**
	 * A null value also gives POSTS, since equals(null) is false for every name.
	 */
	public static FeedStream fromString(String value) {
		for (FeedStream stream: values()) {
			if (stream.getString().equals(value)) {
				return stream;
			}
		}

		return getDefault();
	}

	public static FeedStream fromPosition(int position) {
		for (FeedStream stream: values()) {
			if (stream.getPosition() == position) {
				return stream;
			}
		}

		return getDefault();
	}

	public int getPosition() {
		return ordinal();
	}

	public String getString() {
		return name();
	}
}
