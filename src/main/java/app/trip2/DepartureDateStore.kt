/*
 * Suspending load and save of a date string for each suffix; loading may return null.
 */
package app.trip2

interface DepartureDateStore {
    suspend fun loadDate(suffix: String): String?
    suspend fun saveDate(suffix: String, date: String)
}
