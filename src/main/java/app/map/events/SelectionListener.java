/*
 * Receives the position of a chosen row; handling reselection is optional.
 */
package app.map.events;

public interface SelectionListener
{
    void onItemSelected(int position);

    default void onItemReselected(int position) {}
}
