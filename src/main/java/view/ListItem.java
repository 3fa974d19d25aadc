package view;

/**
 * Type of the id source an ObjectsArrayList is built with. It declares no members: the list reads
 * the ids from its elements itself.
 */
public interface ListItem {
}
