/*
 * Gives composables one entry point to the theme; every property forwards to a getter that reads a
 * composition local, so values come from the nearest provider.
 */
package app.theme2

import androidx.compose.runtime.Composable

object GroupAppTheme {

    val colors: GroupAppColors
        @Composable @JvmName("colors") get() = getColors()

    val shadows: GroupAppShadows
        @Composable @JvmName("shadows") get() = getShadows()

    val shapes: GroupAppShapes
        @Composable @JvmName("shapes") get() = getShapes()

    val typography: GroupAppTypography
        @Composable @JvmName("typography") get() = getTypography()

    val flavor: String
        @Composable @JvmName("flavor") get() = getFlavor()

    @Composable
    fun getColors(): GroupAppColors {
        return ColorPalettes.localAppColors.current
    }

    @Composable
    fun getShadows() = ShadowPresets.localShadows.current

    @Composable
    fun getShapes() = ShapeTokens.localShapes.current

    @Composable
    fun getTypography() = ThemeColors.localColorScheme.current

    @Composable
    fun getFlavor() = LocalFlavor.current

}
