/*
 * Orders map objects case-insensitively by a string key built from type order, state and title.
 */
package app.ui.dialogs;

import com.application.hunting.utils.IdleUtils$IdleState;
import app.map.events.MapObject;

import java.util.Comparator;

public final class MapObjectComparator implements Comparator {
  @Override
  public final int compare(Object leftObj, Object rightObj) {
    MapObject left = (MapObject) leftObj;
    MapObject right = (MapObject) rightObj;
    String key1 = sortKey(left);
    String key2 = sortKey(right);
    return key1.compareToIgnoreCase(key2);
  }

  public static String sortKey(MapObject mapObject) {
    int initialValue = mapObject.type.getSearchResultsOrder();
    IdleUtils$IdleState state = mapObject.state;
    boolean noState = state == null || state == IdleUtils$IdleState.OFFLINE;

    StringBuilder builder = new StringBuilder();
    // Adding 1000 keeps orders from 0 to 8999 at four digits, so string order matches number
    // order. Orders 5 and 12 become "1005" and "1012", whereas "5" would sort after "12".
    int unoccupiedValue = initialValue + 1000;
    builder.append(unoccupiedValue);
    // A null or OFFLINE state appends 1, so such objects sort after the others of the same type.
    builder.append(noState ? 1 : 0);
    builder.append(mapObject.title);
    return builder.toString();
  }
}
