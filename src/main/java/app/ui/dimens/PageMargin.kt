package app.ui.dimens

import android.view.View
import androidx.annotation.DimenRes

/** The dimension [dimenRes] in whole pixels, from the view's resources. */
fun View.pageMargin(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)
