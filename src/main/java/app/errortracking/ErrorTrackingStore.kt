/*
 * Persists a single error-tracking record; load's nullable result allows for there being none.
 */
package app.errortracking

interface ErrorTrackingStore {
    fun load(): AkamaiErrorTrackingData?
    fun save(data: AkamaiErrorTrackingData)
}
