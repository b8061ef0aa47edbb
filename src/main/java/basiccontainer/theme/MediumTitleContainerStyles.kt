/*
 * Supplies medium or small title typography and light colour scheme roles for the medium-title
 * theme.
 */
package basiccontainer.theme

import app.theme5.LightColors
import app.theme5.Typography

object MediumTitleContainerStyles {
    fun textStyleFor(size: ContainerSize) = when(size) {
        ContainerSize.BIG -> Typography.titleMedium
        ContainerSize.SMALL -> Typography.titleSmall
    }
    fun colorFor(coloured: Boolean)= if (coloured) LightColors.getInverseSurface() else LightColors.getSurfaceContainerLow()
    /**
     * The text colour is not a plain swap: uncoloured puts the surface tint on the low surface
     * container, and coloured puts that container colour on inverse surface.
     */
    fun inverseColorFor(coloured: Boolean) = if (coloured) LightColors.getSurfaceContainerLow() else LightColors.getSurfaceTint()
}
