/*
 * Chooses display-flavor text styles and colours from app.theme3 for each size and coloured
 * setting.
 */
package basiccontainer.theme

object DisplayContainerStyles {
    fun textStyleFor(size: ContainerSize) = when(size) {
        ContainerSize.BIG -> app.theme3.displaySmall
        ContainerSize.SMALL -> app.theme3.labelSmall
    }
    /**
     * Coloured gives a secondary background with white text; uncoloured gives a white background
     * with black text.
     */
    fun colorFor(coloured: Boolean)= if (coloured) app.theme3.AppColors.getSecondaryColor() else app.theme3.AppColors.getWhiteColor()
    fun inverseColorFor(coloured: Boolean) = if (coloured) app.theme3.AppColors.getWhiteColor() else app.theme3.AppColors.getBlackColor()
}
