/*
 * Reads dimension resources, as a float or a whole pixel size, through the receiver's resources.
 */
package app.ui.resource

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

fun Context.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

fun View.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
