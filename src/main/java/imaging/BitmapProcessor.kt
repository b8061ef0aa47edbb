/*
 * Contract for a named step that suspends while producing a bitmap from an input bitmap and a
 * Size2.
 */
package imaging

import android.graphics.Bitmap
import geometry.Size2

interface BitmapProcessor {
    val name: String
    suspend fun processBitmap(input: Bitmap, size: Size2): Bitmap
}
