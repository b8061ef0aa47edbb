/*
 * Models the pieces of a screen as a closed set of variants: leaves such as text links, images,
 * badges, spacers and dividers, and composites (row, column, card) that nest further items. Every
 * variant answers isEmpty. Leaves default to false, list-backed items check their list, and
 * composites are empty only when all children are, so the check recurses through nested items.
 */
package app.valrerex

sealed interface UiItem {
    /**
     * Leaf items count as content by default, even when their strings are blank.
     */
    val isEmpty: Boolean
        get() = false

    data class Grid(
        val columns: String,
        val items: List<BoxLink>
    ) : UiItem {
        override val isEmpty: Boolean
            get() = items.isEmpty()
    }

    data class BadgeItem(val text: String, val variant: BadgeVariant) : UiItem {

        enum class BadgeVariant(val key: String) {
            INFO("INFO");

            companion object {
                // Unknown keys fall back to INFO
                fun fromKey(key: String): BadgeVariant =
                    entries.firstOrNull { it.key == key } ?: INFO
            }
        }
    }

    data class ImageItem(val url: String, val contentDescription: String?) : UiItem {

    }

    data class SpacerItem(val size: SpacerSize) : UiItem {

        /**
         * key holds the text form, while S, M and L are only the Kotlin names, so parse with
         * fromKey; valueOf("SMALL") would throw.
         */
        enum class SpacerSize(val key: String) {
            S("SMALL"),
            M("MEDIUM"),
            L("LARGE");

            companion object {
                // Unknown keys fall back to M
                fun fromKey(key: String): SpacerSize =
                    entries.firstOrNull { it.key == key } ?: M
            }
        }
    }

    data object Divider : UiItem

    data class TextLink(val text: String, val action: MideNexAction?) : UiItem

    data class RowCompositeItem(val items: List<UiItem>) : UiItem {
        /**
         * all on an empty list is true, so a row with no children counts as empty; the same holds
         * for columns and cards.
         */
        override val isEmpty: Boolean
            get() = items.all { it.isEmpty }

    }

    data class ColumnCompositeItem(val items: List<UiItem>) : UiItem {
        override val isEmpty: Boolean
            get() = items.all { it.isEmpty }
    }

    data class CardCompositeItem(val headerItems: List<UiItem>, val contentItems: List<UiItem>) :
        UiItem {
        /**
         * A card is empty only if both lists are empty in this sense; one non-empty header item is
         * enough to keep it.
         */
        override val isEmpty: Boolean
            get() = headerItems.all { it.isEmpty } && contentItems.all { it.isEmpty }
    }

    data class MenuTextLinks(val items: List<TextLink> = emptyList()) : UiItem {
        override val isEmpty: Boolean get() = items.isEmpty()
    }

    data class MenuList(val items: List<MenuEntry> = emptyList()) : UiItem {

        /**
         * Entries are either items with a remote icon and an optional action, or items with a
         * resource icon and no action.
         */
        sealed interface MenuEntry

        data class MenuItem(val text: String, val iconUrl: String, val action: MideNexAction?) : MenuEntry

        data class MenuItemRes(val text: String, val iconId: Int) : MenuEntry

        override val isEmpty: Boolean get() = items.isEmpty()
    }

    /**
     * Tapping the box and closing it use separate actions, and either may be null.
     */
    data class OfferBox(
        val title: String,
        val description: String,
        val textLink: String,
        val imageUrl: String,
        val imageVariant: IconKind,
        val action: MideNexAction?,
        val closeAction: MideNexAction?
    ) : UiItem
}
