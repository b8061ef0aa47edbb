/*
 * Contract for anything that synchronously supplies a list of shortcuts.
 */
package app.shortcut

interface ShortcutSource {
    fun getShortcuts(): List<ShortcutData>
}
