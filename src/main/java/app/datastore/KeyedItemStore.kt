/*
 * Keeps a list of identifiable items as one encrypted JSON string under a single preferences key,
 * and offers appending, lookup by id, pruning and a reactive read of the list. initialize must run
 * before any other call, because the key, the list type and the converter are lateinit fields.
 * Reads pass through parseItems, and each write serializes the whole list, so every change
 * rewrites all items. A key that was never written reads as an empty list.
 */
package app.datastore

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import app.errorreporting.ErrorReporter
import app.json.JsonConverter
import app.preferences.EncryptedPreferenceStore
import com.ixlelia.lhgroupapp.core.preferences.ValueNotInitializedException
import androidx.datastore.preferences.core.Preferences
import java.lang.reflect.ParameterizedType

class KeyedItemStore<ID, T : Identifiable<ID>> internal constructor(
        private val securedDataStoragePreferences: EncryptedPreferenceStore,
        private val errorReportLogger: ErrorReporter
) {

    private lateinit var dataStorageKey: Preferences.Key<String>
    private lateinit var itemListType: ParameterizedType
    private lateinit var jsonAdapter: JsonConverter

    /**
     * Blank text and a null decode both give an empty list.
     */
    private fun parseItems(json: String): List<T> =
            if (json.isBlank()) {
                emptyList()
            } else {
                (jsonAdapter.fromJsonType(json, itemListType) as List<T>?).orEmpty()
            }

    private fun serializeItems(items: List<T>): String =
            jsonAdapter.toJsonType(items, itemListType)

    // Emits the preserved items only when stored items have to be dropped.
    private fun filterExistingItems(maybe: Maybe<List<T>>, existingIds: List<ID>): Maybe<List<T>> =
            maybe.flatMap {
                val keptItems = it.filter { it.id in existingIds }
                // For stored [a, b, c] and ids [a, c] this emits [a, c]. For stored [a, b] with
                // ids [a, b, x], or for an empty store, nothing is emitted and no write happens.
                if (it.isNotEmpty() && keptItems.size != it.size) {
                    Maybe.just(keptItems)
                } else {
                    Maybe.empty()
                }
            }

    /**
     * Reads only the current stored value, appends item and writes the whole list back. The item
     * is appended even when its id is already stored, and findItem then returns the first match.
     */
    fun saveItem(item: T): Completable {
        return securedDataStoragePreferences.readDecrypted(dataStorageKey)
                .firstOrError()
                .map { json ->
                    parseItems(json)
                }
                .map {
                    it.toMutableList().apply { add(item) }
                }
                .map {
                    jsonAdapter.toJsonType(it, itemListType)
                }
                .onErrorResumeNext {
                    // A key that was never written gets a one-item list; any other error is
                    // reported below and passed on.
                    if (it is ValueNotInitializedException) {
                        Single.just(jsonAdapter.toJsonType(listOf(item), itemListType))
                    } else {
                        Single.error(it)
                    }
                }
                .flatMapCompletable { securedDataStoragePreferences.writeEncrypted(dataStorageKey, it) }
                .doOnError { errorReportLogger.reportExceptionWithMessage(it, "Saving the item failed!") }
    }

    /**
     * Read and write errors both end as completion. saveItems reports write errors first, but read
     * errors are not reported.
     */
    fun removeAllExcept(idsToPreserve: List<ID>): Completable =
            filterExistingItems(loadItems().firstElement(), idsToPreserve)
                    .flatMapCompletable { saveItems(it) }
                    .onErrorComplete()

    private fun saveItems(items: List<T>): Completable =
            Single.fromCallable { serializeItems(items) }
                    .flatMapCompletable { securedDataStoragePreferences.writeEncrypted(dataStorageKey, it) }
                    .doOnError { errorReportLogger.reportExceptionWithMessage(it, "Saving the items failed!") }

    fun loadItems(): Flowable<List<T>> =
            securedDataStoragePreferences.readDecrypted(dataStorageKey)
                    .map { parseItems(it) }
                    .onErrorResumeNext {
                        // A never-written key maps to one empty list instead of an error.
                        if (it is ValueNotInitializedException) {
                            Flowable.just(emptyList<T>())
                        } else {
                            Flowable.error<List<T>>(it)
                        }
                    }

    fun findItem(id: ID): Maybe<T> =
            loadItems()
                    .firstElement()
                    .flatMap {
                        val item = it.firstOrNull { it.id == id }
                        if (item != null) {
                            Maybe.just(item)
                        } else {
                            Maybe.empty()
                        }
                    }

    fun initialize(dataStorageKey: Preferences.Key<String>,
                   itemListType: ParameterizedType, jsonAdapter: JsonConverter) {
        this.dataStorageKey = dataStorageKey
        this.itemListType = itemListType
        this.jsonAdapter = jsonAdapter
    }
}
