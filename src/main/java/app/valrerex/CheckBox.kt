/*
 * Checkbox group UI item: an id, enabled and required flags, an orientation, an optional title and
 * description, and items that each carry a value and a selection state.
 */
package app.valrerex

data class CheckBox(
        val id: String,
        val isEnabled: Boolean,
        val isRequired: Boolean,
        val orientation: CheckBoxOrientation,
        val title: String?,
        val description: String?,
        val items: List<Item>
) : UiItem {
    enum class CheckBoxOrientation { VERTICAL, HORIZONTAL }

    data class Item(
            val title: String,
            val value: String,
            val isSelected: Boolean
    )
}
