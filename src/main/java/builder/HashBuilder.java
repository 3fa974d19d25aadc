package builder;

/**
 * Builds a hash code from fields in order: total starts at 17 and each appended value is added to
 * total * 37.
 */
public final class HashBuilder {

    public int total = 17;

    /** Adds the object's hash code; null adds 0. */
    public HashBuilder append(Object value) {
        total = total * 37 + (value == null ? 0 : value.hashCode());
        return this;
    }

    /** Adds both halves of the long, folded into an int. */
    public HashBuilder append(long value) {
        total = total * 37 + (int) (value ^ (value >>> 32));
        return this;
    }

    /** Adds 0 for true and 1 for false. */
    public HashBuilder append(boolean value) {
        total = total * 37 + (value ? 0 : 1);
        return this;
    }
}
