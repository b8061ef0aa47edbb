/*
 * Holds at most one callback; dispatch runs it with the argument, or returns null when none is
 * set.
 */
package app.draralio

class ActionHolder<T> {

    private var action: ((T) -> Unit)? = null

    fun dispatch(arg: T): Unit? = action?.invoke(arg)

    fun clear() {
        action = null
    }

    fun setAction(action: ((T) -> Unit)) {
        this.action = action
    }
}
