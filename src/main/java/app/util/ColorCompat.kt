package app.util

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/** The colour [id] without a theme (ResourcesCompat, on every API level). */
fun Resources.getColorCompat(@ColorRes id: Int): Int = ResourcesCompat.getColor(this, id, null)
