/*
 * Holds drawable helpers for layering, tinting, checked state, color extraction and outlines, plus
 * a helper for today's midnight. It also holds a compact chained hash table scheme. newHashStorage
 * picks byte, short or int slots, getEntry and setEntry read and write any of them the same way,
 * and findEntryIndex walks and unlinks chains in a parallel entries array. The remaining helpers
 * size those arrays and pack their bits. The table slots and the entries share one bit layout: the
 * bits above the mask hold the hash prefix, and the bits below it hold a 1-based next-entry
 * number, where 0 ends the chain.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Arrays;

import org.joda.time.DateTime;

import kotlin.jvm.internal.Intrinsics;

public abstract class DrawableUtils {

    /**
     * Centers the foreground over the background. A size of -1 means the foreground's intrinsic
     * size, then the background's. A size larger than the background is shrunk keeping its aspect
     * ratio. For example, a 200×200 foreground on a 100×50 background has ratio 1.0, below 2.0, so
     * it becomes 50×50. A 300×100 foreground on the same background has ratio 3.0, so it becomes
     * 100×33.
     */
    public static Drawable combineDrawables(Drawable background, Drawable foreground, int width, int height) {
        if (background == null) {
            return foreground;
        }
        if (foreground == null) {
            return background;
        }
        if (width == -1) {
            width = foreground.getIntrinsicWidth();
            if (width == -1) {
                width = background.getIntrinsicWidth();
            }
        }
        if (height == -1) {
            height = foreground.getIntrinsicHeight();
            if (height == -1) {
                height = background.getIntrinsicHeight();
            }
        }
        if (width > background.getIntrinsicWidth() || height > background.getIntrinsicHeight()) {
            float aspectRatio = width / (float) height;
            if (aspectRatio >= (background.getIntrinsicWidth() / (float) background.getIntrinsicHeight())) {
                width = background.getIntrinsicWidth();
                height = (int) (width / aspectRatio);
            } else {
                height = background.getIntrinsicHeight();
                width = (int) (aspectRatio * height);
            }
        }
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{background, foreground});
        drawable.setLayerSize(1, width, height);
        drawable.setLayerGravity(1, Gravity.CENTER);
        return drawable;
    }


    /**
     * @return a hash table of tableSize slots, backed by a byte, short or int array depending on its size.
     * @throws IllegalArgumentException if tableSize is not a power of 2 between 2^1 and 2^30.
     */
    public static Object newHashStorage(int tableSize) {
        // For example, 256 gives byte slots, 512 and 65536 give short slots, and 131072 gives int
        // slots.
        if (tableSize < 2 || tableSize > (1 << 30) || Integer.highestOneBit(tableSize) != tableSize) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + tableSize);
        }
        if (tableSize <= (1 << 8)) {
            return new byte[tableSize];
        }
        if (tableSize <= (1 << 16)) {
            return new short[tableSize];
        }
        return new int[tableSize];
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (drawable == null) {
            return null;
        }
        // Nothing is changed when tint is null. mutate keeps the tint from reaching other
        // drawables that share this one's constant state, and a null tintMode keeps the current
        // mode.
        boolean needsDefaultTintMode = tint != null;
        if (needsDefaultTintMode) {
            drawable = drawable.mutate();
            drawable.setTintList(tint);
            if (tintMode != null) {
                drawable.setTintMode(tintMode);
            }
        }
        return drawable;
    }

    /**
     * Never modifies the input. The array is returned as is if state_checked appears before any 0.
     * Otherwise the first 0 is replaced in a copy, so {a, 0, 0} becomes {a, checked, 0}. With no 0
     * at all, a longer copy gets state_checked appended.
     */
    public static int[] withCheckedState(int[] stateArray) {
        for (int i = 0; i < stateArray.length; i++) {
            int curState = stateArray[i];
            if (curState == android.R.attr.state_checked) {
                return stateArray;
            }
            if (curState == 0) {
                int[] newStateArray = stateArray.clone();
                newStateArray[i] = android.R.attr.state_checked;
                return newStateArray;
            }
        }
        stateArray = Arrays.copyOf(stateArray, stateArray.length + 1);
        stateArray[stateArray.length - 1] = android.R.attr.state_checked;
        return stateArray;
    }

    /**
     * Only a plain ColorDrawable, or a ColorStateListDrawable on API 29 and above, gives a list;
     * any other drawable gives null.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    // today @ the start of the day (00:00)
    public static DateTime getTodayDateTime() {
        // Reads the date in the system time zone and rebuilds it at 00:00 in that same zone.
        DateTime today = DateTime.now(DateFormatUtils.getSystemTimeZone());
        return new DateTime(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth(), 0, 0, DateFormatUtils.getSystemTimeZone());
    }

    public static Drawable getDrawableByResId(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * Takes bits from y where mask is set and from x elsewhere. For example, x=1100, y=0011 and
     * mask=0101 give 1001. findEntryIndex uses it to replace an entry's next-entry bits while
     * keeping its hash prefix.
     */
    public static int mergeBits(int x, int y, int mask) {
        return (x & ~mask) | (y & mask);
    }

    public static int computeEntryCapacity(int expectedSize) {
        // Small tables get four slots per expected entry, larger ones two: 10 gives 44 and 32
        // gives 66.
        return (expectedSize + 1) * (expectedSize < 32 ? 4 : 2);
    }

    /**
     * Finds the entry for some key (and value, when values is not null) and unlinks it from its hash chain.
     *
     * @return the index of the entry holding the input key, or -1 if the key has no entry in the table
     */
    public static int findEntryIndex(Object key, Object value, int mask, Object hashTable, int[] entries, Object[] keys, Object[] values) {
        int hash = ColorUtils.hashOf(key);
        // The low bits pick the table slot, and the high bits are kept as a prefix to compare
        // cheaply before calling equals.
        int tableIndex = hash & mask;
        int nextEntryNumber = getEntry(tableIndex, hashTable);
        if (nextEntryNumber == 0) {
            return -1;
        }
        int hashPrefix = hash & ~mask;
        int lastEntryIndex = -1;
        do {
            int entryIndex = nextEntryNumber - 1;
            int entry = entries[entryIndex];
            // When values is null, a matching key alone is enough.
            if ((entry & ~mask) == hashPrefix && Intrinsics.areEqual(key, keys[entryIndex]) && (values == null || Intrinsics.areEqual(value, values[entryIndex]))) {
                int newNextEntry = entry & mask;
                // Unlinking the chain's head rewrites the table slot. A later entry is unlinked by
                // pointing its predecessor's next bits past it.
                if (lastEntryIndex == -1) {
                    setEntry(hashTable, tableIndex, newNextEntry);
                } else {
                    entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNextEntry, mask);
                }
                return entryIndex;
            }
            nextEntryNumber = entry & mask;
            if (nextEntryNumber == 0) {
                return -1;
            }
            lastEntryIndex = entryIndex;
        } while (true);
    }

    public static int getEntry(int index, Object hashTable) {
        if (hashTable instanceof byte[]) {
            // Masking undoes sign extension, so stored numbers up to 255 or 65535 read back as
            // positive.
            return ((byte[]) hashTable)[index] & 255;
        }
        if (hashTable instanceof short[]) {
            return ((short[]) hashTable)[index] & 65535;
        }
        return ((int[]) hashTable)[index];
    }

    /**
     * The value is truncated to the slot width, so entry numbers must fit the width that
     * newHashStorage chose.
     */
    public static void setEntry(Object hashTable, int index, int entry) {
        if (hashTable instanceof byte[]) {
            ((byte[]) hashTable)[index] = (byte) entry;
        } else if (hashTable instanceof short[]) {
            ((short[]) hashTable)[index] = (short) entry;
        } else {
            ((int[]) hashTable)[index] = entry;
        }
    }

    public static int roundUpToPowerOfTwo(int expectedSize) {
        // This cap is used when doubling would overflow the int range.
        int capacity = 1073741824;
        int minSize = Math.max(expectedSize + 1, 2);
        int highestOneBit = Integer.highestOneBit(minSize);
        // Picks the smallest power of two holding expectedSize+1, with a floor of 4. For example,
        // 5 gives minSize 6 and highest bit 4, so the result is 8, while 0 gives 2 and then the
        // floor of 4.
        if (minSize <= ((int) (1.0d * highestOneBit))) {
            capacity = highestOneBit;
        } else if ((highestOneBit << 1) > 0) {
            capacity = highestOneBit << 1;
        }
        return Math.max(4, capacity);
    }

    public static void setOutlinePath(Outline outline, Path path) {
        // API 30 and above accept any path. On API 29 any IllegalArgumentException from
        // setConvexPath is ignored. Below that, a non-convex path is skipped without trying.
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(path);
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException e) {
            }
        } else if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }
}
