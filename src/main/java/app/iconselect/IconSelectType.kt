package app.iconselect

/**
 * This enum class will handle the different types of the icon select element.
 */
enum class IconSelectType {
    /**
     * Each type selects the matching ColorState from the flavor's theme.
     */
    DEFAULT,
    SELECTED,
    ERROR
}
