/*
 * Renders two optional values as one "LA:… | TA:…" line, writing null as "none" and an empty
 * string as "empty" so the two cases stay distinguishable.
 */
package app.livenotification

class DataDiscrepancyFormatter {
    private fun describeValue(value: String?): String =
        when {
            value == null -> "none"
            value == "" -> "empty"
            else -> value
        }

    fun formatDiscrepancy(
        la: String?,
        ta: String?,
    ): String {
        val laDescription = describeValue(la)
        val taDescription = describeValue(ta)
        return "LA:$laDescription | TA:$taDescription"
    }
}
