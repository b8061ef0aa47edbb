/*
 * Stores CheckInMethod lists as comma-joined enum names and parses them back; null or empty text
 * gives an empty list.
 */
package app.bound2

import quabevel.CheckInMethod

class IrregOptionsMapper() {

    fun parseIrregOptions(irregOptionsDB: String?): List<CheckInMethod> {
        return if (irregOptionsDB.isNullOrEmpty()) {
            emptyList()
        } else {
            irregOptionsDB.split(",").map { CheckInMethod.valueOf(it) }
        }
    }

    fun toIrregOptionsString(irregOptions: List<CheckInMethod>): String {
        return irregOptions.joinToString(",") { it.name }
    }

}
