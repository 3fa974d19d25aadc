/*
 * Fixed pairing of a string key with any object value.
 */
package app.map.events;

public final class KeyValuePair {
	public final String key;
	public final Object value;

	public KeyValuePair(String key, Object value) {
		this.key = key;
		this.value = value;
	}
}
