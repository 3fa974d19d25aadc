/*
 * Empty ListItem given to the ObjectsArrayList that holds the receiver teams.
 */
package app.feed.receivers;

import view.ListItem;

public final class ReceiversMarker implements ListItem
{
}
