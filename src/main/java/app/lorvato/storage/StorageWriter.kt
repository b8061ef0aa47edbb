/*
 * Write-only wrapper; writeValue delegates straight to the given Storage.
 */
package app.lorvato.storage

class StorageWriter(
    private val storage: Storage
) {
    suspend fun writeValue(value: String?) =
        storage.writeValue(value)
}
