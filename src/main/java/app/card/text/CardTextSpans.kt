/*
 * Gives the card text builders several append names on SpannableStringBuilder. Each one passes its
 * arguments unchanged to one span function and returns what that function returns.
 */
package app.card.text

import android.text.SpannableStringBuilder
import app.textlink.spans.RoundedBackgroundSpan
import app.textlink.spans.TextAppearanceSpanFactory
import app.textlink.spans.appendPlainStyledText
import app.textlink.spans.appendRoundedBackground
import app.textlink.spans.appendStyledText

/** The card text builders' appends, done by the span functions of app.textlink.spans. */
internal fun SpannableStringBuilder.appendStyledValue(text: String, appearanceFactory: TextAppearanceSpanFactory) =
    appendStyledText(text, appearanceFactory)

/**
 * Reaches the same appendStyledText as appendStyledValue, so both give the same spans for the same
 * text and factory.
 */
internal fun SpannableStringBuilder.appendStyledBlock(text: String, appearanceFactory: TextAppearanceSpanFactory) =
    appendStyledText(text, appearanceFactory)

internal fun SpannableStringBuilder.appendTextBlock(text: String, appearanceFactory: TextAppearanceSpanFactory) =
    appendStyledText(text, appearanceFactory)

/**
 * Uses appendPlainStyledText instead of appendStyledText.
 */
internal fun SpannableStringBuilder.appendPlainValue(text: String, appearanceFactory: TextAppearanceSpanFactory) =
    appendPlainStyledText(text, appearanceFactory)

/**
 * The only append here that also takes a background span, which it passes on with the text and the
 * appearance factory.
 */
internal fun SpannableStringBuilder.appendHighlightedText(
    text: String,
    appearanceFactory: TextAppearanceSpanFactory,
    backgroundSpan: RoundedBackgroundSpan,
) = appendRoundedBackground(text, appearanceFactory, backgroundSpan)
