/*
 * Turns the generic range bar into a time-of-day picker whose ticks are quarter hours. Labels pass
 * through timeFormatter so they follow the app's 24-hour setting. Tick labels are built once at
 * construction. The format flag captured then is read back on restore and compared on each
 * visibility change. If it no longer matches, the bar recomputes thumb and sub-label positions,
 * reformats the sub-labels and rebuilds the bar renderer. setTimeRange maps a pair of LocalTime
 * values onto tick indices.
 */
package com.ixlelia.lhgroupapp.ui.view.rangebar

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import org.joda.time.LocalTime
import settings.timeSettings
import timeformat.timeFormatter
import java.util.TreeMap

/**
 *  Inherits RangeBar and modifies it to time-accepting view. Provides quarter-hour increments
 *  by displaying ticks according to existing settings. Ticks can be changed through
 *  settings set to [RangeBar] but users are advised not to.
 *
 *  Time format of the app setting is obtained on init, relevant time format changes are handled [onVisibilityChanged]
 *
 *
 * @see RangeBar
 */
open class TimeRangeBar(context: Context, attrs: AttributeSet) : RangeBar(context, attrs) {
    private var is24HourFormat: Boolean = false

    init {
        initTicks()
    }

    private fun initTicks() {
        is24HourFormat = this.timeSettings().is24HourFormat()

        var tickPoint = LocalTime("00:00")
        val endTime = LocalTime("23:59")

        val ticks: MutableMap<Float, String> = TreeMap()

        var index = 0F
        // Midnight minus 15 minutes wraps to 23:45. The loop therefore adds 00:00 to 23:30 under
        // keys 0 to 94, then 23:45 and 23:59 take keys 95 and 96, giving 97 ticks with tickEnd 96.
        val subtraction = tickPoint.minusMinutes(15)
        while (tickPoint.isBefore(subtraction)) {
            ticks[index] = tickPoint.toString("HH:mm")
            tickPoint = tickPoint.plusMinutes(15)
            index++
        }
        ticks[index++] = subtraction.toString("HH:mm")
        ticks[index++] = endTime.toString("HH:mm")

        tickMapValues = ticks
        tickEnd = index - 1
        setValueInterval(15)
    }

    override fun bindThumbLabel(thumb: Thumb, tickIndex: Int) {
        thumb.setXValue(this.timeFormatter().formatTime(getTickLabel(tickIndex)))
    }

    fun setTimeRange(timeFrom: LocalTime, timeTo: LocalTime) {
        val timeFromStr = timeFrom.toString("HH:mm")
        val timeToStr = timeTo.toString("HH:mm")
        var lastIndex = tickCount - 1
        var firstIndex = 0

        // Keys are matched by exact HH:mm text, and a time with no matching tick keeps the default
        // first or last index; for example, 08:00 maps to 32 and 17:30 to 70.
        for (t in tickMap) {
            if (t.value == timeFromStr) firstIndex = t.key.toInt()
            if (t.value == timeToStr) lastIndex = t.key.toInt()
        }
        setRange(firstIndex, lastIndex)
    }

    override fun getTickLabel(tickIndex: Int): String = this.timeFormatter().normalizeTime(super.getTickLabel(tickIndex))
    override fun getValueLabel(value: Float): String = this.timeFormatter().formatTime(super.getValueLabel(value))

    override
    fun onRestoreInstanceState(state: Parcelable) {
        if(state is Bundle){
            // Falls back to the current value when the Bundle lacks the key; restoring an older
            // flag lets onVisibilityChanged notice a format change made in the meantime.
            is24HourFormat = state.getBoolean("TIME_FORMAT_KEY", is24HourFormat)
        }
        super.onRestoreInstanceState(state)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (mSubLabels.isNotEmpty() && this.timeSettings().is24HourFormat() != this.is24HourFormat) {
            // App's time format changed
            // Update time display and bar

            // Keep settings on top of updateTicks()
            is24HourFormat = this.timeSettings().is24HourFormat()

            // Thumbs are placed by their index as a fraction of the bar: with 97 ticks, index 48
            // lands at marginLeft + barLength / 2.
            mRightThumb.x = marginLeft + (rightIndex. toFloat() / (tickCount - 1) * barLength)
            updateTicks()

            if (isLeftEnabled) {
                placeLeftThumb()
                mLeftThumb.x = marginLeft + (leftIndex.toFloat() / (tickCount -1) * barLength)
            }

            // Edit other markers
            for(x in 0 until mSubLabels.size){
                val line = mSubLabels[x] as Thumb
                val changed = this.timeFormatter().formatTime(line.getmValue())
                // Sub-labels are spread evenly over the bar according to their own count,
                // independently of the tick count.
                line.x = marginLeft + (x.toFloat() / (mSubLabels.size - 1) * barLength)
                line.setXValue(changed)
            }

            // Update view
            val barY = getHeight() - mBarPaddingBottom - yMove
            // A new renderer is built because BarRenderer fixes its geometry in its constructor.
            mBar = BarRenderer(
                context, barMarginLeft, barY,
                barLength, tickCount, mTickHeightDP, mTickColor, mBarWidth, mBarColor,
                spacingFromThumb
            )
            invalidate()
        }
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }
}
