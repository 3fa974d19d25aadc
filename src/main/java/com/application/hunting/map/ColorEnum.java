/*
 * Defines a fixed set of map colors, each with a lowercase name and a six-digit hex string without
 * a leading hash. It also groups them into a stand palette and a track palette. Any lookup by a
 * name that matches nothing falls back to BLACK.
 */
package com.application.hunting.map;

public enum ColorEnum {

    BLACK("black", "000000"),
    RED("red", "FF0000"),
    PURPLE("purple", "FF00FF"),
    GREEN("green", "00FF00"),
    BLUE("blue", "0000FF"),
    TURQUOISE("turquoise", "25DBCB"),
    YELLOW("yellow", "FBD850"),
    /**
     * Has the same hex as YELLOW but its own name, so fromColorName("#FBD850") gives YELLOW_HEX
     * rather than YELLOW.
     */
    YELLOW_HEX("#fbd850", "FBD850"),
    ORANGE("orange", "FC8C2E");

    private String colorName;

    private String colorHex;

    private ColorEnum(String name, String hex) {
        colorName = name;
        colorHex = hex;
    }

    /**
     * Compares names ignoring case, so "Red" gives RED. A null or unknown name matches no constant
     * and falls through to BLACK.
     */
    public static ColorEnum fromColorName(String colorName) {
        for (ColorEnum ce : values()) {
            if (ce.getColorName().equalsIgnoreCase(colorName)) {
                return ce;
            }
        }
        return getDefault();
    }

    public static ColorEnum getDefault() {
        return BLACK;
    }

    /**
     * Builds a new array on each call, so a caller that changes the returned array does not affect
     * later calls.
     */
    public static ColorEnum[] getStandColors() {
        return new ColorEnum[] {BLACK, BLUE, GREEN, RED, YELLOW};
    }

    public static ColorEnum[] getTrackColors() {
        return new ColorEnum[] {RED, PURPLE, GREEN, YELLOW, TURQUOISE, BLUE, ORANGE};
    }

    /**
     * Compares by identity against the stand palette, so null returns false.
     */
    public static boolean isStandColor(ColorEnum color) {
        ColorEnum[] standColors = getStandColors();
        for (ColorEnum ce : standColors) {
            if (ce == color) {
                return true;
            }
        }
        return false;
    }

    public String getColorHex() {
        return colorHex;
    }

    public String getColorName() {
        return colorName;
    }

    @Override
    public String toString() {
        return colorName;
    }
}
