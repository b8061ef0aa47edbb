package app.valrerex

data class MenuBoxLinks(
    val columns: String,
    val items: List<BoxLink>
) : UiItem {
    /**
     * Empty only when there are no links; columns is ignored.
     */
    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }
}
