/*
 * Maps sizes to large or small title typography and picks white or black from AppColors.
 */
package basiccontainer.theme

import app.theme.AppColors
import app.theme.AppTypography

object LargeTitleContainerStyles {
    fun textStyleFor(size: ContainerSize) = when(size) {
        ContainerSize.BIG -> AppTypography.titleLarge
        ContainerSize.SMALL -> AppTypography.titleSmall
    }
    /**
     * Coloured means a white background with black text; uncoloured swaps the two.
     */
    fun colorFor(coloured: Boolean)= if (coloured) AppColors.getWhite() else AppColors.getBlack()
    fun inverseColorFor(coloured: Boolean) = if (coloured) AppColors.getBlack() else AppColors.getWhite()
}
