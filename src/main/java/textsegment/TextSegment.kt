package textsegment

/** A piece of text for annotated copy text, with the parts to draw differently. */
sealed interface TextSegment {
    val text: String

    /**
     * [text] with the character ranges [boldRanges] set in bold; where [highlighted], those ranges
     * also take the highlight colour.
     */
    data class BoldSegment(
        override val text: String,
        val boldRanges: List<IntRange>,
        val highlighted: Boolean = false,
    ) : TextSegment

    data class PlainSegment(override val text: String) : TextSegment
}
