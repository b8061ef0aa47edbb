/*
 * Binds ShortcutDestinationFactoryImpl and CheckInShortcutFactoryImpl to their interfaces by
 * returning the given instances unchanged.
 */
package app.shortcut

internal class ShortcutModule {
    fun provideShortcutDestinationFactory(shortcutDestinationFactoryImpl: ShortcutDestinationFactoryImpl): DestinationFactory = shortcutDestinationFactoryImpl
    fun provideCheckInShortcutFactory(checkInShortcutFactoryImpl: CheckInShortcutFactoryImpl): CheckInShortcutFactory = checkInShortcutFactoryImpl
}
