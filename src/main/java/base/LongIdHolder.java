package base;

/**
 * An event or item that carries just one id; null is allowed.
 */
public class LongIdHolder {

    public final Long id;

    public LongIdHolder(Long id) {
        this.id = id;
    }
}
