package app.model3;

import base.LongIdHolder;

/**
 * The id is passed to LongIdHolder unchanged, and null is accepted here.
 */
public final class IdItem extends LongIdHolder {
    public IdItem(Long id) {
        super(id);
    }
}
