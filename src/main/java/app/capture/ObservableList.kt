package app.capture

/**
 * List that reports removed items to a [ListObserver].
 */
internal class ObservableList<T> {
    private val items = mutableListOf<T>()
    private var listener: ListObserver<T>? = null

    companion object {
        /** Creates an empty [ObservableList]. */
        fun <T> create(): ObservableList<T> {
            return ObservableList<T>()
        }
    }

    fun remove(item: T) {
        // Removes only the first equal item. The listener hears only of removals that happened.
        val success = items.remove(item)
        if (success) {
            listener?.onItemRemoved(item)
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setListener(
        onItemAdded: (T) -> Unit = {},
        onItemsAdded: (List<T>) -> Unit = {},
        onItemRemoved: (T) -> Unit = {},
    ) {
        listener =
            object : ListObserver<T> {
                override fun onItemRemoved(item: T) {
                    onItemRemoved.invoke(item)
                }
            }
    }

    interface ListObserver<in T> {
        fun onItemRemoved(item: T)
    }
}
