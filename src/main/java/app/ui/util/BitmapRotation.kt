/*
 * Returns a new bitmap holding this one rotated by the given degrees, with filtering on.
 */
package app.ui.util

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.rotate(degrees: Float): Bitmap = Matrix().apply { postRotate(degrees) }
    .let { matrix -> Bitmap.createBitmap(this, 0, 0, width, height, matrix, true) }
