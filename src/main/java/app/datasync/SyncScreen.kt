/*
 * Keys dismissal times and notification handling by screen; GLOBAL is the only value.
 */
package app.datasync

enum class SyncScreen {
    GLOBAL
}
