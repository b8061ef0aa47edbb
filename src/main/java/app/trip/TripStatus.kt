/*
 * Lists four states a trip can be in regarding synchronization and cancellation.
 */
package app.trip

enum class TripStatus {
    NOT_YET_SYNCHRONIZED,
    AT_LEAST_ONCE_SYNCHRONIZED,
    TOO_OLD_TO_SYNCHRONIZE,
    CANCELLED
}
