package app.model3;

import base.BaseIdItem;

/**
 * The id is passed to BaseIdItem unchanged, and null is accepted here.
 */
public final class IdItem extends BaseIdItem {
    public IdItem(Long id) {
        super(id);
    }
}
