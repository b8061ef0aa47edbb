/*
 * Builds five fixed GroupAppTypography sets. Each fills the same fourteen text-style slots from a
 * different typography source. A CompositionLocal hands one set down a composable tree. Every set
 * is a @JvmField on a singleton object, created when the object is first accessed, and a plain
 * getter returns each stored instance. Nothing here picks between the sets: callers choose one and
 * provide it through localColorScheme, and readers with no provider get all-default styles.
 */
package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import app.brandtypography.BrandTypography
import app.theme.AppTypography
import app.theme4.HighContrastTypography

/**
 * A singleton, so every caller shares the same five set instances and the same CompositionLocal
 * key.
 */
object ThemeColors{

    /**
     * All fourteen slots come from app.theme.AppTypography, the same source DefaultDiagramStyle
     * uses for the gauge texts.
     */
    @JvmField val lightColorScheme = GroupAppTypography(
        displayLarge = AppTypography.displayLarge,
        displayMedium = AppTypography.displayMedium,
        displaySmall = AppTypography.displaySmall,
        headlineLarge = AppTypography.headlineLarge,
        headlineMedium = AppTypography.headlineMedium,
        headlineSmall = AppTypography.headlineSmall,
        titleLarge = AppTypography.titleLarge,
        titleMedium = AppTypography.titleMedium,
        titleSmall = AppTypography.titleSmall,
        bodyLarge = AppTypography.bodyLarge,
        bodyMedium = AppTypography.bodyMedium,
        bodySmall = AppTypography.bodySmall,
        labelLarge = AppTypography.labelLarge,
        labelSmall = AppTypography.labelSmall
    )


    /**
     * The same fourteen slots, each taken from BrandTypography.
     */
    @JvmField val darkColorScheme = GroupAppTypography(
        displayLarge = BrandTypography.displayLarge,
        displayMedium = BrandTypography.displayMedium,
        displaySmall = BrandTypography.displaySmall,
        headlineLarge = BrandTypography.headlineLarge,
        headlineMedium = BrandTypography.headlineMedium,
        headlineSmall = BrandTypography.headlineSmall,
        titleLarge = BrandTypography.titleLarge,
        titleMedium = BrandTypography.titleMedium,
        titleSmall = BrandTypography.titleSmall,
        bodyLarge = BrandTypography.bodyLarge,
        bodyMedium = BrandTypography.bodyMedium,
        bodySmall = BrandTypography.bodySmall,
        labelLarge = BrandTypography.labelLarge,
        labelSmall = BrandTypography.labelSmall
    )


    /**
     * staticCompositionLocalOf does not track individual reads, so providing a different set
     * recomposes the whole provided subtree. The factory below runs only when the local is read
     * with no provider above it.
     */
    @JvmField val localColorScheme = staticCompositionLocalOf {
        // In this fallback every slot is TextStyle.Default, so a reader with no provider gets
        // unstyled text and no exception.
        GroupAppTypography(
            displayLarge = TextStyle.Default,
            displayMedium = TextStyle.Default,
            displaySmall = TextStyle.Default,
            headlineLarge = TextStyle.Default,
            headlineMedium = TextStyle.Default,
            headlineSmall = TextStyle.Default,
            titleLarge = TextStyle.Default,
            titleMedium = TextStyle.Default,
            titleSmall = TextStyle.Default,
            bodyLarge = TextStyle.Default,
            bodyMedium = TextStyle.Default,
            bodySmall = TextStyle.Default,
            labelLarge = TextStyle.Default,
            labelSmall = TextStyle.Default
        )
    }


    /**
     * Written with the full package name because the import already binds AppTypography to
     * app.theme.AppTypography.
     */
    @JvmField val mediumContrastLightScheme = GroupAppTypography(
        displayLarge = app.theme3.AppTypography.displayLarge,
        displayMedium = app.theme3.AppTypography.displayMedium,
        displaySmall = app.theme3.AppTypography.displaySmall,
        headlineLarge = app.theme3.AppTypography.headlineLarge,
        headlineMedium = app.theme3.AppTypography.headlineMedium,
        headlineSmall = app.theme3.AppTypography.headlineSmall,
        titleLarge = app.theme3.AppTypography.titleLarge,
        titleMedium = app.theme3.AppTypography.titleMedium,
        titleSmall = app.theme3.AppTypography.titleSmall,
        bodyLarge = app.theme3.AppTypography.bodyLarge,
        bodyMedium = app.theme3.AppTypography.bodyMedium,
        bodySmall = app.theme3.AppTypography.bodySmall,
        labelLarge = app.theme3.AppTypography.labelLarge,
        labelSmall = app.theme3.AppTypography.labelSmall
    )


    /**
     * Every slot comes from app.theme5.Typography, referenced by full name like the set above.
     */
    @JvmField val mediumContrastDarkScheme = GroupAppTypography(
        displayLarge = app.theme5.Typography.displayLarge,
        displayMedium = app.theme5.Typography.displayMedium,
        displaySmall = app.theme5.Typography.displaySmall,
        headlineLarge = app.theme5.Typography.headlineLarge,
        headlineMedium = app.theme5.Typography.headlineMedium,
        headlineSmall = app.theme5.Typography.headlineSmall,
        titleLarge = app.theme5.Typography.titleLarge,
        titleMedium = app.theme5.Typography.titleMedium,
        titleSmall = app.theme5.Typography.titleSmall,
        bodyLarge = app.theme5.Typography.bodyLarge,
        bodyMedium = app.theme5.Typography.bodyMedium,
        bodySmall = app.theme5.Typography.bodySmall,
        labelLarge = app.theme5.Typography.labelLarge,
        labelSmall = app.theme5.Typography.labelSmall
    )

    /**
     * Every slot comes from HighContrastTypography, imported from app.theme4.
     */
    @JvmField val highContrastLightScheme = GroupAppTypography(
        displayLarge = HighContrastTypography.displayLarge,
        displayMedium = HighContrastTypography.displayMedium,
        displaySmall = HighContrastTypography.displaySmall,
        headlineLarge = HighContrastTypography.headlineLarge,
        headlineMedium = HighContrastTypography.headlineMedium,
        headlineSmall = HighContrastTypography.headlineSmall,
        titleLarge = HighContrastTypography.titleLarge,
        titleMedium = HighContrastTypography.titleMedium,
        titleSmall = HighContrastTypography.titleSmall,
        bodyLarge = HighContrastTypography.bodyLarge,
        bodyMedium = HighContrastTypography.bodyMedium,
        bodySmall = HighContrastTypography.bodySmall,
        labelLarge = HighContrastTypography.labelLarge,
        labelSmall = HighContrastTypography.labelSmall
    )

    fun getLightColorScheme() : GroupAppTypography{
        return this.lightColorScheme
    }

    fun getDarkColorScheme() : GroupAppTypography{
        return this.darkColorScheme
    }

    /**
     * Returns the CompositionLocal key itself, for use with a provider or for reading current.
     */
    fun getLocalColorScheme() : ProvidableCompositionLocal<GroupAppTypography>{
        return this.localColorScheme
    }

    fun getMediumContrastLightScheme() : GroupAppTypography{
        return this.mediumContrastLightScheme
    }

    fun getMediumContrastDarkScheme() : GroupAppTypography{
        return this.mediumContrastDarkScheme
    }

    /**
     * Like the other getters, this returns the instance built once when the object was first
     * accessed.
     */
    fun getHighContrastLightScheme() : GroupAppTypography{
        return this.highContrastLightScheme
    }
}
