package builder;

/**
 * Compares pairs of fields in order; equal stays true only while every pair so far is equal.
 * Once a pair differs, later pairs are not compared.
 */
public final class EqualityBuilder {

    public boolean equal = true;

    /** Equal when both are null or left.equals(right). */
    public EqualityBuilder append(Object left, Object right) {
        if (equal && left != right) {
            equal = left != null && left.equals(right);
        }
        return this;
    }

    public EqualityBuilder append(long left, long right) {
        if (equal) {
            equal = left == right;
        }
        return this;
    }

    public EqualityBuilder append(int left, int right) {
        if (equal) {
            equal = left == right;
        }
        return this;
    }

    public EqualityBuilder append(boolean left, boolean right) {
        if (equal) {
            equal = left == right;
        }
        return this;
    }
}
