/*
 * Holds two constant arrays of attribute resource ids, shared statically; this class never changes
 * them.
 */
package app.ui.theme;

public abstract class ThemeAttrs {

    public static final int[] attrIds = {2130968626, 2130968881, 2130968882, 2130969658, 2130969742, 2130969745,
            2130970072};

    public static final int[] styleableAttrIds = {16842996, 16842997, 16842998, 16842999, 16843000, 16843001,
            16843002, 2130969245, 2130969246, 2130969247, 2130969299, 2130969303, 2130969304, 2130969305};

}
