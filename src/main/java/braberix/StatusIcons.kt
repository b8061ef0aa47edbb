/*
 * Maps every Status to an optional drawable id; null, the default, means no icon.
 */
package braberix

internal open class StatusIcons(
    neutral: Int? = null,
    error: Int? = null,
    success: Int? = null,
) {
    val icons = mapOf(
        Status.NEUTRAL to neutral,
        Status.ERROR to error,
        Status.SUCCESS to success,
    )
}
