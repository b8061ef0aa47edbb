package dimens

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/** The dimension [id] of this fragment's resources, in whole pixels. */
fun Fragment.dimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
