/*
 * UI item that holds alternative item lists keyed by option name and picks one list with the
 * filter whose id matches its own.
 */
package app.valrerex

data class ConditionWrapper(
        val id: String,
        val options: Map<String, List<UiItem>>
) : UiItem {
    data class Filter(
            val id: String,
            val option: String
    )

    // Picks the option selected by the matching filter and flattens nested wrappers.
    fun resolveOptions(vararg filters: Filter): List<UiItem> {
        /**
         * If several filters share this id, find returns the first one.
         */
        val optionKey = filters.find { f -> this.id == f.id }?.option
        /**
         * With no matching filter or an unknown key, the result is empty; for options b=[text,
         * wrapper], filter b yields the text plus that inner wrapper's own items.
         */
        return optionKey?.let { options[it] }.orEmpty().flatMap { option ->
            (option as? ConditionWrapper)?.resolveOptions(*filters) ?: listOf(option)
        }
    }

    override val isEmpty: Boolean
        get() = options.isEmpty()
}
