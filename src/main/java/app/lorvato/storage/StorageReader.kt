/*
 * Read-only wrapper; readValue delegates straight to the given Storage.
 */
package app.lorvato.storage

class StorageReader(
    private val storage: Storage
) {
    suspend fun readValue(): String? =
        storage.readValue()
}
