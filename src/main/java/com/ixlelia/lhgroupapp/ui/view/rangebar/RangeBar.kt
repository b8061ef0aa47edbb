/*
 * Draws a bar of ticks with two thumbs and keeps the selected tick range in leftIndex and
 * rightIndex. Touches, setRange and a new tickMapValues all end in placeThumbs. placeThumbs sets
 * each thumb's x from its index, rebinds both thumb labels and invalidates. onDraw then paints
 * through BarRenderer, ConnectingLine and the thumbs. These renderers are made in onSizeChanged
 * from the view's size, so nothing is drawn before the first layout.
 */
package com.ixlelia.lhgroupapp.ui.view.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A bar of ticks with a left and a right thumb; moving a thumb selects the tick range between them
 * and reports it to [OnRangeBarChangeListener]. Ticks and their labels come from [tickMapValues].
 */
open class RangeBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Receives the clamped indexes and their labels; a label is "" when tickMap has no entry for
     * that index.
     */
    interface OnRangeBarChangeListener {
        fun onRangeChanged(rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String, rightPinValue: String)
    }

    /**
     * Converts the dp sizes below to pixels.
     */
    private val density = resources.displayMetrics.density
    private var listener: OnRangeBarChangeListener? = null
    /**
     * The divisor getValueLabel applies to a value before looking it up; it defaults to 1.
     */
    private var valueInterval = 1

    /**
     * Keys are tick indexes stored as floats: getTickLabel looks up index 3 as 3f.
     */
    protected var tickMap: Map<Float, String> = emptyMap()
    var tickMapValues: Map<Float, String>
        get() = tickMap
        set(value) {
            tickMap = value
            // An empty map gives tickEnd -1, so tickCount is 0.
            tickEnd = (value.size - 1).toFloat()
            // The bar is only rebuilt once onSizeChanged has made it, because it needs the view's
            // height and width.
            if (mBar != null) {
                mBar = BarRenderer(context, barMarginLeft, height - mBarPaddingBottom - yMove, barLength, tickCount, mTickHeightDP, mTickColor, mBarWidth, mBarColor, spacingFromThumb)
            }
            placeThumbs()
        }
    var tickEnd = 0f
    val tickCount: Int get() = tickEnd.toInt() + 1

    /**
     * setRange keeps 0 <= leftIndex <= rightIndex <= tickCount - 1, and both are 0 when there are
     * no ticks.
     */
    var leftIndex = 0
        protected set
    var rightIndex = 0
        protected set
    var isLeftEnabled = true

    protected val mSubLabels = mutableListOf<View>()
    protected val mLeftThumb = Thumb(context)
    protected val mRightThumb = Thumb(context)
    protected val marginLeft = 24 * density
    protected val barMarginLeft = marginLeft
    protected val mBarPaddingBottom = 24 * density
    protected val yMove = 0f
    protected val mTickHeightDP = 1f
    protected val mTickColor = Color.LTGRAY
    protected val mBarWidth = 2 * density
    protected val mBarColor = Color.LTGRAY
    protected val spacingFromThumb = 4 * density
    protected var mBar: BarRenderer? = null
    private var connectingLine: ConnectingLine? = null

    /**
     * Width minus the margin on both sides, never negative: a width of 248 px with a 24 px margin
     * gives 200.
     */
    protected val barLength: Float get() = (width - 2 * marginLeft).coerceAtLeast(0f)

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener) {
        this.listener = listener
    }

    fun setValueInterval(interval: Int) {
        valueInterval = interval
    }

    /** Selects the ticks [left] to [right] (clamped to the bar) and reports them. */
    fun setRange(left: Int, right: Int) {
        // maxOf keeps the upper bound at 0 when there are no ticks, so coerceIn never gets a range
        // that ends below its start.
        leftIndex = left.coerceIn(0, maxOf(tickCount - 1, 0))
        rightIndex = right.coerceIn(leftIndex, maxOf(tickCount - 1, 0))
        placeThumbs()
        listener?.onRangeChanged(this, leftIndex, rightIndex, getTickLabel(leftIndex), getTickLabel(rightIndex))
    }

    open fun getTickLabel(tickIndex: Int): String = tickMap[tickIndex.toFloat()] ?: ""

    /**
     * With valueInterval 5, value 10 looks up key 2f; if that key is missing, it falls back to the
     * label of tick 10.
     */
    open fun getValueLabel(value: Float): String = tickMap[(value / valueInterval)] ?: getTickLabel(value.toInt())

    open fun bindThumbLabel(thumb: Thumb, tickIndex: Int) {
        thumb.setXValue(getTickLabel(tickIndex))
    }

    protected fun placeLeftThumb() {
        bindThumbLabel(mLeftThumb, leftIndex)
    }

    protected fun updateTicks() {
        bindThumbLabel(mRightThumb, rightIndex)
    }

    private fun placeThumbs() {
        // x is set before the labels are bound and the view is redrawn.
        mLeftThumb.x = positionOf(leftIndex)
        mRightThumb.x = positionOf(rightIndex)
        placeLeftThumb()
        updateTicks()
        invalidate()
    }

    /**
     * With 5 ticks, a 200 px bar and a 24 px margin, index 2 sits at 24 + 2/4 * 200 = 124; with
     * one tick or none, every index sits at the margin.
     */
    private fun positionOf(index: Int) = marginLeft + if (tickCount > 1) index.toFloat() / (tickCount - 1) * barLength else 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val barY = h - mBarPaddingBottom - yMove
        for (thumb in listOf(mLeftThumb, mRightThumb)) {
            thumb.configure(context, barY, -1f, mBarColor, Color.BLACK, Color.WHITE, 12 * density, null, Paint.Align.CENTER,
                4 * density, 8 * density, Color.DKGRAY, Color.DKGRAY, 0f, Color.WHITE, 8 * density, 24 * density, false)
        }
        // Rebuilt on each size change, because barLength depends on the new width.
        mBar = BarRenderer(context, barMarginLeft, barY, barLength, tickCount, mTickHeightDP, mTickColor, mBarWidth, mBarColor, spacingFromThumb)
        connectingLine = ConnectingLine(context, barY, mBarWidth * 2, Color.DKGRAY, spacingFromThumb)
        placeThumbs()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until onSizeChanged has created the bar.
        val bar = mBar ?: return
        bar.drawOuterBar(canvas, mLeftThumb, mRightThumb)
        bar.drawTicks(canvas)
        connectingLine?.drawBetweenThumbs(canvas, mLeftThumb, mRightThumb)
        // The left thumb is drawn on top of the bar and line, and only when it is enabled.
        if (isLeftEnabled) mLeftThumb.draw(canvas)
        mRightThumb.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the touch to other views when there is nothing to drag.
        if (!isEnabled || tickCount < 2 || barLength == 0f) return false
        // The thumb nearer to the touch follows it, snapped to the nearest tick.
        val index = (((event.x - marginLeft) / barLength) * (tickCount - 1) + 0.5f).toInt().coerceIn(0, tickCount - 1)
        // With a 24 px margin, a 200 px bar and 5 ticks, x = 100 gives (76/200)*4 + 0.5 = 2.02, so
        // index 2. For left 0 and right 4, the distances tie at 2, so the right thumb moves. A
        // touch left of leftIndex always moves the left thumb.
        val moveLeft = isLeftEnabled && (Math.abs(index - leftIndex) < Math.abs(index - rightIndex) || index < leftIndex)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // The right thumb is never set below the left one.
                if (moveLeft) setRange(index, rightIndex) else setRange(leftIndex, maxOf(index, leftIndex))
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
