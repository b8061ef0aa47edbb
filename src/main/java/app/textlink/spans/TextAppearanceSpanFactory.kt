package app.textlink.spans

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import app.res.ColorResources

// TextAppearanceSpanFactory class is a factory for creating TextAppearanceSpan instances
class TextAppearanceSpanFactory(
    private val context: Context,
) {
    // The attributes read from a text style, sorted as obtainStyledAttributes() expects
    private val attrs =
        intArrayOf(
            android.R.attr.textSize,
            android.R.attr.letterSpacing,
            android.R.attr.fontFamily,
            android.R.attr.textColor,
        ).apply {
            // obtainStyledAttributes needs the ids in ascending order. The readers look up each
            // index with indexOf rather than relying on the listed order.
            sort()
        }

    // Create a TextAppearanceSpan with the style defined in the style resource
    fun createSpan(
        @StyleRes styleId: Int,
    ): TextAppearanceSpan {
        // Each call builds a new span, because one span object can mark only one range in a
        // Spannable. All values are read before the TypedArray is recycled.
        val ta = context.obtainStyledAttributes(styleId, attrs)
        val textAppearanceSpan =
            TextAppearanceSpan(
                readTypeface(ta),
                readTextSize(ta),
                readLetterSpacing(ta),
                readTextColor(ta),
            )
        ta.recycle()
        return textAppearanceSpan
    }

    // Each value is read at the index of its attribute in the sorted attrs
    private fun readTypeface(ta: TypedArray): Typeface =
        ResourcesCompat.getFont(
            context,
            ta.getResourceId(attrs.indexOf(android.R.attr.fontFamily), 0),
        )!!

    /**
     * A missing textSize gives 0, which TextAppearanceSpan treats as keeping the paint's size.
     */
    private fun readTextSize(ta: TypedArray): Float = ta.getDimensionPixelSize(attrs.indexOf(android.R.attr.textSize), 0).toFloat()

    private fun readLetterSpacing(ta: TypedArray): Float = ta.getFloat(attrs.indexOf(android.R.attr.letterSpacing), 0.0f)

    private fun readTextColor(ta: TypedArray): Int =
        ta.getColor(
            attrs.indexOf(android.R.attr.textColor),
            context.getColor(ColorResources.defaultTextColor),
        )

    private companion object
}
