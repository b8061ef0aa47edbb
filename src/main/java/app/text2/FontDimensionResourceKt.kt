/*
 * Turns a dimension resource into sp by reusing its dp number, so a 16dp dimen becomes 16.sp; it
 * can only be called inside composition.
 */
package app.text2

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun fontDimensionResource(@DimenRes id: Int): TextUnit {
    return dimensionResource(id).value.sp
}
