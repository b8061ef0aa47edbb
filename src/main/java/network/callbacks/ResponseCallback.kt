/*
 * Generic callback delivering a typed response on success, or an error code with a message.
 */
package network.callbacks

interface ResponseCallback<in T> {
    fun onSuccess(response: T)
    fun onError(code: Int, message: String)
}
