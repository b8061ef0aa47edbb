/*
 * Renders text in a typography picked by two inputs: a CopyTextType kind and the flavor string
 * held by GroupAppTheme. AnnotatedCopyText and both CopyText overloads end in copyTextStyle. That
 * function dispatches on the flavor to one of five private tables, and each table maps the nine
 * kinds to a TextStyle from a different theme. The resource overload resolves its string and
 * passes it to the String overload, which may uppercase it before drawing. A flavor outside the
 * five known codes makes every entry point throw.
 */
package ui.compose.text

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.annotatedtext.AnnotatedSegment
import app.compose.annotatedtext.AnnotatedText
import app.flight.theme.bodyLarge
import app.flight.theme.bodyMedium
import app.flight.theme.bodySmall
import app.flight.theme.displaySmall
import app.flight.theme.headlineLarge
import app.flight.theme.headlineMedium
import app.flight.theme.labelMedium
import app.flight.theme.labelSmall
import app.flight.theme.titleSmall
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import ui.compose.text.CopyTextType.CopyTextTypeBase

/**
 * Draws segmented text in which highlighted segments get their own colour but keep the same type's
 * font metrics.
 */
@Composable
fun AnnotatedCopyText(
    annotatedText: List<AnnotatedSegment>,
    type: CopyTextType,
    modifier: Modifier = Modifier,
    color: Color = GroupAppTheme.colors.text,
    secondaryColor: Color = GroupAppTheme.colors.text,
    textAlign: TextAlign? = null
) {
    // The style is looked up twice because only the colour differs between plain and highlighted
    // segments; this keeps both in one typographic scale.
    val style = copyTextStyle(type).copy(color = color)
    val secondaryStyle = copyTextStyle(type).copy(color = secondaryColor)

    AnnotatedText(
        modifier = modifier,
        annotatedText = annotatedText,
        textAlign = textAlign,
        style = style,
        highlightStyle = secondaryStyle,
    )
}

/**
 * Resolves the string resource and delegates to the String overload; no wrap callback is
 * forwarded, so that overload's no-op default applies.
 */
@Composable
fun CopyText(
    @StringRes stringId: Int,
    type: CopyTextType,
    modifier: Modifier = Modifier,
    color: Color = GroupAppTheme.colors.text,
    textAlign: TextAlign? = null,
) {
    val text = stringResource(stringId)
    CopyText(text, type, modifier, color, textAlign)
}

@Composable
fun CopyText(
    text: String,
    type: CopyTextType,
    modifier: Modifier = Modifier,
    color: Color = GroupAppTheme.colors.text,
    textAlign: TextAlign? = null,
    onLongClick: (Boolean) -> Unit = {},
) {
    // Only the "sn" flavor combined with LhCopyTextType is uppercased, so "Boarding" becomes
    // "BOARDING" there and stays unchanged everywhere else.
    val newText =
        if (isUpperCaseText(type)) text.uppercase() else text
    val style = copyTextStyle(type)

    Text(
        text = newText,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        // Reports true once the text wraps onto more than one line
        onTextLayout = remember(onLongClick) {
            { textLayoutResult: TextLayoutResult ->
                if (textLayoutResult.lineCount > 1) onLongClick(true)
            }
        },
        style = style,
    )
}

/**
 * Table for the "az" flavor, built from the unqualified styles imported from app.flight.theme.
 */
@Composable
private fun azCopyTextStyle(type: CopyTextType) =
    when (type) {
        CopyTextTypeBase.AzCopyTextType -> bodyLarge

        CopyTextTypeBase.LhCopyTextType -> headlineMedium

        CopyTextTypeBase.LxCopyTextType -> headlineLarge

        CopyTextTypeBase.OsCopyTextType -> displaySmall

        MediumCopyTextType -> bodySmall
        LargeCopyTextType -> bodyMedium
        SmallCopyTextType -> titleSmall
        ExtraSmallCopyTextType -> labelSmall
        FallbackCopyTextType -> labelMedium
    }

@Composable
private fun copyTextStyle(type: CopyTextType): TextStyle {
    // Flavor first, then kind: for example, "lx" with MediumCopyTextType resolves through
    // lxCopyTextStyle to app.theme3.labelMedium. An unknown flavor throws
    // UnsupportedFlavorException during composition instead of falling back to a default style.
    return when (GroupAppTheme.flavor) {
        "az" -> azCopyTextStyle(type)
        "lh" -> lhCopyTextStyle(type)
        "lx" -> lxCopyTextStyle(type)
        "os" -> osCopyTextStyle(type)
        "sn" -> snCopyTextStyle(type)
        else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
    }
}

/**
 * Must be called from a composable because it reads GroupAppTheme.flavor, the same value
 * copyTextStyle branches on.
 */
@Composable
private fun isUpperCaseText(type: CopyTextType): Boolean {
    return type == CopyTextTypeBase.LhCopyTextType && GroupAppTheme.flavor == "sn"
}

/**
 * Table for the "lh" flavor; its kind-to-style pairing matches the "az" and "sn" tables, taken
 * from lhtheme.
 */
@Composable
private fun lhCopyTextStyle(type: CopyTextType) =
    when (type) {
        CopyTextTypeBase.AzCopyTextType -> lhtheme.bodyLarge

        CopyTextTypeBase.LhCopyTextType -> lhtheme.headlineMedium

        CopyTextTypeBase.LxCopyTextType -> lhtheme.headlineLarge

        CopyTextTypeBase.OsCopyTextType -> lhtheme.displaySmall

        MediumCopyTextType -> lhtheme.bodySmall
        LargeCopyTextType -> lhtheme.bodyMedium
        SmallCopyTextType -> lhtheme.titleSmall
        ExtraSmallCopyTextType -> lhtheme.labelSmall
        FallbackCopyTextType -> lhtheme.labelMedium
    }

/**
 * Table for the "lx" flavor, which pairs kinds with different slots from the other tables, e.g.
 * AzCopyTextType with titleLarge and LargeCopyTextType with labelSmall.
 */
@Composable
private fun lxCopyTextStyle(type: CopyTextType) =
    when (type) {
        CopyTextTypeBase.AzCopyTextType -> app.theme3.titleLarge

        CopyTextTypeBase.LhCopyTextType -> app.theme3.headlineLarge

        CopyTextTypeBase.LxCopyTextType -> app.theme3.displaySmall

        CopyTextTypeBase.OsCopyTextType -> app.theme3.displayMedium

        MediumCopyTextType -> app.theme3.labelMedium
        LargeCopyTextType -> app.theme3.labelSmall
        SmallCopyTextType -> app.theme3.titleMedium
        // labelExtraSmall appears only in this table.
        ExtraSmallCopyTextType -> app.theme3.labelExtraSmall
        FallbackCopyTextType -> app.theme3.bodyMedium
    }

/**
 * Table for the "os" flavor, reading app.theme5.Typography.
 */
@Composable
private fun osCopyTextStyle(type: CopyTextType) =
    when (type) {
        CopyTextTypeBase.AzCopyTextType -> app.theme5.Typography.titleMedium

        CopyTextTypeBase.LhCopyTextType -> app.theme5.Typography.headlineMedium

        CopyTextTypeBase.LxCopyTextType -> app.theme5.Typography.headlineLarge

        CopyTextTypeBase.OsCopyTextType -> app.theme5.Typography.displayMedium

        MediumCopyTextType -> app.theme5.Typography.bodySmall
        LargeCopyTextType -> app.theme5.Typography.titleSmall
        SmallCopyTextType -> app.theme5.Typography.bodyMedium
        ExtraSmallCopyTextType -> app.theme5.Typography.labelSmall
        FallbackCopyTextType -> app.theme5.Typography.labelMedium
    }

/**
 * Table for the "sn" flavor, the only one whose LhCopyTextType text is also uppercased by
 * isUpperCaseText.
 */
@Composable
private fun snCopyTextStyle(type: CopyTextType) =
    when (type) {
        CopyTextTypeBase.AzCopyTextType -> app.theme.AppTypography.bodyLarge

        CopyTextTypeBase.LhCopyTextType -> app.theme.AppTypography.headlineMedium

        CopyTextTypeBase.LxCopyTextType -> app.theme.AppTypography.headlineLarge

        CopyTextTypeBase.OsCopyTextType -> app.theme.AppTypography.displaySmall

        MediumCopyTextType -> app.theme.AppTypography.bodySmall
        LargeCopyTextType -> app.theme.AppTypography.bodyMedium
        SmallCopyTextType -> app.theme.AppTypography.titleSmall
        ExtraSmallCopyTextType -> app.theme.AppTypography.labelSmall
        FallbackCopyTextType -> app.theme.AppTypography.labelMedium
    }
