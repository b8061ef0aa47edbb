package app.menu.ui

abstract class MenuItem2 {
    /**
     * Each key defaults to a fresh Object(), which equals only itself. Two items built separately
     * with the same text are therefore unequal, while copy() keeps the key.
     */
    open class BaseItem(
        open val text: String,
        open val category: CategoryType,
        open val key : Any,
        open val parent: MenuItem2?,
    ) : MenuItem2() {
        data class ExpandableItem(
            override val text: String,
            val leadingIcon: MenuItemIconModel?=null,
            val subItems: List<MenuItem2>,
            override val key : Any = Object(),
            override val category: CategoryType = DefaultMenuCategory.NONE,
            override val parent: MenuItem2? = null) : BaseItem(text, category, key, parent) {
            /**
             * The form the menu sections use: the title text is passed as titleResId and the
             * category as tripScope.
             */
            constructor(
                titleResId: String,
                leadingIcon: MenuItemIconModel? = null,
                subItems: List<MenuItem2>,
                key: Any = Object(),
                tripScope: CategoryType
            ) : this(titleResId, leadingIcon, subItems, key, tripScope, null)
        }

        data class NonExpandableItem(
            override val text: String,
            val leadingIcon: MenuItemIconModel?=null,
            val trailingIcon: MenuItemIconModel?=null,
            val showTrailingIcon: Boolean = false,
            override val key : Any = Object(),
            override val category: CategoryType = DefaultMenuCategory.NONE,
            override val parent: BaseItem? = null
        ): BaseItem(text, category, key, parent) {
            /**
             * The form the menu sections use: the title text is passed as titleResId and the
             * category as tripScope.
             */
            constructor(
                titleResId: String,
                leadingIcon: MenuItemIconModel? = null,
                trailingIcon: MenuItemIconModel? = null,
                showTrailingIcon: Boolean = false,
                key: Any = Object(),
                tripScope: CategoryType
            ) : this(titleResId, leadingIcon, trailingIcon, showTrailingIcon, key, tripScope, null)
        }

        /**
         * A sub item always uses DefaultMenuCategory.NONE; its category cannot be set.
         */
        data class SubItem(
            override val text: String,
            override val key : Any = Object(),
            override val parent: BaseItem? = null) : BaseItem(text, DefaultMenuCategory.NONE, key, parent) {
            /** The form the option lists use: the title and its string resource id as the key. */
            constructor(title: String, resId: Int) : this(text = title, key = resId, parent = null)
        }
    }

    /**
     * A header is plain data and has no key, category or parent.
     */
    data class Header(val title: String) : MenuItem2()
}
