/*
 * Selects which persisted sync date a SyncStatePersister call reads or writes.
 */
package app.sync

enum class SyncType {
    BOOKING,
    BOARDING_PASS,
    PROFILE,
    ONBOARD_MENU
}
