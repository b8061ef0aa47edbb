/*
 * Applies the UI theme's colours and text styles to Android views. The small helpers each do one
 * thing: set a text view's typeface, size and colour, fill a background with a flat colour, tint a
 * drawable or image, or swap a background for a rounded colour shape. The helpers for screen parts
 * combine them with fixed picks of theme colours and fonts. Each call overwrites what the view had
 * and nothing is kept between calls, so applying a theme again replaces the old look.
 */
package com.dorvomex.sdk.llprivate

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dorvomex.sdk.R

/*
 * How the SDK's screens take the colours and text styles of the UI theme (LLUITheme).
 */

internal fun applyLLUIThemeToTextView(font: LLUIFont, color: Int, textView: TextView) {
    // The family is looked up by name with normal style, so a bold or medium look has to come from
    // the family name itself.
    textView.typeface = Typeface.create(font.family, Typeface.NORMAL)
    // The size is in scale-independent pixels, so it follows the user's font-size setting.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.sizeSp)
    textView.setTextColor(color)
}

internal fun applyLLUIThemeToViewBackgroundColor(color: Int, view: View) {
    view.setBackgroundColor(color)
}

/** Tints the view's own background (keeping its shape); a view without one gets the plain colour. */
internal fun applyLLUIThemeToViewBackgroundColorFilter(color: Int, view: View) {
    val background = view.background
    if (background != null) {
        // mutate() gives this view its own drawable state, so the tint doesn't spread to other
        // views loaded from the same resource.
        applyLLUIThemeToDrawable(color, background.mutate())
    } else {
        view.setBackgroundColor(color)
    }
}

internal fun applyLLUIThemeToDrawable(color: Int, drawable: Drawable) {
    // SRC_IN keeps the drawable's alpha, which is its shape, and paints every visible pixel in the
    // colour.
    drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

internal fun applyLLUIThemeToImageView(color: Int, imageView: ImageView) {
    imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

internal fun applyLLUIThemeToRoundedView(color: Int, view: View) {
    // A new shape replaces the view's background on each call; the corner radius is the dimension
    // resource converted to pixels.
    val background = GradientDrawable()
    background.cornerRadius = view.resources.getDimension(R.dimen.ll_corner_radius)
    background.setColor(color)
    view.background = background
}

internal fun applyLLUIThemeToBottomSheetTopRim(
    llUITheme: LLUITheme,
    llBottomSheetHeaderTopRimBackgroundDropShadow: View,
    llBottomSheetHeaderTopRimBackground: View,
    llBottomSheetHeaderSelectorCloseControl: ImageView,
) {
    // The drop-shadow strip gets a flat widget colour, while the rim above it is rounded in the
    // global background colour.
    applyLLUIThemeToViewBackgroundColor(llUITheme.widgetBackground, llBottomSheetHeaderTopRimBackgroundDropShadow)
    applyLLUIThemeToRoundedView(llUITheme.globalBackground, llBottomSheetHeaderTopRimBackground)
    applyLLUIThemeToImageView(llUITheme.widgetIcons, llBottomSheetHeaderSelectorCloseControl)
}

internal fun applyLLUIThemeToSearchResultSectionHeader(
    llUITheme: LLUITheme,
    topDivider: View,
    background: View,
    textView: TextView,
    bottomDivider: View
) {
    applyLLUIThemeToViewBackgroundColor(llUITheme.widgetBackground, topDivider)
    applyLLUIThemeToViewBackgroundColor(llUITheme.globalBackground, background)
    applyLLUIThemeToTextView(llUITheme.h3Regular, llUITheme.widgetText, textView)
    applyLLUIThemeToViewBackgroundColor(llUITheme.widgetBackground, bottomDivider)
}

/** The get-directions button in the primary button colours; a disabled one in the widget colours. */
internal fun applyLLUIThemeToNavigationGetDirectionsButton(llUITheme: LLUITheme, button: Button, isEnabled: Boolean) {
    // The enabled flag is set before the colours, so the button's look always matches whether it
    // takes taps.
    button.isEnabled = isEnabled
    if (isEnabled) {
        applyLLUIThemeToRoundedView(llUITheme.globalPrimaryButton, button)
        applyLLUIThemeToTextView(llUITheme.h2Medium, llUITheme.globalPrimaryButtonText, button)
    } else {
        applyLLUIThemeToRoundedView(llUITheme.widgetBackground, button)
        applyLLUIThemeToTextView(llUITheme.h2Medium, llUITheme.widgetText, button)
    }
}

internal fun applyLLUIThemeToLevelStatus(llUITheme: LLUITheme, llLevelStatus: View, llLevelStatusTextView: TextView) {
    applyLLUIThemeToRoundedView(llUITheme.globalBackground, llLevelStatus)
    applyLLUIThemeToTextView(llUITheme.h3Regular, llUITheme.globalPrimaryText, llLevelStatusTextView)
}
