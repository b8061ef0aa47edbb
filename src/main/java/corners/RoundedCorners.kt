package corners

/** Which corners of a text input's outline are rounded; the order is that of the rounded_corners attribute's values. */
enum class RoundedCorners {
    NONE,
    TOP,
    BOTTOM,
    ALL,
}
