/*
 * Builds the colors, text styles and dimensions the toolbar is drawn with, chosen by the app
 * flavor code. forFlavor reads GroupAppTheme.flavor and hands off to one private builder per code,
 * and each builder fills every constructor field from that flavor's own theme objects. flavorColor
 * gives the same background color as an ARGB Int from a plain function, so it can be called
 * outside composition. Both throw UnsupportedFlavorException for any code other than lh, os, sn,
 * lx and az, so a new flavor has to be added to both when blocks.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import app.theme.AppColors
import app.theme.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography
import lhtheme.LhColors
import lhtheme.LhTypography
import app.theme5.LightColors
import app.theme5.Typography as LightTypography
import app.theme3.blackColor
import app.theme3.bodyLarge
import app.theme3.displayLarge
import app.theme3.secondaryColor
import app.theme3.surfaceVariantColor
import app.theme3.titleLarge
import app.theme3.titleSmall
import app.theme3.whiteColor
import app.theme2.GroupAppTheme

/**
 * Every field is a val set once by the constructor, and the class is open so it can be subclassed.
 */
open class ToolbarTheme(
    val backgroundColor: Color,
    val buttonTintColor: Color,
    val separatorColor: Color,
    val dataSyncProgressTintColor: Color,
    val dataSyncDetailTintColor: Color,
    val expandedTileTextStyle: TextStyle,
    val collapsedTileTextStyle: TextStyle,
    val dataSyncDetailTitleTextStyle: TextStyle,
    val dataSyncDetailDescTextStyle: TextStyle,
    val toolbarDimens: ToolbarDimens,
) {
    companion object {
        /**
         * Composable because each builder it calls is composable. For example, a flavor of "os"
         * resolves to createOsToolbarTheme, which gives a background of
         * LightColors.surfaceContainerLow.
         */
        @Composable
        fun forFlavor(): ToolbarTheme {
            return when (GroupAppTheme.flavor) {
                "lh" -> createLhToolbarTheme()
                "os" -> createOsToolbarTheme()
                "sn" -> createSnToolbarTheme()
                "lx" -> createLxToolbarTheme()
                "az" -> createAzToolbarTheme()
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
        }

        /**
         * Not composable, so it reads the color objects directly. For "lx" it returns
         * whiteColor.toArgb(), the same color createLxToolbarTheme uses as its background.
         */
        fun flavorColor(flavor: String): Int {
            return when (flavor) {
                "lh" -> LhColors.background.toArgb()
                "os" -> LightColors.surfaceContainerLow.toArgb()
                "sn" -> AppColors.background.toArgb()
                "lx" -> whiteColor.toArgb()
                "az" -> FlightColors.primary.toArgb()
                else -> throw UnsupportedFlavorException(flavor)
            }
        }

        /**
         * LH reuses its background color for the separator and the data sync detail tint, and its
         * button tint for the progress tint. Like every builder, it takes its dimensions from
         * ToolbarDimens.createToolbarDimens(), so dimensions do not vary by flavor here.
         */
        @Composable
        private fun createLhToolbarTheme() = ToolbarTheme(
            backgroundColor = LhColors.background,
            buttonTintColor = LhColors.buttonTint,
            separatorColor = LhColors.background,
            dataSyncProgressTintColor = LhColors.buttonTint,
            dataSyncDetailTintColor = LhColors.background,
            expandedTileTextStyle = LhTypography.expandedTileTextStyle,
            collapsedTileTextStyle = LhTypography.collapsedTileTextStyle,
            dataSyncDetailTitleTextStyle = LhTypography.dataSyncDetailTitleTextStyle,
            dataSyncDetailDescTextStyle = LhTypography.dataSyncDetailDescTextStyle,
            toolbarDimens = ToolbarDimens.createToolbarDimens()
        )

        /**
         * OS draws from LightColors and from the Typography object imported as LightTypography,
         * with a display style when expanded and a title style when collapsed.
         */
        @Composable
        private fun createOsToolbarTheme() = ToolbarTheme(
            backgroundColor = LightColors.surfaceContainerLow,
            buttonTintColor = LightColors.inverseSurfaceTone,
            separatorColor = LightColors.surfaceVariantTone,
            dataSyncProgressTintColor = LightColors.inverseSurface,
            dataSyncDetailTintColor = LightColors.surfaceTint,
            expandedTileTextStyle = LightTypography.displayLarge,
            collapsedTileTextStyle = LightTypography.titleMedium,
            dataSyncDetailTitleTextStyle = LightTypography.bodyMedium,
            dataSyncDetailDescTextStyle = LightTypography.labelMedium,
            toolbarDimens = ToolbarDimens.createToolbarDimens()
        )

        /**
         * SN takes every field from AppColors and AppTypography, and its button tint doubles as
         * the progress tint.
         */
        @Composable
        private fun createSnToolbarTheme() = ToolbarTheme(
            backgroundColor = AppColors.background,
            buttonTintColor = AppColors.buttonTint,
            separatorColor = AppColors.separatorColor,
            dataSyncProgressTintColor = AppColors.buttonTint,
            dataSyncDetailTintColor = AppColors.dataSyncDetailTintColor,
            expandedTileTextStyle = AppTypography.expandedTileTextStyle,
            collapsedTileTextStyle = AppTypography.collapsedTileTextStyle,
            dataSyncDetailTitleTextStyle = AppTypography.dataSyncDetailTitleTextStyle,
            dataSyncDetailDescTextStyle = AppTypography.dataSyncDetailDescTextStyle,
            toolbarDimens = ToolbarDimens.createToolbarDimens()
        )

        /**
         * LX uses top-level color and text style values rather than a theme object, with the
         * secondary color for both the button and progress tints.
         */
        @Composable
        private fun createLxToolbarTheme() = ToolbarTheme(
            backgroundColor = whiteColor,
            buttonTintColor = secondaryColor,
            separatorColor = surfaceVariantColor,
            dataSyncProgressTintColor = secondaryColor,
            dataSyncDetailTintColor = blackColor,
            expandedTileTextStyle = displayLarge,
            collapsedTileTextStyle = titleSmall,
            dataSyncDetailTitleTextStyle = titleLarge,
            dataSyncDetailDescTextStyle = bodyLarge,
            toolbarDimens = ToolbarDimens.createToolbarDimens()
        )

        /**
         * AZ puts white button and progress tints on a FlightColors.primary background and uses
         * tertiary for the separator and the detail tint.
         */
        @Composable
        private fun createAzToolbarTheme() = ToolbarTheme(
            backgroundColor = FlightColors.primary,
            buttonTintColor = FlightColors.white,
            separatorColor = FlightColors.tertiary,
            dataSyncProgressTintColor = FlightColors.white,
            dataSyncDetailTintColor = FlightColors.tertiary,
            expandedTileTextStyle = FlightTypography.displayLarge,
            collapsedTileTextStyle = FlightTypography.bodyLarge,
            dataSyncDetailTitleTextStyle = FlightTypography.titleSmall,
            dataSyncDetailDescTextStyle = FlightTypography.labelMedium,
            toolbarDimens = ToolbarDimens.createToolbarDimens()
        )

    }

}
