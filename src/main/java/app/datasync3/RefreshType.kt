/*
 * HARD maps to requestHardSync and SOFT to requestSoftSync.
 */
package app.datasync3

enum class RefreshType {
    HARD, SOFT
}
