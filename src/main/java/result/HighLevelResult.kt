package result

/**
 * The overall verdict of an ID-verification journey step (the "HighLevelResult" text of the
 * entry server's answer). UNDEFINED until a step's text names a known verdict.
 */
enum class HighLevelResult {
    PASSED,
    REFER,
    EXPIRED,
    NOT_SUPPORTED,
    UNDEFINED;

    companion object {
        /** The verdict the text names (case and separators ignored), or null for an unknown text. */
        fun parse(text: String): HighLevelResult? {
            val key = text.filter(Char::isLetter)
            return entries.firstOrNull { it.name.filter(Char::isLetter).equals(key, ignoreCase = true) }
        }
    }
}
