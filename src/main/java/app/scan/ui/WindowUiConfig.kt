/*
 * Window settings a screen wants; both flags default to false.
 */
package app.scan.ui

data class WindowUiConfig(
    val fitsSystemWindows: Boolean = false,
    val isSystemBarsVisible: Boolean = false
)
