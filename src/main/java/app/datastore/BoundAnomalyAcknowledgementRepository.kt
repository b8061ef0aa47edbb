/*
 * Persists bound anomaly acknowledgements by configuring the injected KeyedItemStore in its
 * constructor and forwarding save, prune and lookup calls to it. The init block sets the store's
 * key, its list type and its converter. Running it at construction means these are in place before
 * any forwarded call.
 */
package app.datastore

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import app.json3.BoundAnomalyAcknowledgement
import app.json3.MoshiJsonConverter
import com.squareup.moshi.Types
import androidx.datastore.preferences.core.stringPreferencesKey

class BoundAnomalyAcknowledgementRepository(
        private val dataStorage: KeyedItemStore<String, BoundAnomalyAcknowledgement>,
        jsonAdapter: MoshiJsonConverter
) {

    init {
        val dataStorageKey = stringPreferencesKey("BOUND_ANOMALY_ACKNOWLEDGEMENT")
        val typeOfJson = Types.newParameterizedType(List::class.java, BoundAnomalyAcknowledgement::class.java)
        dataStorage.initialize(dataStorageKey, typeOfJson, jsonAdapter)
    }

    fun saveAcknowledgement(item: BoundAnomalyAcknowledgement): Completable =
            dataStorage.saveItem(item)

    /**
     * Keeps only the listed ids, and any error ends as completion.
     */
    fun deleteAcknowledgementsExcept(idsToPreserve: List<String>): Completable =
            dataStorage.removeAllExcept(idsToPreserve)

    fun findAcknowledgement(id: String): Maybe<BoundAnomalyAcknowledgement> =
            dataStorage.findItem(id)
}
