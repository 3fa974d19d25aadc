/*
 * Holds a fixed shared array of three attribute ids.
 */
package app.attrs2;

public abstract class AttributeIds {

    public static final int[] attributeIds = new int[] {

        2130968729,
        2130968860,
        2130969748

    };

}
