package items;

/**
 * One entry a menu offers for a group of its items.
 */
public interface ItemInfo {
}
