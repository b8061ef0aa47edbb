/*
 * Builds a Compose theme for a short flavor code such as "lh" or "az". AppTheme maps the flavor to
 * one app color palette, color scheme, shape set and shadow preset. It publishes them through
 * composition locals together with LocalFlavor, then nests GroupAppMaterialTheme inside so content
 * also sees a MaterialTheme. GroupAppMaterialTheme picks one of five Provide…MaterialTheme
 * functions, each passing its own color scheme, shapes and typography to MaterialTheme.
 */
package app.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.flight.theme.createColorScheme as createFlightColorScheme
import app.flight.theme.createShapes as createFlightShapes
import app.flight.theme.createTypography as createFlightTypography
import app.theme3.createColorScheme as createColorSchemeTheme3
import app.theme3.createTypography as createTypographyTheme3
import app.theme4.LhColors
import app.theme4.LhTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

// Flavor code of the theme currently provided by GroupAppTheme.
val LocalFlavor = staticCompositionLocalOf { "lx" }

/**
 * Chooses the MaterialTheme from GroupAppTheme.flavor rather than from any argument, so this
 * choice and AppTheme's flavor argument are read from separate places; a code outside the five
 * listed ones throws UnsupportedFlavorException instead of falling back.
 */
@Composable
fun GroupAppMaterialTheme(content: @Composable () -> Unit) {
    when(GroupAppTheme.flavor) {
        "sn" -> ProvideSnMaterialTheme(content)
        "os" -> ProvideOsMaterialTheme(content)
        "lx" -> ProvideLxMaterialTheme(content)
        "lh" -> ProvideLhMaterialTheme(content)
        "az" -> ProvideAzMaterialTheme(content)
        else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
    }
}

@Composable
fun AppTheme(
    flavor: String = "lx",
    content: @Composable () -> Unit
) {
    // The four lookups map the same five codes; an unknown code such as "xx" falls through to the
    // "lh" entries (brandColorsAlt, darkColorScheme, lhShapes, cardShadow), so unlike
    // GroupAppMaterialTheme this part never throws.
    val appColors = when(flavor) {
        "sn" -> ColorPalettes.classColors
        "os" -> ColorPalettes.advertisingColors
        "lx" -> ColorPalettes.brandColorsVariant
        "lh" -> ColorPalettes.brandColorsAlt
        "az" -> ColorPalettes.brandColors
        else -> ColorPalettes.brandColorsAlt
    }

    val colorScheme = when(flavor) {
        "sn" -> ThemeColors.highContrastLightScheme
        "os" -> ThemeColors.mediumContrastDarkScheme
        "lx" -> ThemeColors.mediumContrastLightScheme
        "lh" -> ThemeColors.darkColorScheme
        "az" -> ThemeColors.lightColorScheme
        else -> ThemeColors.darkColorScheme
    }

    val shapes = when(flavor) {
        "sn" -> ShapeTokens.snShapes
        "os" -> ShapeTokens.osShapes
        "lx" -> ShapeTokens.lxShapes
        "lh" -> ShapeTokens.lhShapes
        "az" -> ShapeTokens.azShapes
        else -> ShapeTokens.lhShapes
    }

    val shadows = when(flavor) {
        "sn" -> ShadowPresets.floatingShadow
        "os" -> ShadowPresets.subtleShadow
        "lx" -> ShadowPresets.dialogShadow
        "lh" -> ShadowPresets.cardShadow
        "az" -> ShadowPresets.elevatedShadow
        else -> ShadowPresets.cardShadow
    }

    // The locals are provided outside the MaterialTheme, so content inside can read both sets;
    // LocalFlavor receives the argument exactly as given, including an unknown code.
    CompositionLocalProvider(
        ColorPalettes.localAppColors provides appColors,
        ThemeColors.localColorScheme provides colorScheme,
        ShapeTokens.localShapes provides shapes,
        LocalFlavor provides flavor,
        ShadowPresets.localShadows provides shadows,
        content = {
            GroupAppMaterialTheme {
                content()
            }
        }
    )
}

/**
 * Each Provide…MaterialTheme function only assembles MaterialTheme from one package's color
 * scheme, shapes and typography; this one uses the app.flight.theme factories, imported under
 * aliases so they do not clash with the app.theme3 ones.
 */
@Composable
fun ProvideAzMaterialTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = createFlightColorScheme(),
        shapes = createFlightShapes(),
        typography = createFlightTypography(),
        content = content
    )
}

@Composable
fun ProvideLhMaterialTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = LhColors.createColorScheme(),
        shapes = app.theme4.LhShapes.createShapes(),
        typography = LhTypography.createTypography(),
        content = content
    )
}

@Composable
fun ProvideLxMaterialTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = createColorSchemeTheme3(),
        shapes = app.theme3.Shapes,
        typography = createTypographyTheme3(),
        content = content
    )
}

@Composable
fun ProvideOsMaterialTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = app.theme5.LightColors.createColorScheme(),
        shapes = app.theme5.CornerShapes.DefaultShape,
        typography = app.theme5.Typography.getTypography(),
        content = content
    )
}

@Composable
fun ProvideSnMaterialTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = app.theme.AppColors.colorScheme(),
        shapes = app.theme.ShapeTokens.shapes(),
        typography = app.theme.AppTypography.typography(),
        content = content
    )
}
