/*
 * Orders hunting ground items alphabetically by their field-1 text, ignoring case.
 */
package app.ui.huntinggrounds;

import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;

import java.util.Comparator;

public final class Field1TextComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      TextFieldsButtonsItem firstItem = (HuntingGroundItem)first;
      TextFieldsButtonsItem secondItem = (HuntingGroundItem)second;
      // A null field-1 text on either item throws NullPointerException.
      return firstItem.getField1Text().compareToIgnoreCase(secondItem.getField1Text());
   }
}
