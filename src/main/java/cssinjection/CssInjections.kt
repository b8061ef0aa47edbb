package cssinjection

/** The script that injects a page's style rules, empty for a page without rules. */
fun interface CssInjections {
    fun scriptFor(url: String): String
}
