/*
 * Extension functions that build styled text in a SpannableStringBuilder by recording the
 * builder's length, appending a piece, and spanning from that recorded length to the new length.
 * Text styles come from TextAppearanceSpanFactory.createSpan with a style id, and
 * RoundedBackgroundSpan and drawable spans are attached over appended characters. The bold helpers
 * strip the *...* delimiters with BOLD_PATTERN and shift each match's raw offset to its place in
 * the cleaned text before spanning it. Every offset is relative to the length at entry, so the
 * helpers can be chained on one builder.
 */
package app.textlink.spans

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.LineHeightSpan
import app.res.AppVersion
import app.logging.Logger

fun SpannableStringBuilder.appendStyledText(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    styleId: Int = AppVersion.BASE_STYLE,
) {
    val textSpan = textAppearanceSpanFactory.createSpan(styleId)
    // The start is taken before appending so the span covers exactly the new text.
    // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended later at the end out of this style.
    val start = length
    append(text)
    setSpan(textSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendNewline(textAppearanceSpanFactory: TextAppearanceSpanFactory) {
    val newline = textAppearanceSpanFactory.createSpan(AppVersion.NEWLINE_STYLE)
    val start = length
    append("\n")
    setSpan(newline, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendPair(
    pair: Pair<String, String>,
    appearanceFactory: TextAppearanceSpanFactory,
) {
    appendStyledText(pair.first, appearanceFactory)
    // A blank first value gets no separating space, so the result is just the second text. For
    // ("a", "b") the result is "a b": "a" in the base style, the space unspanned and "b" in the
    // default style.
    if (pair.first.isNotBlank()) {
        appendSpace()
    }
    appendPlainStyledText(pair.second, appearanceFactory)
}

fun SpannableStringBuilder.appendSpace() {
    append(" ")
}

/**
 * The span covers everything present now, and SPAN_INCLUSIVE_INCLUSIVE also lets it grow over text
 * appended afterwards.
 */
fun SpannableStringBuilder.applyLineHeight(lineHeight: Int) {
    setSpan(
        LineHeightSpan.Standard(lineHeight),
        0,
        length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE,
    )
}

fun SpannableStringBuilder.appendPlainStyledText(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    styleId: Int = AppVersion.DEFAULT_STYLE,
) {
    val textSpan = textAppearanceSpanFactory.createSpan(styleId)
    val start = length
    append(text)
    setSpan(textSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendRoundedBackground(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    roundedBackgroundSpan: RoundedBackgroundSpan,
    styleId: Int = AppVersion.DEFAULT_STYLE,
) {
    // Both start and textStart equal the length before the append, so the background and
    // appearance spans cover the same range. A builder holds one range per span object, so passing
    // the same RoundedBackgroundSpan to a second call moves it to the new text.
    val start = length
    val textAppearanceSpan = textAppearanceSpanFactory.createSpan(styleId)

    // Append the text and apply the TextAppearanceSpan
    val textStart = length
    append(text)
    setSpan(textAppearanceSpan, textStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Apply the RoundedBackgroundSpan
    setSpan(roundedBackgroundSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendDrawable(drawableSpan : DynamicDrawableSpan) {
    // The space is a one-character placeholder that the drawable span replaces when drawn.
    append(" ")
    setSpan(drawableSpan, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

// Append the text with the first part marked by * * in bold formatting
fun SpannableStringBuilder.appendWithBoldFirstMatch(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    styleId: Int = AppVersion.BASE_STYLE,
    boldStyleId: Int = AppVersion.DEFAULT_STYLE,
) {
    // Only text before the first pair is unchanged by the cleanup, so the match's raw start is
    // also its start in mainText. For "Pay *now* today" the match starts at 4, mainText is "Pay
    // now today" and 4..7 is bolded after adding start.
    val firstMatch = BOLD_PATTERN.find(text)
    val boldSubstring = firstMatch?.groupValues?.getOrNull(1)
    val mainText = BOLD_PATTERN.replaceFirst(text, "$1")

    val start = length
    appendStyledText(mainText, textAppearanceSpanFactory, styleId)

    if (boldSubstring != null) {
        val boldStart = firstMatch?.range?.first ?: -1
        if (boldStart != -1) {
            val boldSpan = textAppearanceSpanFactory.createSpan(boldStyleId)
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the bold from spreading over text inserted at its
            // edges.
            setSpan(
                boldSpan,
                start + boldStart,
                start + boldStart + boldSubstring.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}

// Append the text with all parts marked by * * in bold formatting
fun SpannableStringBuilder.appendWithBoldMatches(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    styleId: Int = AppVersion.BASE_STYLE,
    boldStyleId: Int = AppVersion.DEFAULT_STYLE,
) {
    val start = length
    // Stores start and end indices of all matched bold sections
    val matchedRanges = mutableListOf<Pair<Int, Int>>()
    var lastEnd = 0
    var tempMainText = text

    // Example: "*a* b *c*" becomes "a b *c*" with range 0..1, then "a b c" with range 4..5.
    // Each earlier match removed two delimiters, so a repeated word keeps its own occurrence.
    BOLD_PATTERN.findAll(text).forEachIndexed { index, matchResult ->
        try {
            // Remove the next pair of delimiters (* *)
            tempMainText = BOLD_PATTERN.replaceFirst(tempMainText, "$1")

            // Get the actual text to be bolded (without * *)
            val boldSubstring = matchResult.groupValues.getOrNull(1) ?: ""

            // Find the start index in the cleaned-up string
            val boldStart = matchResult.range.first - 2 * index
            val boldEnd = boldStart + boldSubstring.length
            lastEnd = boldEnd

            // Ranges are in cleaned-text coordinates and are offset by start only after the
            // cleaned text has been appended.
            matchedRanges.add(Pair(boldStart, boldEnd))
        } catch (e: RuntimeException) {
            // A failing match is logged and gets no range, while the remaining matches are still
            // processed.
            Logger.d("Error when trying to apply bold substring: $e")
        }
    }

    // Append the clean text
    appendStyledText(tempMainText, textAppearanceSpanFactory, styleId)

    // Apply bold spans to the correct ranges
    matchedRanges.forEach { (boldStart, boldEnd) ->
        if (boldStart != -1) {
            // Each range needs its own span instance because one span object can hold only one
            // range.
            val boldSpan = textAppearanceSpanFactory.createSpan(boldStyleId)
            setSpan(
                boldSpan,
                start + boldStart,
                start + boldEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}

fun SpannableStringBuilder.appendAllBoldMatches(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    textStyleId: Int,
    boldTextStyleId: Int,
) {
    val boldMatches =
        BOLD_PATTERN
            .findAll(text)
            .toList()

    // Removing every delimiter pair at once gives the same cleaned text as the step-by-step
    // removal in appendWithBoldMatches.
    val mainText = BOLD_PATTERN.replace(text, "$1")

    val mainTextSpan = textAppearanceSpanFactory.createSpan(textStyleId)
    val start = length
    append(mainText)
    setSpan(mainTextSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Each earlier match removed two delimiters, so a repeated word keeps its own occurrence.
    boldMatches.forEachIndexed { index, match ->
        val substring = match.groupValues[1]
        // For "*x* and *x*" the matches start at 0 and 8 and the cleaned text is "x and x". That
        // gives 0..1 and 8 - 2 = 6..7.
        val boldStart = match.range.first - 2 * index
        if (boldStart != -1) {
            val boldSpan = textAppearanceSpanFactory.createSpan(boldTextStyleId)
            setSpan(
                boldSpan,
                start + boldStart,
                start + boldStart + substring.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}

/**
 * The lazy (.+?) ends each match at the next '*', so "*a* and *b*" yields two matches instead of
 * one. "**" never matches because at least one character is required, and '.' skips line breaks,
 * so a pair split across lines is left as is.
 */
private val BOLD_PATTERN = "\\*(.+?)\\*".toRegex()
