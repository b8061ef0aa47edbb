package app.res

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DimenRes

/** A float value kept as a dimen item (format="float"), such as a card's scale. */
fun Context.getDimensionFloat(@DimenRes id: Int): Float {
    val value = TypedValue()
    resources.getValue(id, value, true)
    return value.float
}
