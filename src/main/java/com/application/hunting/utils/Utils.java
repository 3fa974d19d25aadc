package com.application.hunting.utils;

import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Static utility methods.
 */
public abstract class Utils {

    /**
     * Ensures that neither the key nor the value of an entry is null.
     *
     * @param key   an object reference
     * @param value an object reference
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            // The capacity adds 24, the length of the fixed text "null key in entry: null=".
            int size = String.valueOf(value).length();
            throw new NullPointerException(new StringBuilder(size + 24).append("null key in entry: null=").append(value).toString());
        }
        if (value == null) {
            int size = String.valueOf(key).length();
            // The capacity adds 26, the length of "null value in entry: " plus "=null".
            throw new NullPointerException(new StringBuilder(size + 26).append("null value in entry: ").append(key).append("=null").toString());
        }
    }

    /**
     * Ensures that {@code size} is non-negative.
     */
    public static void checkNonNegative(int size, String name) {
        // Name is only read when the check fails, so a null name throws only for a negative size.
        if (size < 0) {
            int length = name.length();
            // The capacity adds 40: 29 for the fixed text plus 11 for the longest int,
            // "-2147483648".
            throw new IllegalArgumentException(new StringBuilder(length + 40).append(name).append(" cannot be negative but was: ").append(size).toString());
        }
    }


    /**
     * Converts a hexadecimal string representation of bytes into a byte array.
     *
     * @param input A hexadecimal string representation
     * @return A byte array representing the contents of the hex string
     * @throws IllegalArgumentException if the string has an odd length or contains a non-hexadecimal char
     */
    public static byte[] hexToBytes(String input) {
        if (input.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }

        int outputLength = input.length() / 2;
        byte[] output = new byte[outputLength];

        for (int i = 0; i < output.length; ++i) {
            int pos = i * 2;
            // Upper- and lower-case digits both work. For example, "0aFF" gives {0x0A, (byte)
            // 0xFF}. An empty string gives an empty array.
            int high = Character.digit(input.charAt(pos), 16);
            int low = Character.digit(input.charAt(pos + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            // High nibble times 16 plus low nibble. Values above 127 wrap to negative bytes, so
            // 0xFF becomes -1.
            output[i] = (byte) (high * 16 + low);
        }

        return output;
    }

    /**
     * Converts an array of bytes into a String representing their unsigned
     * hexadecimal values.
     *
     * @param bytes the byte array to convert to hex encoded string
     * @return A hexadecimal representation of the specified bytes.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = "0123456789abcdef".toCharArray();
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // Masking makes negative bytes unsigned, so -1 becomes 255 and is written as "ff". The
            // output is always lower case.
            int value = b & 0xFF;
            stringBuilder.append(hexChars[value / 16]);
            stringBuilder.append(hexChars[value % 16]);
        }
        return stringBuilder.toString();
    }

    /**
     * Reads every entry of the TypedArray as a float.
     *
     * @param typedArray the array to read
     * @param def the value used for entries that are not defined
     * @return the float values in array order
     */
    public static ArrayList<Float> getFloatArray(TypedArray typedArray, Float def){
        ArrayList<Float> floatArray = new ArrayList<>();
        for (int i = 0; i < typedArray.length(); i++) {
            // def is unboxed for the call, so a null def throws unless the array is empty.
            floatArray.add(typedArray.getFloat(i, def));
        }
        return floatArray;
    }

    /**
     * Duplicates collapse to one entry and null elements are kept. A null varargs array throws.
     */
    public static HashSet<Object> setOf(Object... list) {
        HashSet<Object> set = new HashSet<>();
        for (Object item : list)
            set.add(item);
        return set;
    }
}
