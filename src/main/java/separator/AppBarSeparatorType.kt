package separator

/**
 * When the app bar's bottom separator shows: only once the bar is collapsed, or always. The
 * layout attribute indexes these in declaration order.
 */
enum class AppBarSeparatorType {
    ON_COLLAPSED, ALWAYS
}
