/*
 * Maps size and the coloured flag to brand typography and to black or white for the body theme.
 */
package basiccontainer.theme

import app.brand.theme.BrandColors
import app.brand.theme.BrandTypography

object BodyContainerStyles {
    fun textStyleFor(size: ContainerSize) = when(size) {
        ContainerSize.BIG -> BrandTypography.getBodyLarge()
        ContainerSize.SMALL -> BrandTypography.getBodySmall()
    }
    /**
     * The two functions are opposites: coloured gives white backgrounds with black text, and
     * uncoloured gives the reverse.
     */
    fun colorFor(coloured: Boolean)= if (coloured) BrandColors.getWhite() else BrandColors.getBlack()
    fun inverseColorFor(coloured: Boolean) = if (coloured) BrandColors.getBlack() else BrandColors.getWhite()
}
