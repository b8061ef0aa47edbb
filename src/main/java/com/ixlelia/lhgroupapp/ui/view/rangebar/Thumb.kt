/*
 * A View that paints one slider knob: a filled circle, an optional outline, three short vertical
 * strokes and a text label. Everything is drawn at the knob's own positionX and centerY rather
 * than at the View translation. configure must run before draw because it creates the lateinit
 * paints, and value must also be set through setXValue before drawing. The owner moves the knob
 * through the overridden x property, sets xText to centre the label, and uses hitTest, press and
 * release for touch handling. In sub-label mode the knob draws plain text at its centre instead of
 * a label with a background above it.
 */
package com.ixlelia.lhgroupapp.ui.view.rangebar

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

/**
 * Thumb corresponding to a single slider.
 */
class Thumb : View {

    constructor(context: Context) : this(context, false)

    constructor(ctx: Context, subLabel: Boolean) : super(ctx) {
        this.subLabel = subLabel
    }

    private val subLabel: Boolean

    private var paddingPx = 0f
    var mCircleRadiusPx = 0f
    private var touchRadius = 0f
    lateinit var mTextPaint: Paint
    private var density = 0f
    lateinit var mTextBackgroundPaint: Paint
    private lateinit var mCirclePaint: Paint
    private lateinit var mCircleInnerPatternPaint: Paint
    private var circleBoundaryPaint: Paint? = null  // No boundary by default
    private var labelsYMargin = 0f
    private var minFont = 8f
    private var maxFont = 24f
    private var pinMargin = 0f
    private var textOffset = 0f
    lateinit var value: String
    private val reusableRect = Rect()
    private var colorFilter: ColorFilter? = null
    private var pinRadius = 0
    private var centerY = 0f
    private var positionX = 0f
    var xText = 0f
    private var pinsAreTemporary = false
    private var highlighted = false
    private var pressed = false
    private lateinit var mRes: Resources

    fun configure(
            ctx: Context, y: Float, pinRadiusDP: Float, pinColor: Int, textColor: Int, textBackgroundColor: Int,
            textSize: Float, textTypeface: Typeface?, textAlign: Paint.Align, labelsYMargin: Float, circleRadius: Float,
            circleColor: Int, circleBoundaryColor: Int, circleBoundarySize: Float, circleInnerPatternColor: Int,
            minFont: Float, maxFont: Float, pinsAreTemporary: Boolean) {
        this.mRes = ctx.resources
        density = getResources().displayMetrics.density
        this.minFont = minFont / this.density
        this.maxFont = maxFont / this.density
        this.pinsAreTemporary = pinsAreTemporary
        paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                this.mRes.displayMetrics).toInt().toFloat()
        mCircleRadiusPx = circleRadius
        this.labelsYMargin = labelsYMargin

        //Sets the pinsize according to the passed DP
        if (pinRadiusDP == -1f) {
            // A value of -1 means no size was given, so the radius falls back to 14 dp; either way
            // the result is truncated to whole pixels.
            pinRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f,
                    this.mRes.displayMetrics).toInt()
        } else {
            pinRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pinRadiusDP,
                    this.mRes.displayMetrics).toInt()
        }

        // Sets the text paint
        mTextPaint = Paint().apply {
            color = textColor
            isAntiAlias = true
            this.textSize = textSize
            typeface = textTypeface
            this.textAlign = textAlign
        }

        // Sets the paint for the label background
        mTextBackgroundPaint = Paint().apply {
            color = textBackgroundColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // Sets the circle that will hold the 3 inner lines
        mCirclePaint = Paint().apply {
            color = circleColor
            isAntiAlias = true
        }

        // A zero size leaves circleBoundaryPaint null, and draw uses that to skip the outline.
        if (circleBoundarySize != 0F) {
            circleBoundaryPaint = Paint().apply {
                style = Paint.Style.STROKE
                color = circleBoundaryColor
                strokeWidth = circleBoundarySize
                isAntiAlias = true
            }
        }

        // The 3 inner lines that are drawn on the circle
        mCircleInnerPatternPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = circleInnerPatternColor
            strokeWidth = 2f
            isAntiAlias = true
        }

        // Sets the filter
        colorFilter = LightingColorFilter(pinColor, pinColor)
        // The touch area takes the larger of 24 (three times DEFAULT_INNER_SIZE) and pinRadius,
        // truncates it and converts it as dp. For example, pinRadius 20 at density 2 gives 24 dp,
        // which is 48 px.
        touchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Math.max(Thumb.DEFAULT_INNER_SIZE * 3f, pinRadius.toFloat()).toInt().toFloat(), this.mRes.displayMetrics)
        centerY = y
        pinMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, this.mRes.displayMetrics)
        textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, this.mRes.displayMetrics)
    }

    fun hitTest(x: Float, y: Float): Boolean {
        // This is a square test, not a circle, and it is centred paddingPx above centerY: with
        // touchRadius 48 and paddingPx 30, any y from centerY - 78 to centerY + 18 counts as a
        // hit.
        return Math.abs(x - positionX) <= touchRadius &&
                Math.abs(y - centerY + paddingPx) <= touchRadius
    }

    override fun draw(canvas: Canvas) {
        // The outline is painted before the fill, so the fill covers the inner half of its stroke.
        circleBoundaryPaint?.let { paint ->
            canvas.drawCircle(positionX, centerY, mCircleRadiusPx, paint)
        }
        canvas.drawCircle(positionX, centerY, mCircleRadiusPx, mCirclePaint)
        val text = value
        drawInnerPattern(canvas)


        if (subLabel) {
            canvas.drawText(text, positionX, centerY, mTextPaint)
        } else {
            drawTextBackground(text, canvas)
            // The label baseline sits labelsYMargin above the top of the circle, and horizontally
            // it goes at xText, which the owner sets separately from positionX.
            canvas.drawText(text, xText, centerY - mCircleRadiusPx - labelsYMargin, mTextPaint)
        }

        super.draw(canvas)
    }

    private fun drawInnerPattern(canvas: Canvas) {
        // Three strokes sit at -r/4, 0 and +r/4 from the centre, each spanning r vertically; with
        // r = 20 they are at offsets -5, 0 and 5, running from centerY - 10 to centerY + 10.
        canvas.drawLine(positionX - mCircleRadiusPx / 4f, centerY - mCircleRadiusPx / 2f, positionX - mCircleRadiusPx / 4f, centerY + mCircleRadiusPx / 2f, mCircleInnerPatternPaint)
        canvas.drawLine(positionX, centerY - mCircleRadiusPx / 2f, positionX, centerY + mCircleRadiusPx / 2f, mCircleInnerPatternPaint)
        canvas.drawLine(positionX + mCircleRadiusPx / 4f, centerY - mCircleRadiusPx / 2f, positionX + mCircleRadiusPx / 4f, centerY + mCircleRadiusPx / 2f, mCircleInnerPatternPaint)
    }

    private fun drawTextBackground(text: String, canvas: Canvas) {
        val widthText = mTextPaint.measureText(text)

        // Calculate space where the text will be drawn and draw a background there
        // Remember: Y = 0 is at the TOP
        val textPadding = 2
        // The box runs from baseline plus ascent (a negative value) to baseline plus descent,
        // centred on xText and widened by 2 px on each side, using the same baseline as the label
        // in draw.
        canvas.drawRect(xText - widthText / 2f - textPadding, centerY - mCircleRadiusPx - labelsYMargin + mTextPaint.ascent(),
                xText + widthText / 2f + textPadding, centerY - mCircleRadiusPx - labelsYMargin + mTextPaint.descent(), mTextBackgroundPaint)
    }

    fun press() {
        pressed = true
        highlighted = true
    }

    fun release() {
        // Only pressed is cleared; highlighted stays set once press has run.
        pressed = false
    }

    fun setPinSize(newRadius: Float, newPadding: Float) {
        // Both values are truncated to whole pixels before the redraw is requested.
        paddingPx = newPadding.toInt().toFloat()
        pinRadius = newRadius.toInt()
        invalidate()
    }

    fun getPinTextBounds(): Rect {
        // Returns a new Rect on each call; value must already be set.
        val bounds = Rect()
        mTextPaint.getTextBounds(value, 0, value.length, bounds)
        return bounds
    }

    fun getmValue(): String = value

    /**
     * x is redirected to positionX, so reading or writing it only changes where this knob is
     * painted and hit-tested, not where the View itself sits.
     */
    override fun getX(): Float {
        return positionX
    }

    override fun setX(x: Float) {
        positionX = x
    }

    /**
     * Reports the flag set by press and release instead of the View's own pressed state.
     */
    override fun isPressed(): Boolean {
        return pressed
    }

    fun setXValue(x: String) {
        value = x
    }

    companion object {
         const val DEFAULT_INNER_SIZE = 8
    }
}
