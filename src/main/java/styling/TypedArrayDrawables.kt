package styling

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

/** The drawable attribute at [index] of [attributes], or null when the attribute is not set. */
fun loadDrawable(attributes: TypedArray, index: Int): Drawable? =
    if (attributes.hasValue(index)) attributes.getDrawable(index) else null
