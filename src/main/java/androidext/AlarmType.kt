/*
 * Two values: whether alarms are scheduled exactly or only inexactly.
 */
package androidext

enum class AlarmType {
    EXACT,
    INEXACT
}
