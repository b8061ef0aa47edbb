package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** Drawable to bitmap conversion for windows that take a fixed background (DataSyncStatusPopup). */
object BitmapUtils {

    /**
     * Draws the drawable into a bitmap of its intrinsic size (1x1 when it has none) and wraps it
     * as a drawable again; null stays null.
     */
    fun toBitmap(drawable: Drawable?): Drawable? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable) return drawable
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDrawable(null, bitmap)
    }
}
