/*
 * Holds two font-name lists as Mapbox Values: a two-entry fallback stack and a one-entry bold
 * stack.
 */
package app.map3;

import com.mapbox.bindgen.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public interface FontConstants {
    /**
     * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed.
     */
    public static final List fallbackFonts = Arrays.asList(new Value[]{Value.valueOf("Open Sans Regular"), Value.valueOf("Arial Unicode MS Regular")});
    public static final List boldFontStack = createBoldFontStack();

    /**
     * The single Value is null-checked and the returned list is read-only.
     */
    public static List createBoldFontStack() {
        Object[] objArr = {Value.valueOf("helvetica-neue-bold")};
        ArrayList arrayList = new ArrayList(objArr.length);
        Object obj = objArr[0];
        Objects.requireNonNull(obj);
        arrayList.add(obj);
        return Collections.unmodifiableList(arrayList);
    }
}
