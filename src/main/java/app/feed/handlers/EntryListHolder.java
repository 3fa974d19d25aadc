/*
 * Wraps a raw list of entries with a dirty flag that starts false.
 */
package app.feed.handlers;

import java.util.ArrayList;

public class EntryListHolder {

	public boolean dirty = false;

	public final ArrayList entries;

	public EntryListHolder(ArrayList entries) {
		this.entries = entries;
	}

}
