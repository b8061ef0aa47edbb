/*
 * Builds the outline drawable for a text input from a RoundedCorners choice and an error flag,
 * reading the radius and colours from the design system's resources.
 */
package corners

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import designsystem.R
import shape.CornerDrawable

/** Builds a text input's outline: normal or error colours, rounded at the given corners. */
object CornerDrawableFactory {

    fun create(view: View, corners: RoundedCorners, error: Boolean): CornerDrawable {
        val metrics = view.resources.displayMetrics
        val radius = view.resources.getDimension(R.dimen.editTextCornerRadius)
        // One density-independent pixel in device pixels, truncated by toInt: density 2.0 gives 2,
        // density 1.5 gives 1.
        val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics).toInt()
        val top = if (corners == RoundedCorners.TOP || corners == RoundedCorners.ALL) radius else 0f
        val bottom = if (corners == RoundedCorners.BOTTOM || corners == RoundedCorners.ALL) radius else 0f
        // The first four entries carry the top corners' radius and the last four the bottom's; TOP
        // yields radius four times, then 0 four times, and NONE yields all zeros.
        val radii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        val stroke = ContextCompat.getColor(
            view.context,
            if (error) R.color.colorTextError else R.color.editTextOutline,
        )
        val fill = ContextCompat.getColor(view.context, R.color.editTextFill)
        return CornerDrawable(fill, stroke, strokeWidth, radii)
    }
}
