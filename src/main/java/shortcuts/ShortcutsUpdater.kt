package shortcuts

/**
 * Republishes the app's dynamic shortcuts from the current trips and boarding passes
 * (implemented by app.shortcut.DynamicShortcutsUpdater). Each call replaces a publication still
 * under way.
 */
interface ShortcutsUpdater {
    /** Publishes the shortcuts at once. */
    fun updateShortcuts()

    /** Publishes the shortcuts through the delayed update (after the stored data is cleared). */
    fun clearShortcuts()

    /** Brings the shortcuts up to date with the data just changed: publishes them at once. */
    fun update() = updateShortcuts()
}
