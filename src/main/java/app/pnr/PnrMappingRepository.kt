/*
 * Keeps a set of PNR mappings as one JSON array in a single encrypted preferences entry and
 * exposes it as a reactive stream. Add and delete read, modify and write: each takes the current
 * set once, changes it in memory and stores the re-serialized JSON under the same key. Reads fall
 * back to an empty set on error, and failed writes complete without an error.
 */
package app.pnr

import androidx.datastore.preferences.core.stringPreferencesKey
import app.json.JsonConverter
import app.security.EncryptedCommonPreferences
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import pnr.mapping.NonAmadeusPnrMapping
import pnr.mapping.NonAmadeusPnrMappingRepository

class PnrMappingRepository(
    private val securePreferences: EncryptedCommonPreferences,
    private val jsonAdapter: JsonConverter
) : NonAmadeusPnrMappingRepository {

    /**
     * Moshi needs this parameterized type for Set<NonAmadeusPnrMapping> because the element type
     * is erased at runtime.
     */
    private val dataType = Types.newParameterizedType(Set::class.java, NonAmadeusPnrMapping::class.java)

    override fun observeMappings(): Flowable<Set<NonAmadeusPnrMapping>> =
        securePreferences.getEncryptedValue(key)
            .map { jsonAdapter.fromJson<Set<NonAmadeusPnrMapping>>(it, dataType) ?: emptySet() }
            .onErrorReturnItem(emptySet())

    override fun clearMappings(): Completable =
        securePreferences.putEncryptedValue(key, "[]")
            .onErrorComplete()

    override fun addMappings(mappingsToAdd: Set<NonAmadeusPnrMapping>): Completable =
        observeMappings()
            .firstOrError()
            .flatMapCompletable { existingMappings ->
                val completeMappings = existingMappings + mappingsToAdd

                // A null from the serializer is stored as an empty JSON array.
                Single.fromCallable { jsonAdapter.toJson(completeMappings, dataType) ?: "[]" }
                    .flatMapCompletable { newMappingsJson -> securePreferences.putEncryptedValue(key, newMappingsJson) }
                    .onErrorComplete()
            }

    override fun deleteMappings(amadeusPnrs: Set<String>): Completable =
        observeMappings()
            .firstOrError()
            .flatMapCompletable { existingMappings ->
                val filteredMappings = existingMappings.filter { currentMapping ->
                    currentMapping.amadeusPNR !in amadeusPnrs
                }

                Single.fromCallable { jsonAdapter.toJson(filteredMappings, dataType) ?: "[]" }
                    .flatMapCompletable { newMappingsJson -> securePreferences.putEncryptedValue(key, newMappingsJson) }
            }
            .onErrorComplete()

    companion object {
        val key = stringPreferencesKey("NON_AMADEUS_PNR_MAPPING")
    }
}
