/*
 * Defines the closed set of segment kinds that AnnotatedText renders in list order: plain text,
 * bold text with optional sub-ranges, and drawable icons, each of which can be highlighted.
 */
package app.compose.annotatedtext

import androidx.annotation.DrawableRes

public sealed class AnnotatedSegment {
    public data class Standard(public val text: String, public val isHighlighted: Boolean) : AnnotatedSegment()
    public data class Bold(public val text: String, public val ranges: List<IntRange>? = null, public val isHighlighted: Boolean = false) : AnnotatedSegment()
    public data class InlineIcon(@DrawableRes public val iconResId: Int, public val contentDescription: String, public val isHighlighted: Boolean = false) : AnnotatedSegment()
}
