package app.textlink.ui

/**
 * Each entry maps to one theme class per flavor family.
 */
enum class LinkSize {
    M,
    S,
    XS,
}
