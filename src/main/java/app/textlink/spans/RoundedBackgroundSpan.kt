package app.textlink.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.ReplacementSpan
import app.res.AppDimenResources
import app.res.ColorResources
import app.util.getColorCompat
import kotlin.math.roundToInt

// Draws the text on a rounded background.
class RoundedBackgroundSpan(
    context: Context,
) : ReplacementSpan() {
    private val backgroundColor =
        context.resources.getColorCompat(ColorResources.backgroundColor)

    private val textColor =
        context.resources.getColorCompat(ColorResources.textColor)
    private val horizontalPadding = context.resources.getDimension(AppDimenResources.horizontalPadding)
    private val cornerRadius = context.resources.getDimension(AppDimenResources.cornerRadius)

    /**
     * getTextBounds gives the ink bounds relative to the baseline origin, so top is negative and
     * left may be non-zero.
     */
    private fun measureTextBounds(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
    ): Rect =
        Rect().also {
            paint.getTextBounds(text, start, end, it)
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Nothing is drawn for a null text.
        if (text == null) return

        val textBounds = measureTextBounds(paint, text, start, end)

        // Define the background rectangle with padding
        val rect =
            RectF(
                x,
                y + textBounds.top - horizontalPadding,
                x + textBounds.right + horizontalPadding * 2,
                y + horizontalPadding,
            )

        // Draw background with rounded corners
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // Draw the text shifted by the padding and the left bound of the text
        paint.color = textColor
        // Subtracting textBounds.left puts the glyphs' ink, not their origin, horizontalPadding
        // from the rectangle's left edge.
        canvas.drawText(text.toString(), start, end, x + horizontalPadding - textBounds.left, y.toFloat(), paint)
    }

    /**
     * Width is the text advance with the padding on both sides, as the background is drawn, and fm
     * is left unchanged, so the line keeps the paint's metrics.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int = (paint.measureText(text, start, end) + horizontalPadding * 2).roundToInt()
}
