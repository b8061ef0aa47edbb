/*
 * Suspending store for one nullable string value.
 */
package app.lorvato.storage

interface Storage {
    suspend fun writeValue(value: String?)

    suspend fun readValue(): String?
}
