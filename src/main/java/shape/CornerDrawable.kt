package shape

import android.graphics.drawable.GradientDrawable

/**
 * An outline for a text input: a stroke around a filled rectangle whose corners are rounded only
 * where [radii] (top-left, top-right, bottom-right, bottom-left x/y pairs) say so.
 */
class CornerDrawable(fillColor: Int, strokeColor: Int, strokeWidth: Int, radii: FloatArray) : GradientDrawable() {
    init {
        shape = RECTANGLE
        setColor(fillColor)
        setStroke(strokeWidth, strokeColor)
        cornerRadii = radii
    }
}
