/*
 * Either a status with its best-time text, or no status at all; the formatter prints a status line
 * only for the first.
 */
package app.draralio

sealed class StatusDescriptionModel {
    data class KnownStatusDescriptionModel(
        val status: String,
        val bestTime: String
    ) : StatusDescriptionModel() {

        override fun toString(): String = "StatusDescriptionModel(status=$status, bestTime=$bestTime)"
    }

    object NoStatusDescriptionModel : StatusDescriptionModel()
}
