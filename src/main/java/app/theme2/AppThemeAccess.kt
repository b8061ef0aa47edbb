package app.theme2

import androidx.compose.runtime.Composable

/**
 * The provided group-app theme values as screens read them (AppTheme.colors, AppTheme.flavor ...),
 * and [groupAppTheme], which provides the theme of the flavor already in place to its content.
 */
object AppTheme {

    val colors: GroupAppColors
        @Composable @JvmName("colors") get() = GroupAppTheme.getColors()

    val typography: GroupAppTypography
        @Composable @JvmName("typography") get() = GroupAppTheme.getTypography()

    val shadows: GroupAppShadows
        @Composable @JvmName("shadows") get() = GroupAppTheme.getShadows()

    val shapes: GroupAppShapes
        @Composable @JvmName("shapes") get() = GroupAppTheme.getShapes()

    val flavor: String
        @Composable @JvmName("flavor") get() = GroupAppTheme.getFlavor()

    @Composable
    fun getFlavor(): String = GroupAppTheme.getFlavor()

    @Composable
    fun groupAppTheme(content: @Composable () -> Unit) = app.theme2.groupAppTheme(content)
}

/** Provides the group-app theme for the flavor in place (LocalFlavor, "lx" when none is). */
@Composable
fun groupAppTheme(content: @Composable () -> Unit) {
    AppTheme(flavor = LocalFlavor.current, content = content)
}
