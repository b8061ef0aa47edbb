/*
 * Sealed, so every teaser kind must live in this package and module, and a when over TeaserItem
 * can be exhaustive.
 */
package ui.tachometer

sealed interface TeaserItem
