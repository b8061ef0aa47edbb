/*
 * Bundles the colors, text styles, borders and padding used to draw a text area, with one fixed
 * singleton per app flavor and a composable accessor that returns the singleton for the running
 * flavor. Callers take a theme from value and pass its colors to a Material 3 text field through
 * groupAppTextAreaColors, then wrap the field with the modifiers from getTextFieldBorder,
 * getViewBorder and getCardShadow. The border helpers and the shadow read their settings through
 * value rather than from the receiver, so they follow the running flavor whatever instance they
 * are called on. The switchToOuterBorder flag decides whether the error border sits on the field
 * itself or on an enclosing view.
 */
package app.ui.textarea

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GroupAppTheme
import app.theme.azShapes
import app.theme.lhShapes
import app.theme.lxShapes
import app.theme.osShapes
import app.theme.snShapes
import app.flight.theme.labelMedium as azLabelMedium
import app.flight.theme.labelSmall as azLabelSmall
import app.flight.theme.getOnSurface as azOnSurface
import app.flight.theme.getOutline as azOutline
import app.flight.theme.getOutlineVariant as azOutlineVariant
import app.flight.theme.getTertiary as azTertiary
import app.flight.theme.titleSmall as azTitleSmall
import app.theme.lh.bodyLarge as lhBodyLarge
import app.theme.lh.bodyMedium as lhBodyMedium
import app.theme.lh.labelSmall as lhLabelSmall
import app.theme.lh.onSurface as lhOnSurface
import app.theme.lh.outline as lhOutline
import app.theme.lh.primary as lhPrimary
import app.theme.lh.surfaceTint as lhSurfaceTint
import app.theme3.bodyMedium as lxBodyMedium
import app.theme3.labelExtraSmall as lxLabelExtraSmall
import app.theme3.labelMedium as lxLabelMedium
import app.theme3.outlineVariantColor as lxOutlineVariantColor
import app.theme3.surfaceVariantColor as lxSurfaceVariantColor
import app.theme3.tertiaryContainerColor as lxTertiaryContainerColor
import app.theme5.Typography.bodySmall as osBodySmall
import app.theme5.Typography.labelMedium as osLabelMedium
import app.theme5.Typography.labelSmall as osLabelSmall
import app.theme.os.tertiaryContainerColor as osTertiaryContainerColor
import app.theme.sn.backgroundColor as snBackgroundColor
import app.theme.AppTypography.bodyLarge as snBodyLarge
import app.theme.AppTypography.bodyMedium as snBodyMedium
import app.theme.AppTypography.bodySmall as snBodySmall
import app.theme.sn.disabledColor as snDisabledColor
import app.theme.sn.errorColor as snErrorColor
import app.theme.AppTypography.labelLarge as snLabelLarge
import app.theme.sn.outlineColor as snOutlineColor
import app.theme.sn.pureBlackColor as snPureBlackColor
import app.ui.compose.shadow.advancedShadow
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Constructor defaults chain off earlier parameters: every border color falls back to
 * backgroundColor, errorBorderColor falls back to enabledBorderColor, and focusedBackgroundColor
 * falls back to backgroundColor, so a flavor that sets only a few colors gets borders that blend
 * with its background. The private fields can only be read inside this class, which is why the
 * border and shadow helpers are members here.
 */
open class TextAreaTheme(
    val colors: TextAreaStateColors,
    val textStyle: TextStyle,
    val filledLabelTextStyle: TextStyle,
    val emptyLabelTextStyle: TextStyle,
    val optionTextStyle: TextStyle,
    private val backgroundColor: Color = Color.White,
    val focusedBackgroundColor: Color = backgroundColor,
    private val errorColor: Color,
    private val borderWidth: Dp = 0.dp,
    private val enabledBorderColor: Color = backgroundColor,
    private val filledBorderColor: Color = backgroundColor,
    private val focusedBorderColor: Color = backgroundColor,
    private val disabledBorderColor: Color = backgroundColor,
    private val errorBorderColor: Color = enabledBorderColor,
    val borderShape: Shape = RoundedCornerShape(ZeroCornerSize),
    val isErrorBrabeRixFullWidth: Boolean = true,
    val brabeRixPadding: PaddingValues = PaddingValues(top = 4.dp),
    private val switchToOuterBorder: Boolean = false,
    val box: TextAreaBorder = TextAreaBorder(),
    val textFieldPadding: Dp = 0.dp,
) {
    companion object {
        // Theme of the app flavor that is currently running
        val value: TextAreaTheme
            /**
             * The getter is composable and checks the flavor string on each read, returning one of
             * five shared objects; any other flavor string throws UnsupportedFlavorException
             * instead of falling back to a default theme.
             */
            @Composable
            get() = when (GroupAppTheme.flavor) {
                "az" -> AzTextAreaTheme
                "lh" -> LhTextAreaTheme
                "lx" -> LxTextAreaTheme
                "os" -> OsTextAreaTheme
                "sn" -> SnTextAreaTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
    }

    /**
     * Starts from the Material 3 default field colors and overrides only the listed slots, so
     * every slot not named here, such as the focused container, keeps its Material default. All
     * four indicator colors are Unspecified, leaving any drawn outline to the border modifiers
     * below. isError changes only the unfocused text color: with isError true an unfocused field
     * shows colors.text.errorDefault, while the other error slots are set whatever the flag is.
     */
    @Composable
    fun groupAppTextAreaColors(isError: Boolean) = TextFieldDefaults.colors().copy(
        unfocusedTextColor = if (isError) colors.text.errorDefault else colors.text.default,
        disabledTextColor = colors.text.disabledDefault,

        unfocusedContainerColor = backgroundColor,
        cursorColor = colors.text.cursor,
        errorCursorColor = colors.text.errorCursor,

        focusedIndicatorColor = Color.Unspecified,
        unfocusedIndicatorColor = Color.Unspecified,
        disabledIndicatorColor = Color.Unspecified,
        errorIndicatorColor = Color.Unspecified,

        focusedLabelColor = colors.label.focused,
        unfocusedLabelColor = colors.label.default,
        disabledLabelColor = colors.label.disabledDefault,
        errorLabelColor = colors.label.errorDefault,

        unfocusedPlaceholderColor = colors.placeHolder.default,
        disabledPlaceholderColor = colors.placeHolder.disabledDefault,

        unfocusedTrailingIconColor = colors.text.default,
        errorTrailingIconColor = colors.text.errorDefault,
        disabledTrailingIconColor = colors.text.disabledDefault,
    )

    /**
     * Returns the modifier unchanged when the flavor uses an outer border, so the error outline is
     * then drawn only by getViewBorder; otherwise it adds a border with the flavor's width and
     * shape around the field.
     */
    @Composable
    fun getTextFieldBorder(
        modifier: Modifier,
        isError: Boolean,
        isDisabled: Boolean,
        isFilled: Boolean,
        isFocused: Boolean,
    ) = if (value.switchToOuterBorder) {
        modifier
    } else {
        modifier.border(
            width = value.borderWidth,
            color = when {
                // States are checked in priority order: error beats disabled, disabled beats
                // focused, and focused beats filled. For example, a focused field holding text
                // with isError true gets errorBorderColor, and a disabled field that is also
                // focused gets disabledBorderColor.
                isError -> value.errorBorderColor
                isDisabled -> value.disabledBorderColor
                isFocused -> value.focusedBorderColor
                isFilled -> value.filledBorderColor
                else -> value.enabledBorderColor
            },
            shape = value.borderShape
        )
    }

    /**
     * Counterpart of getTextFieldBorder for an enclosing view. It builds a fresh Modifier rather
     * than chaining one, and it draws only the error border. It does so only when the field is
     * enabled, in error and the flavor has switchToOuterBorder set; every other combination yields
     * a plain Modifier.
     */
    @Composable
    fun getViewBorder(
        isError: Boolean,
        isDisabled: Boolean,
    ) = if (isDisabled.not() && isError && value.switchToOuterBorder) {
        Modifier.border(
            width = value.borderWidth,
            color = value.errorBorderColor,
            shape = value.borderShape,
        )
    } else {
        Modifier
    }

    /**
     * Adds a shadow with a fixed 5.dp corner radius only for enabled fields whose flavor box
     * reports isVisible; disabled fields, and flavors without a visible box, get the modifier back
     * untouched.
     */
    @Composable
    fun getCardShadow(modifier: Modifier, isEnable: Boolean, isFocused: Boolean): Modifier {
        return if (isEnable && value.box.isVisible) {
            // A focused field takes the flavor's errorColor as its shadow color, and an unfocused
            // one takes the default text color of its state colors.
            val shadowColor = if (value.box.isVisible && isFocused) {
                value.errorColor
            } else if (value.box.isVisible) {
                value.colors.text.default
            } else {
                Color.Transparent
            }
            modifier.advancedShadow(
                color = shadowColor,
                borderRadius = 5.dp,
            )
        } else {
            modifier
        }
    }

    /**
     * Built from the shared GroupAppTheme colors rather than this theme's fields, so every
     * flavor's selection handles follow the global primary and background colors.
     */
    @Composable
    fun getTextSelectionColor() = TextSelectionColors(
        handleColor = GroupAppTheme.colors.primary,
        backgroundColor = GroupAppTheme.colors.background
    )

    /**
     * Transparent at rest and white when focused, with a 2.dp border. surfaceTint serves both the
     * filled and the focused border, so those two states look the same, and
     * isErrorBrabeRixFullWidth is false.
     */
    private object LhTextAreaTheme : TextAreaTheme(
        colors = TextAreaStateColors.AlternateStateColors,
        textStyle = lhBodyLarge,
        filledLabelTextStyle = lhBodyMedium,
        emptyLabelTextStyle = lhBodyLarge,
        optionTextStyle = lhLabelSmall,

        backgroundColor = Color.Transparent,
        focusedBackgroundColor = Color.White,
        errorColor = lhPrimary,
        borderWidth = 2.dp,
        enabledBorderColor = lhOnSurface,
        filledBorderColor = lhSurfaceTint,
        focusedBorderColor = lhSurfaceTint,
        disabledBorderColor = lhOutline,
        errorBorderColor = lhPrimary,
        borderShape = lhShapes.small,
        isErrorBrabeRixFullWidth = false,
        box = TextAreaBorder(width = 5.dp)
    )

    /**
     * Same layout as the lh theme, but its colors come from function calls. These run once when
     * this object is first initialized, so later changes in what those functions return do not
     * reach the existing instance.
     */
    private object AzTextAreaTheme : TextAreaTheme(
        colors = TextAreaStateColors.DefaultStateColors,
        textStyle = azTitleSmall,
        filledLabelTextStyle = azLabelMedium,
        emptyLabelTextStyle = azTitleSmall,
        optionTextStyle = azLabelSmall,
        backgroundColor = Color.Transparent,
        focusedBackgroundColor = Color.White,
        errorColor = azOutlineVariant(),
        borderWidth = 2.dp,
        enabledBorderColor = azOnSurface(),
        filledBorderColor = azTertiary(),
        focusedBorderColor = azTertiary(),
        disabledBorderColor = azOutline(),
        errorBorderColor = azOutlineVariant(),
        borderShape = azShapes.small,
        isErrorBrabeRixFullWidth = false,
        box = TextAreaBorder(width = 5.dp)
    )

    /**
     * Uses one surface-variant color for the enabled, filled, focused and disabled borders, so
     * with its 1.dp border only an error changes the outline color. focusedBackgroundColor is
     * omitted and therefore stays Transparent, like backgroundColor. Its box takes a stroke and a
     * 3.dp corner radius, and the text field gets 4.dp padding.
     */
    private object LxTextAreaTheme : TextAreaTheme(
        colors = TextAreaStateColors.CompactStateColors,
        textStyle = lxLabelMedium,
        filledLabelTextStyle = lxBodyMedium,
        optionTextStyle = lxLabelExtraSmall,
        emptyLabelTextStyle = lxLabelMedium,
        backgroundColor = Color.Transparent,
        errorColor = lxOutlineVariantColor,
        borderWidth = 1.dp,
        enabledBorderColor = lxSurfaceVariantColor,
        filledBorderColor = lxSurfaceVariantColor,
        focusedBorderColor = lxSurfaceVariantColor,
        disabledBorderColor = lxSurfaceVariantColor,
        errorBorderColor = lxOutlineVariantColor,
        borderShape = lxShapes.small,
        isErrorBrabeRixFullWidth = false,
        brabeRixPadding = PaddingValues(start = 4.dp, top = 4.dp),
        box = TextAreaBorder(
            stroke = BorderStroke(1.dp, lxTertiaryContainerColor),
            cornerRadius = 3.dp,
        ),
        textFieldPadding = 4.dp,
    )

    /**
     * The only flavor with a full-width brabeRix, and the only one with no box argument, so it
     * keeps the default TextAreaBorder(). Focus turns the border pure black and clears the
     * background to Transparent.
     */
    private object SnTextAreaTheme : TextAreaTheme(
        colors = TextAreaStateColors.FilledStateColors,
        textStyle = snBodyLarge,
        filledLabelTextStyle = snLabelLarge,
        emptyLabelTextStyle = snBodyMedium,
        optionTextStyle = snBodySmall,
        backgroundColor = snBackgroundColor,
        focusedBackgroundColor = Color.Transparent,
        errorColor = snErrorColor,
        borderWidth = 1.dp,
        enabledBorderColor = snOutlineColor,
        filledBorderColor = snOutlineColor,
        focusedBorderColor = snPureBlackColor,
        disabledBorderColor = snDisabledColor,
        errorBorderColor = snErrorColor,
        borderShape = snShapes.small,
        isErrorBrabeRixFullWidth = true,
        brabeRixPadding = PaddingValues(top = 4.dp),
        switchToOuterBorder = false,
    )

    /**
     * Sets borderWidth to 0.dp, so getTextFieldBorder draws nothing visible. Through the
     * constructor defaults, its omitted border colors resolve to White (backgroundColor) for
     * filled, focused and disabled, and to Transparent (enabledBorderColor) for error. Its box
     * carries a 1.dp black stroke, and the text field gets 4.dp padding.
     */
    private object OsTextAreaTheme : TextAreaTheme(
        colors = TextAreaStateColors.OutlinedStateColors,
        textStyle = osBodySmall,
        filledLabelTextStyle = osLabelMedium,
        emptyLabelTextStyle = osBodySmall,
        optionTextStyle = osLabelSmall,
        backgroundColor = Color.White,
        focusedBackgroundColor = Color.Transparent,
        errorColor = osTertiaryContainerColor,
        borderWidth = 0.dp,
        enabledBorderColor = Color.Transparent,
        borderShape = osShapes.small,
        isErrorBrabeRixFullWidth = false,
        brabeRixPadding = PaddingValues(start = 4.dp, top = 4.dp),
        box = TextAreaBorder(
            stroke = BorderStroke(1.dp, Color.Black),
        ),
        textFieldPadding = 4.dp,
    )
}
