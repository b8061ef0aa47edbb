package app.scanner

/**
 * Singleton object containing predefined document checks.
 */
object DocumentCheck {

    /**
     * Represents a document check entry.
     *
     * @property priority Numeric priority of the check.
     * @property errorKey Identifier key for the check.
     */
    class CheckEntry(val priority: Int, val errorKey: String)

    /**
     * Check ensuring the full document is within the view.
     */
    val fullDocumentInViewCheck = CheckEntry(
        0,
        "FullDocumentInViewCheck"
    )

    /**
     * Check ensuring the document has sufficient resolution.
     */
    val lowResolutionCheck = CheckEntry(
        1,
        "LowResolutionCheck"
    )

    /**
     * Check ensuring the document is not blurry.
     */
    val blurCheck = CheckEntry(
        2,
        "BlurCheck"
    )

    /**
     * Check ensuring there is no glare on the document.
     */
    val glareCheck = CheckEntry(
        3,
        "GlareCheck"
    )

    /**
     * Returns the corresponding [CheckEntry] for a given error key.
     *
     * @param errorKey The key representing the check.
     * @return The matching [CheckEntry].
     * @throws Exception if the key is unknown.
     */
    fun fromKey(errorKey: String): CheckEntry {
        /**
         * Keys must match the errorKey strings exactly, case included; any other value throws a
         * plain Exception, so callers cannot catch a narrower type such as
         * IllegalArgumentException. Each key always returns the same shared instance, with
         * priorities 0 to 3.
         */
        return when (errorKey) {
            "FullDocumentInViewCheck" -> fullDocumentInViewCheck
            "LowResolutionCheck" -> lowResolutionCheck
            "BlurCheck" -> blurCheck
            "GlareCheck" -> glareCheck
            else -> throw Exception("Unexpected Error")
        }
    }
}
