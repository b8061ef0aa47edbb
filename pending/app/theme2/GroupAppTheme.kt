package app.theme2

import androidx.compose.runtime.Composable

/**
 * Each getter is composable and returns the nearest provided value, or its local's default when
 * nothing is provided.
 */
object GroupAppTheme {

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
    fun getFlavor() = AppTheme.flavorLocal.current

}
