package ripple

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The ripple colour [colorRes] as a drawable, for View.setBackgroundWithRipple's pressed state. */
fun View.createRipple(@ColorRes colorRes: Int): Drawable = ColorDrawable(ContextCompat.getColor(context, colorRes))
