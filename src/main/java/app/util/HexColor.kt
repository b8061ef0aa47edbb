package app.util

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/** The color resource as an HTML color ("#RRGGBB"), for colors written into HTML text. */
fun hexColor(resources: Resources, @ColorRes colorRes: Int): String =
    String.format("#%06X", 0xFFFFFF and ResourcesCompat.getColor(resources, colorRes, null))
