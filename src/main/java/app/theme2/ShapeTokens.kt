/*
 * Holds the corner-shape sets for each flavor as GroupAppShapes values and the composition local
 * that AppTheme provides them through. Every set keeps none at zero corners and takes its other
 * five sizes from three private radii, so changing a radius constant changes every set that uses
 * it.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

object ShapeTokens {
    /**
     * Radii become dp only when converted with .dp, e.g. radiusSmall.dp is 3.dp; radiusLarge is
     * used only by snShapes.
     */
    private const val radiusSmall = 3f
    private const val radiusMedium = 4f
    private const val radiusLarge = 5f

    /**
     * All-square default that localShapes returns when no value has been provided above the
     * reader.
     */
    private val emptyShapes = GroupAppShapes(
        none = RoundedCornerShape(ZeroCornerSize),
        small = RoundedCornerShape(ZeroCornerSize),
        medium = RoundedCornerShape(ZeroCornerSize),
        large = RoundedCornerShape(ZeroCornerSize),
        extraLarge = RoundedCornerShape(ZeroCornerSize),
        extraExtraLarge = RoundedCornerShape(ZeroCornerSize)
    )
    /**
     * Being a static local, replacing the provided shapes recomposes the whole subtree below the
     * provider rather than only the readers.
     */
    val localShapes = staticCompositionLocalOf { emptyShapes }

    /**
     * medium stays square while small is 3dp and large and above are 4dp; azShapes repeats these
     * exact values.
     */
    val lhShapes = GroupAppShapes(
        none = RoundedCornerShape(ZeroCornerSize),
        small = RoundedCornerShape(radiusSmall.dp),
        medium = RoundedCornerShape(ZeroCornerSize),
        large = RoundedCornerShape(radiusMedium.dp),
        extraLarge = RoundedCornerShape(radiusMedium.dp),
        extraExtraLarge = RoundedCornerShape(radiusMedium.dp)
    )

    val azShapes = GroupAppShapes(
        none = RoundedCornerShape(ZeroCornerSize),
        small = RoundedCornerShape(radiusSmall.dp),
        medium = RoundedCornerShape(ZeroCornerSize),
        large = RoundedCornerShape(radiusMedium.dp),
        extraLarge = RoundedCornerShape(radiusMedium.dp),
        extraExtraLarge = RoundedCornerShape(radiusMedium.dp)
    )

    /**
     * Same all-square values as emptyShapes.
     */
    val lxShapes = GroupAppShapes(
        none = RoundedCornerShape(ZeroCornerSize),
        small = RoundedCornerShape(ZeroCornerSize),
        medium = RoundedCornerShape(ZeroCornerSize),
        large = RoundedCornerShape(ZeroCornerSize),
        extraLarge = RoundedCornerShape(ZeroCornerSize),
        extraExtraLarge = RoundedCornerShape(ZeroCornerSize)
    )

    val osShapes = GroupAppShapes(
        none = RoundedCornerShape(ZeroCornerSize),
        small = RoundedCornerShape(ZeroCornerSize),
        medium = RoundedCornerShape(radiusMedium.dp),
        large = RoundedCornerShape(radiusMedium.dp),
        extraLarge = RoundedCornerShape(radiusMedium.dp),
        extraExtraLarge = RoundedCornerShape(radiusMedium.dp)
    )

    val snShapes = GroupAppShapes(
        none = RoundedCornerShape(ZeroCornerSize),
        small = RoundedCornerShape(radiusLarge.dp),
        medium = RoundedCornerShape(radiusLarge.dp),
        large = RoundedCornerShape(radiusLarge.dp),
        extraLarge = RoundedCornerShape(radiusLarge.dp),
        extraExtraLarge = RoundedCornerShape(radiusLarge.dp)
    )
}
