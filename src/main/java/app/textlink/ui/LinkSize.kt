package app.textlink.ui

/**
 * Each entry maps to one theme class per flavor family.
 */
enum class LinkSize {
    M,
    S,
    XS,
    ;

    companion object {
        /** The medium link, under its long name. */
        val Medium: LinkSize get() = M
    }
}
