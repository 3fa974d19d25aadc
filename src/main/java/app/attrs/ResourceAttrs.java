/*
 * Exposes a single shared array of twelve attribute ids; the abstract class declares nothing else.
 */
package app.attrs;

public abstract class ResourceAttrs {

    // Styleable attribute ids
    public final static int[] attrIds = new int[]{
    16842948,
    16842987,
    16842993,
    2130969069,
    2130969070,
    2130969071,
    2130969072,
    2130969073,
    2130969239,
    2130969737,
    2130969805,
    2130969811,
    };

}
