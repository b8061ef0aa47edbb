/*
 * Draws the fixed track of a range bar and converts between thumb x positions and tick indices.
 * The track is a horizontal line split around two thumbs, plus a row of evenly spaced tick dots.
 * The constructor fixes all the geometry by cutting length into tickCount - 1 equal steps from
 * leftX, so every method shares tickStart, tickStep and tickEnd. Thumb positions are read on each
 * call, so callers move the thumbs first and then draw or query.
 */
package com.ixlelia.lhgroupapp.ui.view.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue

class BarRenderer(ctx: Context, leftX: Float, mY: Float, length: Float, tickCount: Int, tickHeightDP: Float,
                           tickColor: Int, barWeight: Float, barColor: Int, spacingBetweenThumb: Float) {

    private val paint: Paint
    private val tickPaint: Paint
    private val tickRadius: Float
    private val tickStart: Float
    private val barY: Float
    private val spacingFromThumb: Float
    private val tickEnd: Float
    /**
     * One fewer than tickCount; for example, length 960 with 97 ticks gives 96 segments and a
     * tickStep of 10.
     */
    private var tickSegments: Int
    private var tickStep: Float

    fun drawOuterBar(canvas: Canvas, leftThumb: Thumb, rightThumb: Thumb) {
        // Draw the bar segments outside of the thumbs.
        val leftThumbX = leftThumb.x - leftThumb.mCircleRadiusPx - spacingFromThumb
        val rightThumbX = rightThumb.x + rightThumb.mCircleRadiusPx + spacingFromThumb
        // Each side is drawn only while the gap beside its thumb stays inside the bar, so a thumb
        // at an end leaves that side empty.
        if (tickStart <= leftThumbX) canvas.drawLine(tickStart, barY, leftThumbX, barY, paint)
        if (rightThumbX <= tickEnd) canvas.drawLine(rightThumbX, barY, tickEnd, barY, paint)
    }

    fun drawTicks(canvas: Canvas) {
        for (i in 0 until tickSegments) {
            val cx = tickStart + i * tickStep
            canvas.drawCircle(cx, barY, tickRadius, tickPaint)
        }
        // The loop stops one dot short, so the last dot sits exactly at tickEnd, giving tickCount
        // dots in all.
        canvas.drawCircle(tickEnd, barY, tickRadius, tickPaint)
    }

    val barStartX: Float
        get() = tickStart

    /**
     * Calculate X position of the input tick thumb.
     */
    fun getTickX(thumb: Thumb, maximum: Int): Float {
        val index = getClampedIndex(thumb, maximum)
        return tickStart + index * tickStep
    }

    /**
     * Calculate the index position of the input tick thumb.
     */
    fun getThumbIndex(thumb: Thumb): Int {
        val tickPos = thumb.x - tickStart
        // Rounds to the nearest tick by adding half a step before truncating: with tickStep 10, an
        // offset of 25 gives (25 + 5) / 10 = 3.
        val index = ((tickPos + tickStep / 2f) / tickStep).toInt()
        return if (index < 0) 0 else index
    }

    /**
     * Calculate the index position of the input tick thumb.
     */
    fun getClampedIndex(thumb: Thumb, maximum: Int): Int {
        val tickPos = thumb.x - tickStart
        val index = ((tickPos + tickStep / 2f) / tickStep).toInt()
        // Uses the same rounding as getThumbIndex, then limits the result to 0..maximum; getTickX
        // relies on this to snap a thumb onto a tick.
        return when {
            index > maximum -> maximum
            index < 0 -> 0
            else -> index
        }
    }

    /**
     * Calculate the rightmost position of the bar.
     */
    fun getBarEndX(): Float {
        return tickEnd
    }

    init {
        // Store attrs' inputs
        tickStart = leftX
        barY = mY
        spacingFromThumb = spacingBetweenThumb
        tickEnd = leftX + length
        tickSegments = tickCount - 1
        tickStep = length / tickSegments

        // Bar properties
        val resources = ctx.resources
        tickRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, tickHeightDP,
            resources.displayMetrics
        )
        paint = Paint()
        paint.color = barColor
        paint.strokeWidth = barWeight
        paint.isAntiAlias = true
        tickPaint = Paint()
        tickPaint.color = tickColor
        tickPaint.strokeWidth = barWeight
        tickPaint.isAntiAlias = true
    }
}
