/*
 * Keeps items in insertion order and forwards each change to at most one observer, which
 * setListener builds from lambdas. Duplicates are allowed on add, and nothing is reported before a
 * listener is set.
 */
package app.capture

/**
 * List that reports added and removed items to a [ListObserver].
 */
internal class ObservableList<T> {
    private val items = mutableListOf<T>()
    /**
     * Each setListener call replaces the previous observer rather than adding another one.
     */
    private var listener: ListObserver<T>? = null

    companion object {
        /** Creates an empty [ObservableList]. */
        fun <T> create(): ObservableList<T> {
            return ObservableList<T>()
        }
    }

    fun add(item: T) {
        items.add(item)
        listener?.onItemAdded(item)
    }

    /**
     * Removes only the first equal item, and a miss is silent.
     */
    fun remove(item: T) {
        val success = items.remove(item)
        if (success) {
            listener?.onItemRemoved(item)
        }
    }

    fun setListener(
        onItemAdded: (T) -> Unit = {},
        onItemsAdded: (List<T>) -> Unit = {},
        onItemRemoved: (T) -> Unit = {},
    ) {
        listener =
            object : ListObserver<T> {
                override fun onItemAdded(item: T) {
                    onItemAdded.invoke(item)
                }

                override fun onItemRemoved(item: T) {
                    onItemRemoved.invoke(item)
                }
            }
    }

    interface ListObserver<in T> {
        fun onItemAdded(item: T)

        fun onItemRemoved(item: T)
    }
}
