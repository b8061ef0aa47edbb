package display

import android.content.Context

/** The height of the screen (the current display metrics) in pixels. */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels
