package dimens

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** A dimension resource read in a composition. */
object DimensionResources {
    @Composable
    fun dimension(@DimenRes id: Int): Dp = dimensionResource(id)
}
