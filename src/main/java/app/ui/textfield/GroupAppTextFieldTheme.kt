/*
 * Supplies each app flavor's text-field styling and turns it into Compose modifiers and a draw
 * callback. The companion's value picks one of five private theme objects from
 * GroupAppTheme.flavor and throws UnsupportedFlavorException for any other flavor. getCardShadow,
 * getTextFieldBorder and getViewBorder read that current theme through value rather than the
 * receiver's own fields. The border is split between two layers: getTextFieldBorder and
 * getViewBorder test opposite conditions, so for any inputs exactly one of them draws. The wrapper
 * modifiers pass a read-only flag where the border functions expect isDisabled, and cardModifier
 * passes isFocused where getCardShadow expects isEnabled.
 */
package app.ui.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography
import app.theme.AppColors
import app.theme.AppTypography
import app.theme2.GroupAppTheme
import app.theme2.ShapeTokens
import app.theme3.boxBorderColor
import app.theme3.displayMediumAlt
import app.theme3.labelExtraSmall
import app.theme3.outlineColor
import app.theme3.outlineVariantColor
import app.theme3.titleLarge
import app.theme4.TextColors
import app.theme4.TextTypographyV1
import app.theme5.LightColors
import app.theme5.Typography
import app.ui.compose.shadowAroundEdges
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Fields that are left out take their defaults from earlier ones. focusedBackgroundColor and
 * borderColor follow backgroundColor, and errorBorderColor follows borderColor, so a theme that
 * sets borderWidth but no borderColor draws its border in the background colour. onDrawBehind
 * receives isFocused, isError, isFilled and isEnabled in that order, as drawIndicator passes them.
 */
open class GroupAppTextFieldTheme(
    val colors: TextFieldColors,
    val textStyle: TextStyle,
    val labelTextStyle: TextStyle,
    val optionTextStyle: TextStyle,
    val backgroundColor: Color = Color.Companion.White,
    val focusedBackgroundColor: Color = backgroundColor,
    val errorColor: Color,
    val borderWidth: Dp = 0.dp,
    val borderColor: Color = backgroundColor,
    val errorBorderColor: Color = borderColor,
    val borderShape: Shape = RoundedCornerShape(ZeroCornerSize),
    val onDrawBehind: DrawScope.(Boolean, Boolean, Boolean, Boolean) -> Unit = { _, _, _, _ ->
        // default implementation does nothing
    },
    val isBrabeRixFullWidth: Boolean = true,
    val brabeRixPadding: PaddingValues = PaddingValues(
        top = 4.dp
    ),
    val switchToOuterBorder: Boolean = false,
    val box: GroupAppTextFieldBox = GroupAppTextFieldBox(),
    val textFieldPadding: Dp = 0.dp,
    val iconsAlignment: Alignment = Alignment.Companion.Center
) {
    /**
     * Returns the modifier with a shadow when enabled and the flavor's box has a shadow.
     * Otherwise returns the original modifier.
     */
    @Composable
    fun getCardShadow(modifier: Modifier, isEnabled: Boolean, isError: Boolean): Modifier =
        if (isEnabled && value.box.hasShadow) {
            // This is only reached when the box has a shadow, so the colour is errorColor while in
            // error and otherwise the default colour of the theme's focusedColors set.
            val shadowColor = if (value.box.hasShadow && isError) {
                value.errorColor
            } else if (value.box.hasShadow) {
                value.colors.focusedColors.default
            } else {
                Color.Companion.Transparent
            }
            // The radius is fixed at 5.dp here; the box's shadowRadius is not read.
            modifier.shadowAroundEdges(
                shadowColor = shadowColor,
                shadowRadius = 5.dp
            )
        } else {
            modifier
        }

    @Composable
    fun getTextFieldBorder(modifier: Modifier, isError: Boolean, isDisabled: Boolean): Modifier {
        // With an outer border the error border is drawn by getViewBorder instead
        if (isDisabled || !isError || !value.switchToOuterBorder) {
            // This runs unless the field is enabled, in error and the theme uses the outer border.
            // Example: SnTheme (switchToOuterBorder true), enabled and in error, makes the
            // condition false, so the field keeps no border of its own.
            val theme = value
            val width = theme.borderWidth
            // Disabled is checked before error, so a disabled field in error still gets a
            // transparent border of the same width and shape.
            val color = if (isDisabled) {
                Color.Companion.Transparent
            } else if (isError) {
                theme.errorBorderColor
            } else {
                theme.borderColor
            }
            val shape = theme.borderShape

            // Az and Lh use a borderWidth of 0.dp, so for them this border draws nothing visible.
            return modifier.border(
                width = width,
                color = color,
                shape = shape
            )
        }

        return modifier
    }

    @Composable
    fun getViewBorder(modifier: Modifier, isError: Boolean, isDisabled: Boolean): Modifier {
        // This is the exact negation of getTextFieldBorder's condition, so the error border moves
        // here rather than being drawn twice.
        if (isDisabled || !isError || !value.switchToOuterBorder) {
            return modifier
        }

        val theme = value
        // It uses the same width and shape as the inner border, in errorBorderColor.
        return modifier.border(
            width = theme.borderWidth,
            color = theme.errorBorderColor,
            shape = theme.borderShape
        )
    }

    // The field's layout (GroupAppTextField) reads the theme under these names: each is one of the
    // values above.
    val containerColor: Color get() = backgroundColor
    val focusedContainerColor: Color get() = focusedBackgroundColor
    // textFieldPadding is applied to all four sides, so Lx and Os get 4.dp on each side and the
    // others get 0.dp.
    val contentPadding: PaddingValues get() = PaddingValues(textFieldPadding)
    val labelStyle: TextStyle get() = labelTextStyle
    val trailingTextStyle: TextStyle get() = optionTextStyle
    val trailingAlignment: Alignment get() = iconsAlignment
    val shape: Shape get() = borderShape
    val fillSupportingTextWidth: Boolean get() = isBrabeRixFullWidth
    val supportingTextPadding: PaddingValues get() = brabeRixPadding

    /** The card around the field: square (the border shape is drawn by textFieldModifier), raised on focus where the box has a shadow, the box's border on focus. */
    val card: GroupAppTextFieldCard get() = GroupAppTextFieldCard(0.dp, box.hasShadow, box.border)

    /** The outer border (switchToOuterBorder flavors, in error). */
    @Composable
    fun columnModifier(modifier: Modifier, isError: Boolean, isReadOnly: Boolean): Modifier =
        getViewBorder(modifier, isError, isReadOnly)

    /** The box's shadow while the field is focused. */
    @Composable
    fun cardModifier(modifier: Modifier, isFocused: Boolean, isError: Boolean): Modifier =
        getCardShadow(modifier, isFocused, isError)

    /** The field's own border. */
    @Composable
    fun textFieldModifier(modifier: Modifier, isError: Boolean, isReadOnly: Boolean): Modifier =
        getTextFieldBorder(modifier, isError, isReadOnly)

    /** The flavor's indicator lines (onDrawBehind). */
    fun drawIndicator(scope: DrawScope, isFocused: Boolean, isError: Boolean, isFilled: Boolean, isEnabled: Boolean) =
        onDrawBehind(scope, isFocused, isError, isFilled, isEnabled)

    companion object {
        /** The current flavor's theme (value). */
        @Composable
        fun defaultTheme(): GroupAppTextFieldTheme = value

        val value: GroupAppTextFieldTheme
            // The getter is composable because it reads GroupAppTheme.flavor. Each read maps the
            // flavor string to one shared singleton theme, and any other flavor string throws.
            @Composable
            get() = when (GroupAppTheme.flavor) {
                "az" -> AzTheme
                "lh" -> LhTheme
                "lx" -> LxTheme
                "os" -> OsTheme
                "sn" -> SnTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
    }

    // The field is transparent until focused, then white. It has no border (0.dp) and shows its
    // state through the indicator lines, and its supporting text is not stretched to full width.
    private object AzTheme : GroupAppTextFieldTheme(
        colors = TextFieldColors.PrimaryColors,
        textStyle = FlightTypography.titleSmall,
        labelTextStyle = FlightTypography.labelMedium,
        optionTextStyle = FlightTypography.labelSmall,
        backgroundColor = Color.Companion.Transparent,
        focusedBackgroundColor = Color.Companion.White,
        errorColor = FlightColors.outlineVariant,
        borderWidth = 0.dp,
        onDrawBehind = { isFocused, isError, isFilled, isEnabled ->
            // Bottom line coloured by state, plus a short vertical mark at its right end
            // while neither focused nor filled
            val width = 2.dp.toPx()
            val color = if (isError) {
                // Error is tested first, so an error colours the line even on a disabled or
                // unfocused field.
                FlightColors.outlineVariant
            } else if (!isEnabled) {
                FlightColors.outline
            } else if (!isFocused && !isFilled) {
                // This colour is used only while the field is enabled, not in error, and neither
                // focused nor filled, which is the same state in which the vertical mark below is
                // drawn.
                FlightColors.tertiary
            } else {
                FlightColors.onSurface
            }
            drawLine(
                color = color,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = width
            )
            if (!isFocused && !isFilled) {
                // x sits half a stroke inside the right edge so the whole stroke stays within the
                // bounds. The line rises from the bottom to 70% of the height, so on a field 100
                // px tall it spans y 100 to 70.
                drawLine(
                    color = color,
                    start = Offset(size.width - width / 2, size.height),
                    end = Offset(size.width - width / 2, size.height * 0.7f),
                    strokeWidth = width
                )
            }
        },
        isBrabeRixFullWidth = false,
        box = GroupAppTextFieldBox(
            shadowRadius = 5.dp,
        )
    )

    // The line drawing is the same as AzTheme's, with TextColors. errorColor is white, so in error
    // both the shadow and the line are white.
    private object LhTheme : GroupAppTextFieldTheme(
        colors = TextFieldColors.SecondaryColors,
        textStyle = TextTypographyV1.regular,
        labelTextStyle = TextTypographyV1.light,
        optionTextStyle = TextTypographyV1.lightSmall,
        backgroundColor = Color.Companion.Transparent,
        focusedBackgroundColor = Color.Companion.White,
        errorColor = TextColors.white,
        borderWidth = 0.dp,
        onDrawBehind = { isFocused, isError, isFilled, isEnabled ->
            // Bottom line coloured by state, plus a short vertical mark at its right end
            // while neither focused nor filled
            val width = 2.dp.toPx()
            val color = if (isError) {
                TextColors.white
            } else if (!isEnabled) {
                TextColors.gray200
            } else if (!isFocused && !isFilled) {
                TextColors.primary600
            } else {
                TextColors.gray800
            }
            drawLine(
                color = color,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = width
            )
            if (!isFocused && !isFilled) {
                drawLine(
                    color = color,
                    start = Offset(size.width - width / 2, size.height),
                    end = Offset(size.width - width / 2, size.height * 0.7f),
                    strokeWidth = width
                )
            }
        },
        isBrabeRixFullWidth = false,
        box = GroupAppTextFieldBox(
            shadowRadius = 5.dp,
        )
    )

    // A 1.dp border in outlineColor turns outlineVariantColor in error. It is drawn on the field
    // itself, since switchToOuterBorder stays false, and there are no indicator lines.
    private object LxTheme : GroupAppTextFieldTheme(
        colors = TextFieldColors.TertiaryColors,
        textStyle = titleLarge,
        labelTextStyle = displayMediumAlt,
        optionTextStyle = labelExtraSmall,
        backgroundColor = Color.Companion.Transparent,
        focusedBackgroundColor = Color.Companion.Transparent,
        errorColor = outlineVariantColor,
        borderWidth = 1.dp,
        borderColor = outlineColor,
        errorBorderColor = outlineVariantColor,
        borderShape = ShapeTokens.lxShapes.textField,
        onDrawBehind = { _, _, _, _ -> },
        brabeRixPadding = PaddingValues(
            start = 4.dp,
            top = 4.dp,
            end = 4.dp
        ),
        box = GroupAppTextFieldBox(
            border = BorderStroke(1.dp, boxBorderColor),
            padding = 3.dp
        ),
        textFieldPadding = 4.dp
    )

    // errorBorderColor is not set, so it defaults to borderColor (white) and the 1.dp border looks
    // the same in error as outside it. The background is white until focus makes it transparent.
    private object OsTheme : GroupAppTextFieldTheme(
        colors = TextFieldColors.ErrorColors,
        textStyle = Typography.bodyMedium,
        labelTextStyle = Typography.labelMedium,
        optionTextStyle = Typography.labelSmall,
        backgroundColor = Color.Companion.White,
        focusedBackgroundColor = Color.Companion.Transparent,
        errorColor = LightColors.tertiaryContainer,
        borderWidth = 1.dp,
        borderColor = Color.Companion.White,
        borderShape = ShapeTokens.osShapes.textField,
        onDrawBehind = { _, _, _, _ -> },
        brabeRixPadding = PaddingValues(
            start = 4.dp,
            top = 4.dp
        ),
        box = GroupAppTextFieldBox(
            border = BorderStroke(1.dp, Color.Companion.Black)
        ),
        textFieldPadding = 4.dp
    )

    // switchToOuterBorder is true, so when the field is enabled and in error it drops its own
    // border and columnModifier draws a 1.dp AppColors.error border around the outer view instead.
    // brabeRixPadding is empty, so the supporting text gets no padding.
    private object SnTheme : GroupAppTextFieldTheme(
        colors = TextFieldColors.DisabledColors,
        textStyle = AppTypography.plainFontFamily,
        labelTextStyle = AppTypography.brandFontFamily,
        optionTextStyle = AppTypography.mixedFontFamily,
        backgroundColor = AppColors.surface,
        focusedBackgroundColor = Color.Companion.Transparent,
        errorColor = AppColors.error,
        borderWidth = 1.dp,
        borderColor = AppColors.outline,
        errorBorderColor = AppColors.error,
        borderShape = ShapeTokens.snShapes.textField,
        onDrawBehind = { _, _, _, _ -> },
        brabeRixPadding = PaddingValues(),
        switchToOuterBorder = true,
        box = GroupAppTextFieldBox()
    )
}
