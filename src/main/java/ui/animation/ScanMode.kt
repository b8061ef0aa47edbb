/*
 * Names two scan modes, CONTINUOUS and STOP, as an enum.
 */
package ui.animation

enum class ScanMode {
    CONTINUOUS,
    STOP
}
