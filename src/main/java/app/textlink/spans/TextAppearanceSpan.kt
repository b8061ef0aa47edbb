package app.textlink.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

// TextAppearanceSpan class is a MetricAffectingSpan that sets TextAppearance attributes for a span
class TextAppearanceSpan(
    private val typeface: Typeface,
    private val size: Float,
    private val letterSpacing: Float,
    private val textColor: Int,
) : MetricAffectingSpan() {
    /**
     * Drawing applies the same attributes as measuring, so drawn text matches the measured width.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        updateMeasureState(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
        textPaint.letterSpacing = letterSpacing
        // A size of 0, which the factory returns when textSize is absent, leaves the paint's size
        // unchanged.
        if (size > 0) {
            textPaint.textSize = size
        }
        textPaint.color = textColor
    }
}
