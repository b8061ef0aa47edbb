/*
 * Sets up a range bar with time ticks every 15 minutes across one day, stored as "HH:mm" labels.
 * Each label shown on screen is passed through TimeFormatter. setTimeRange finds the ticks whose
 * labels match the given times and selects them. The view caches whether the 24-hour format was
 * on. When it becomes visible and the setting has changed, it places the thumbs again, formats the
 * sub labels again and builds the bar drawable anew.
 */
package com.ixlelia.lhgroupapp.common.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.ixlelia.lhgroupapp.common.view.rangebar.RangeBar
import com.ixlelia.lhgroupapp.common.view.rangebar.RangeBarDrawable
import com.ixlelia.lhgroupapp.common.view.rangebar.RangeThumb
import dj.TimeFormatter
import g40.TimeFormats
import org.joda.time.LocalTime
import java.util.TreeMap

/**
 * The init block passes `this` to TimeFormats and sets inherited tick properties while the object
 * is still being built.
 */
@Suppress("LeakingThis")
open class TimeRangeBar(context: Context, attrs: AttributeSet) : RangeBar(context, attrs) {

    companion object {
        private const val TIME_FORMAT_KEY = "TIME_FORMAT_KEY"
    }

    private var is24HourFormat: Boolean = false

    init {
        initTicks()
    }

    private fun initTicks() {
        is24HourFormat = TimeFormats.of(this).is24Hour()

        var periodTimeFrom = LocalTime("00:00") // entry1
        val periodTimeTo = LocalTime("23:59") // entry_last

        var index = 0f
        val labels = TreeMap<Float, String>()

        // Subtracting 15 minutes from 00:00 wraps to 23:45, so the loop runs from 00:00 up to
        // 23:30 and stops at 23:45.
        val compareTime = periodTimeFrom.minusMinutes(15)
        // Worked example: the loop fills indices 0 to 94, from 00:00 to 23:30. Index 95 then gets
        // 23:45 and index 96 gets 23:59, so tickEnd is 96 and there are 97 ticks.
        while (periodTimeFrom.isBefore(compareTime)) {
            val workEndPeriodString = periodTimeFrom.toString("HH:mm")
            labels[index] = workEndPeriodString
            periodTimeFrom = periodTimeFrom.plusMinutes(15)
            ++index
        }

        val periodTimeEndString = compareTime.toString("HH:mm")
        labels[index++] = periodTimeEndString

        val periodTimeToString = periodTimeTo.toString("HH:mm")
        labels[index] = periodTimeToString

        tickMapValues = labels
        tickEnd = index
        valueInterval = 15
    }

    override fun updateThumbValue(thumb: RangeThumb, index: Int) {
        val formatTime = TimeFormatter.of(this).formatTime(getTickLabel(index))
        thumb.setXValue(formatTime)
    }

    /**
     * The lookup works by comparing "HH:mm" strings. A time that matches no tick, such as 08:10,
     * leaves that end at its default: the first tick for the start or the last tick for the end.
     */
    fun setTimeRange(timeFrom: LocalTime, timeTo: LocalTime) {
        val stringFrom = timeFrom.toString("HH:mm")
        val stringTo = timeTo.toString("HH:mm")
        var indexFrom = 0
        var indexTo = tickCount - 1

        // The scan does not stop at the first match, so if a label appears twice, the last match
        // wins.
        for (entry in tickMap.entries) {
            if (entry.value == stringFrom) {
                indexFrom = entry.key.toInt()
            }
            if (entry.value == stringTo) {
                indexTo = entry.key.toInt()
            }
        }

        setRange(indexFrom, indexTo)
    }

    override fun getTickLabel(tickIndex: Int): String {
        val tickMapValue = super.getTickLabel(tickIndex)
        return TimeFormatter.of(this).formatTickLabel(tickMapValue)
    }

    override fun formatValueLabel(index: Float): String {
        val label = super.formatValueLabel(index)
        return TimeFormatter.of(this).formatTime(label)
    }

    /**
     * The flag is read before super restores the rest of the state. If the key is missing, the
     * current value is kept.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            is24HourFormat = state.getBoolean(TIME_FORMAT_KEY, is24HourFormat)
        }
        super.onRestoreInstanceState(state)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Nothing is redrawn unless sub labels exist and the system 24-hour setting differs from
        // the cached flag.
        if (mSubLabels.isNotEmpty() && is24HourFormat != TimeFormats.of(this).is24Hour()) {
            is24HourFormat = TimeFormats.of(this).is24Hour()
            // Tick index maps linearly onto the bar. With 97 ticks, rightIndex 48 gives 48/96,
            // which places the thumb halfway along barLength.
            mRightThumb.x =
                marginLeft + rightIndex.toFloat() / (tickCount - 1) * barLength

            updateValues()

            if (isLeftIndexSet) {
                resetLeftThumb()
                mLeftThumb.x = marginLeft + leftIndex.toFloat() / (tickCount - 1) * barLength
            }

            repeat(mSubLabels.size) { index ->
                val rangeThumb = mSubLabels[index]
                val timeString = TimeFormatter.of(this).formatTime(rangeThumb.getmValue())
                // Sub labels are spaced evenly by their own count rather than by tickCount. With 5
                // labels, index 2 sits at 2/4 of the bar.
                rangeThumb.x = marginLeft + index.toFloat() / (mSubLabels.size - 1) * barLength
                rangeThumb.setXValue(timeString)
            }

            val y = height - mBarPaddingBottom - yMove

            mBar = RangeBarDrawable(
                context,
                barMarginLeft,
                y,
                barLength,
                tickCount,
                mTickHeightDP,
                mTickColor,
                mBarWidth,
                mBarColor,
                spacingFromThumb
            )

            invalidate()
        }
    }
}
