package drawableutils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A plain drawable of the colour resource [colorRes], resolved with this view's context. */
fun View.colorDrawable(@ColorRes colorRes: Int): Drawable = ColorDrawable(ContextCompat.getColor(context, colorRes))
