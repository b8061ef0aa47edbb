/*
 * Operations the fragment needs from its image view: showing a bitmap, getting or setting the
 * rotation, and adding or removing layout listeners.
 */
package normevo

import android.graphics.Bitmap
import android.view.ViewTreeObserver.OnGlobalLayoutListener

interface RotatableImage {
    var imageRotation: Int
    fun setImage(bitmap: Bitmap?)
    fun addLayoutListener(onGlobalLayoutListener: OnGlobalLayoutListener)
    fun removeLayoutListener(onGlobalLayoutListener: OnGlobalLayoutListener)
}
