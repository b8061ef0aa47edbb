package markup

/** A text with one part marked bold as `<b>...</b>`. */
object BoldMarkup {
    private const val OPEN = "<b>"
    private const val CLOSE = "</b>"

    /** The text without its bold marks. */
    fun textOf(text: String): String = text.replace(OPEN, "").replace(CLOSE, "")

    /**
     * Where the bold part lies in [textOf]'s text, as the annotated text's ranges read it (first
     * index, then the end, exclusive: String.indexRange's form); the empty range 0..0 when the
     * text marks none.
     */
    fun boldPartOf(text: String): IntRange {
        val start = text.indexOf(OPEN)
        val end = text.indexOf(CLOSE, start + 1)
        return if (start < 0 || end < 0) IntRange(0, 0) else IntRange(start, end - OPEN.length)
    }
}
