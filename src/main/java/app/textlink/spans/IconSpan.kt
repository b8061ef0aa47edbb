package app.textlink.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import app.drawable.DrawableUtils

// IconSpan class is a DynamicDrawableSpan that sets a drawable for a span aligning it to the middle
// instead of base line, which is the default in the DynamicDrawableSpan class.
// This class is used to create a drawable span for a span in a TextView.
// The drawable is aligned to the middle of the text line.
// The gap is the distance between the drawable and the text.
// The resourceId is the id of the drawable to be used.
// The gap is an optional parameter with a default value of 0.
class IconSpan(
    context: Context,
    resourceId: Int,
    private val gap: Int = 0,
) : DynamicDrawableSpan() {
    /**
     * Bounds are set once here, and both draw and getSize read them.
     */
    private val drawable = DrawableUtils.getDrawable(context, resourceId)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }

    override fun getDrawable(): Drawable? = drawable

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // save and restore undo the translate, so later drawing on the canvas is not shifted.
        canvas.save()
        val drawable = getDrawable()
        // This is the line bottom minus half the drawable height, or 0 when there is no drawable.
        val bottom = drawable?.let { bottom - it.bounds.bottom / 2 } ?: 0 // align the image to the middle of the line.
        val fm = paint.fontMetricsInt
        // ascent / 2 is evaluated first, using integer division. Example: with ascent -20 and
        // descent 5 the offset is 5 - (-10) = 15. With a line bottom of 40 and a drawable bottom
        // of 24, 40 - 12 - 15 = 13.
        val transY = bottom - (fm.descent - fm.ascent / 2) // align the image to the middle of the text in the line.
        canvas.translate(x, transY.toFloat())
        drawable?.draw(canvas)
        canvas.restore()
    }

    // Set the font metrics to the height of the drawable and return its width with the gap added.
    // The gap is optional and defaults to 0.
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?,
    ): Int {
        val drawable = getDrawable()
        val rect = drawable?.bounds ?: Rect()

        // Ascent is set to minus the drawable height and descent to 0, so the line reserves room
        // for the drawable above the baseline.
        fontMetrics?.run {
            fontMetrics.ascent = -rect.bottom
            fontMetrics.descent = 0

            fontMetrics.top = fontMetrics.ascent
            fontMetrics.bottom = 0
        }

        // The drawable is drawn at x, so the gap falls after it, before the following text.
        return rect.right + gap // add the gap to the width.
    }
}
