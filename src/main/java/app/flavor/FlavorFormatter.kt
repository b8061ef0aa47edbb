/*
 * Declares one operation that maps a flavor string to a formatted string.
 */
package app.flavor

interface FlavorFormatter {

    fun formatFlavor(flavor: String): String
}
