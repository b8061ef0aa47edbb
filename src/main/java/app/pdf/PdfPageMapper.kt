/*
 * Wraps each rendered page bitmap in a CalteVioItem, keeping page order.
 */
package app.pdf

import android.graphics.Bitmap

class PdfPageMapper {

    fun toPageItems(bitmaps: List<Bitmap>) =
        bitmaps.map { bitmap ->
            CalteVioItem(bitmap)
        }
}
