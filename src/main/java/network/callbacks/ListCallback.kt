/*
 * Reports a list result as untyped items, or an error code with a message.
 */
package network.callbacks

interface ListCallback {
    fun onSuccess(list: List<Any>)
    fun onError(code: Int, message: String)
}
