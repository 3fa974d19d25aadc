/*
 * Combines rectangle tests for moving focus in one direction, a classifier that turns a last-seen
 * time into an idle state, and a base Joda Converter whose defaults use the ISO chronology, the
 * current time and the standard period type. The geometry methods take the Android focus codes 17,
 * 33, 66 and 130 (left, up, right, down) and throw IllegalArgumentException for any other code.
 * isBetterCandidate builds on isInDirection and getEdgeGap, and getPartialValues takes its instant
 * from getInstantMillis.
 */
package com.application.hunting.utils;

import android.graphics.Rect;

import com.application.hunting.EasyhuntApp;

import org.joda.time.convert.Converter;

import java.util.Calendar;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.PeriodType;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormatter;

import org.joda.time.ReadablePartial;

public abstract class FocusNavigationConverter implements Converter {
    /**
     * Set to 1 by the only constructor and final, so toString takes its Converter[...] branch.
     */
    public final int kind;

    public FocusNavigationConverter() {
        this.kind = 1;
    }

    // Whether first beats second as the next focus target from source in the given direction.
    public static boolean isBetterCandidate(int direction, Rect source, Rect first, Rect second) {
        boolean isInDirection = isInDirection(direction, source, first);
        boolean isInDirection2 = isInDirection(direction, source, second);
        // Only a first that is inside the source's beam while second is outside it can win. If
        // both, neither or only second are in the beam, the result is false and the ranking is
        // left to other checks.
        if (!isInDirection2 && isInDirection) {
            // For each direction this asks whether second reaches back over the source's leading
            // edge, for example moving left with source.left < second.right. If it does, second is
            // not fully ahead, and first wins at once.
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                        if (source.bottom > second.top) {
                            return true;
                        }
                    } else if (source.right > second.left) {
                        return true;
                    }
                } else if (source.top < second.bottom) {
                    return true;
                }
            } else if (source.left < second.right) {
                return true;
            }
            // Left and right return true here. Up and down go on to weigh first's gap against how
            // far second's far edge lies beyond the source.
            if (direction != 17 && direction != 66) {
                int edgeGap = getEdgeGap(direction, source, first);
                int farEdge;
                int nearEdge;
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            }
                            farEdge = second.bottom;
                            nearEdge = source.bottom;
                        } else {
                            farEdge = second.right;
                            nearEdge = source.right;
                        }
                    } else {
                        farEdge = source.top;
                        nearEdge = second.top;
                    }
                } else {
                    farEdge = source.left;
                    nearEdge = second.left;
                }
                // Example moving down: source bottom 100; first has top 150 and is in the beam;
                // second has top 120 and bottom 180 and is outside it. The gap is 50 and the span
                // is 80, and 50 < 80, so first wins. Math.max keeps the span at least 1, so a
                // touching first with gap 0 still wins.
                return edgeGap < Math.max(1, farEdge - nearEdge);
            }
            return true;
        }
        return false;
    }

    // Whether dest overlaps the beam of source along the axis perpendicular to the direction.
    public static boolean isInDirection(int direction, Rect source, Rect dest) {
        // Left and right fall through to the last line and test vertical overlap, while up and
        // down test horizontal overlap. The edges are inclusive, so a dest whose right equals
        // source.left still counts as in the beam.
        if (direction != 17) {
            if (direction == 33) {
                return dest.right >= source.left && dest.left <= source.right;
            }
            if (direction != 66) {
                if (direction == 130) {
                    return dest.right >= source.left && dest.left <= source.right;
                }
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
        }
        return dest.bottom >= source.top && dest.top <= source.bottom;
    }

    public static IdleUtils$IdleState getIdleState(long lastSeenSeconds, boolean useLongTimeout) {
        // lastSeenSeconds is epoch seconds, scaled to milliseconds to match the Calendar clock.
        long lastSeenMillis = lastSeenSeconds * 1000L;
        long elapsed = Calendar.getInstance().getTimeInMillis() - lastSeenMillis;
        // The offline limit is tested first, so an elapsed time beyond it gives OFFLINE rather
        // than INACTIVE. Otherwise, more than tenMinutesMillis gives INACTIVE, and anything else,
        // including a future time with a negative elapsed value, gives ACTIVE.
        if (elapsed > (useLongTimeout ? EasyhuntApp.twoDaysMillis : EasyhuntApp.sessionTimeoutMillis)) {
            return IdleUtils$IdleState.OFFLINE;
        }
        if (elapsed > EasyhuntApp.tenMinutesMillis) {
            return IdleUtils$IdleState.INACTIVE;
        }
        return IdleUtils$IdleState.ACTIVE;
    }

    /**
     * True when dest starts ahead of the source's trailing edge and its far edge lies past the
     * source's far edge. For example, moving down from source top 0, bottom 100, a dest with top
     * 50 and bottom 150 gives true; a dest with bottom 90 gives false.
     */
    public static boolean isPartiallyBeyond(int direction, Rect source, Rect dest) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    int sourceTop = source.top;
                    int destTop = dest.top;
                    return (sourceTop < destTop || source.bottom <= destTop) && source.bottom < dest.bottom;
                }
                int sourceLeft = source.left;
                int destLeft = dest.left;
                return (sourceLeft < destLeft || source.right <= destLeft) && source.right < dest.right;
            }
            int sourceBottom = source.bottom;
            int destBottom = dest.bottom;
            return (sourceBottom > destBottom || source.top >= destBottom) && source.top > dest.top;
        }
        int sourceRight = source.right;
        int destRight = dest.right;
        return (sourceRight > destRight || source.left >= destRight) && source.left > dest.left;
    }

    public static int getEdgeGap(int direction, Rect source, Rect dest) {
        int start;
        int end;
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    start = dest.top;
                    end = source.bottom;
                } else {
                    start = dest.left;
                    end = source.right;
                }
            } else {
                start = source.top;
                end = dest.bottom;
            }
        } else {
            start = source.left;
            end = dest.right;
        }
        // Clamped at 0, so overlapping rectangles never give a negative gap. For example, moving
        // left with source.left 100 and dest.right 40 gives 60.
        return Math.max(0, start - end);
    }

    /**
     * Measures across the direction of movement: left and right compare vertical centres, up and
     * down compare horizontal ones. Halves round down, so source top 0, height 5 has centre 2, and
     * dest top 10, height 4 has centre 12, a distance of 10.
     */
    public static int getCenterDistance(int direction, Rect source, Rect dest) {
        int sourceCenter;
        int destStart;
        int destHalf;
        if (direction == 17 || direction == 66) {
            sourceCenter = source.top + source.height() / 2;
            destStart = dest.top;
            destHalf = dest.height() / 2;
        } else if (direction == 33 || direction == 130) {
            sourceCenter = source.left + source.width() / 2;
            destStart = dest.left;
            destHalf = dest.width() / 2;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.abs(sourceCenter - (destStart + destHalf));
    }

    public Chronology getChronology(Object obj, Chronology chronology) {
        return DateTimeUtils.getChronology(chronology);
    }

    public Chronology getChronology(Object obj, DateTimeZone dateTimeZone) {
        return ISOChronology.getInstance(dateTimeZone);
    }

    public long getInstantMillis(Object obj, Chronology chronology) {
        // obj is ignored and the current time is returned, so getPartialValues fills a partial
        // from now unless a subclass overrides this.
        return DateTimeUtils.currentTimeMillis();
    }

    public int[] getPartialValues(ReadablePartial partial, Object obj, Chronology chronology, DateTimeFormatter formatter) {
        return getPartialValues(partial, obj, chronology);
    }

    public PeriodType getPeriodType(Object obj) {
        return PeriodType.standard();
    }

    public int[] getPartialValues(ReadablePartial partial, Object obj, Chronology chronology) {
        return chronology.get(partial, getInstantMillis(obj, chronology));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Converter[");
                sb2.append(getSupportedType() == null ? "null" : getSupportedType().getName());
                sb2.append("]");
                return sb2.toString();
            default:
                return super.toString();
        }
    }
}
