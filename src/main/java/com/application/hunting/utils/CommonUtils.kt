/*
 * Holds static helpers for Java and Kotlin callers: view helpers for button text colours,
 * recursive enabling, measuring, scrolling and counters, plus numeric clamping, range building,
 * string formatting and trace detection. The trace helpers share cached reflection fields: the
 * first call below Android 10 looks up the Trace members, and later calls reuse them. Apart from
 * that cache, the helpers hold no state.
 */
package com.application.hunting.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object CommonUtils {
    @JvmStatic
    fun dimButtonText(btn: Button?) {
        btn?.apply {
            val colors = textColors
            // Reads the colour the existing list uses when disabled, with light grey as the
            // fallback.
            val disabled = colors.getColorForState(intArrayOf(-android.R.attr.state_enabled), Color.LTGRAY)
            // A ColorStateList uses the first state set that matches, so disabled or non-activated
            // views get the dimmed colour, and the empty set catches all others. For example, an
            // enabled, activated button shows the default colour.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_activated),
                intArrayOf()
            )
            val newColors = intArrayOf(disabled, disabled, colors.defaultColor)
            val myList = ColorStateList(states, newColors)
            setTextColor(myList)
        }
    }

    @JvmStatic
    fun maxOfLong(a: Long, b: Long): Long {
        // On a tie this returns a, and minOfLong returns a as well.
        return if (a < b) b else a
    }

    @JvmStatic
    fun minOfLong(a: Long, b: Long): Long {
        return if (a > b) b else a
    }

    @JvmStatic
    fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
        // Throws IllegalArgumentException when the range is empty. Otherwise, for example,
        // coerceInDouble(12.0, 0.0, 10.0) returns 10.0.
        require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
        return when {
            value < minimumValue -> minimumValue
            value > maximumValue -> maximumValue
            else -> value
        }
    }

    @JvmStatic
    fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
        require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }

        return when {
            value < minimumValue -> minimumValue
            value > maximumValue -> maximumValue
            else -> value
        }
    }

    @JvmStatic
    fun currentThreadId() = Thread.currentThread().id

    @JvmStatic
    fun rethrowInvocationCause(e: Exception) {
        // Only acts on InvocationTargetException. Any other exception returns normally, which is
        // why isTraceEnabled then falls through to false.
        if (e is InvocationTargetException) {
            var cause = e.cause
            // A runtime cause is rethrown as it is; any other cause, including an Error or null,
            // is wrapped in a new RuntimeException.
            if (cause is RuntimeException)
                throw cause
            throw RuntimeException(cause)
        }
    }

    @JvmField
    var traceTagApp: Long = 0L

    /**
     * These reflection fields stay null until isTraceEnabled first needs them.
     */
    @JvmField
    var isTagEnabledMethod: Method? = null

    @JvmField
    var beginSectionMethod: Method? = null

    @JvmField
    var endSectionMethod: Method? = null

    @JvmStatic
    fun isTraceEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Trace.isEnabled()
        } else {
            try {
                // The lookup runs only once: traceTagApp is stored before the method, so a
                // non-null method means the tag is already cached.
                if (isTagEnabledMethod == null) {
                    val settingField = Trace::class.java.getField("TRACE_TAG_APP")
                    traceTagApp = settingField.getLong(null)
                    isTagEnabledMethod =
                        Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                rethrowInvocationCause(e)
            }
        }

        return false
    }

    /**
     * True when the field holds no characters at all; spaces count as text.
     */
    @JvmStatic
    fun isEmpty(editText: EditText): Boolean {
        return editText.text.isEmpty()
    }

    @JvmStatic
    fun hasText(editText: EditText): Boolean {
        // Whitespace handling depends on AppComponent.hasText, unlike isEmpty above.
        return AppComponent.hasText(editText.text.toString())
    }

    @JvmStatic
    fun setEnabledRecursive(v: View, state: ChargingFlag) {
        // Applies the same charging value to the view and, depth-first, to all its descendants.
        v.isEnabled = state.charging
        if (v is ViewGroup) {
            val vg = v as ViewGroup
            for (i in 0 until vg.childCount) setEnabledRecursive(vg.getChildAt(i), state)
        }
    }

    @JvmStatic
    fun measureAndLayout(view: View, minWidth: Int, minHeight: Int, measureWidth: Int, measureHeight: Int) {
        // minWidth and minHeight are passed as the sizes, and measureWidth and measureHeight as
        // the MeasureSpec modes.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(minWidth, measureWidth)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(minHeight, measureHeight)
        view.measure(widthSpec, heightSpec)
        // Lays the view out at the origin with its measured size, as if it had no parent.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    @JvmStatic
    fun scrollToChild(
        index: Int,
        nestedScrollView: NestedScrollView,
        recyclerView: RecyclerView,
        deletedDeviceListItemHeight: Int,
        ) {
        val scrollViewHeight = nestedScrollView.height
        val r = Rect()
        // The hit rect is in the parent's coordinates, so the loop below adds each ancestor's
        // offset until frame.top is relative to the scroll view.
        recyclerView.getHitRect(r)

        val frame = Rect(r.left, r.top, r.right, r.bottom)

        // add the offsets of the ancestors up to the scroll view
        var recyclerViewAncestor = recyclerView.parent
        while (recyclerViewAncestor is View && recyclerViewAncestor != nestedScrollView) {
            recyclerViewAncestor.getHitRect(r)
            frame.offset(r.left, r.top)
            recyclerViewAncestor = recyclerViewAncestor.parent
        }
        // Worked example: a frame top of 200, index 2 and an item height of 100 give a scroll
        // position of 500. With a 400-pixel scroll view, the view is asked to scroll by 100.
        val offset = (index + 1) * deletedDeviceListItemHeight
        val newScrollY = frame.top + offset
        if (newScrollY > scrollViewHeight) {
            val scrollRunnable = ScrollPositionRunnable(
                nestedScrollView,
                newScrollY - scrollViewHeight,
            )
            // Posted instead of run at once, so it executes later on the view's message queue;
            // nothing is posted when the target already fits.
            nestedScrollView.post(scrollRunnable)
        }
    }

    @JvmStatic
    fun setCountText(view: TextView?, count: Int) {
        view?.apply {
            text = "" + count
            // INVISIBLE keeps the view's space in the layout; zero and negative counts hide the
            // view.
            visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    @JvmStatic
    fun withStep(range: IntProgression, step: Int): IntProgression {
        require(step > 0) { "Step must be positive, was: $step." }
        // Keeps the direction of the range. For example, 10 downTo 1 with step 3 becomes 10, 7, 4,
        // 1.
        return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
    }

    @JvmStatic
    fun mapToString(m: Map<*, *>): String {
        val size = m.size
        ArgumentChecks.checkNonNegative(size, "size")
        // Reserves 8 characters per entry, capped at 2^30 so the Int conversion cannot overflow.
        val sb = StringBuilder(minOf(size.toLong() * 8, 1073741824L).toInt())
        sb.append('{')
        var start = true
        // Produces text such as {a=1, b=2}; an empty map gives {}.
        for ((key, value1) in m) {
            if (start) {
                start = false
            } else {
                sb.append(", ")
            }
            sb.append(key)
            sb.append('=')
            sb.append(value1)
        }
        sb.append('}')
        return sb.toString()
    }

    @JvmStatic
    fun truncateTo127(string: String): String {
        return if (string.length <= 127) {
            string
        } else {
            // Counts UTF-16 chars, so the result is at most 127 chars long.
            string.substring(0, 127)
        }
    }

    @JvmStatic
    fun untilRange(from: Int, until: Int): IntRange {
        // until - 1 would overflow at Int.MIN_VALUE, so that case returns the empty range.
        // Otherwise, untilRange(0, 3) gives 0..2.
        return if (until <= Int.MIN_VALUE) {
            IntRange.EMPTY
        } else {
            IntRange(from, until - 1)
        }
    }
}
