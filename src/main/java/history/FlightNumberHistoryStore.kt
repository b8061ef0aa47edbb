/*
 * Keeps a list of strings as JSON under one encrypted preference key. saveHistory serializes the
 * list and writes it, blocking until the write is done. observeHistory and getHistory read the
 * value back and decode it, so read failures, blank text and JSON that the adapter maps to null
 * all come out as an empty list.
 */
package history

import app.json.JsonConverter
import app.security.EncryptedCommonPreferences
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.ParameterizedType
import androidx.datastore.preferences.core.stringPreferencesKey
import searchhistory.SearchHistoryRepository

class FlightNumberHistoryStore(
  private val securePreferences: EncryptedCommonPreferences,
  private val jsonAdapter: JsonConverter
) :
  SearchHistoryRepository {

  /**
   * Tells the JSON adapter to treat the stored value as a list of strings, for both writing and
   * reading.
   */
  private val stringCollectionType: ParameterizedType =
    Types.newParameterizedType(MutableList::class.java, String::class.java)

  override fun observeHistory(): Observable<List<String>> =
    securePreferences.getEncryptedValue(HISTORY_KEY).toObservable().onErrorReturnItem("")
      .map { decodeHistory(it) }

  override fun saveHistory(history: List<String>) {
    val item = history.filterNotNull()

    val historyJson = jsonAdapter.toJson<List<String>>(
      item,
      stringCollectionType
    )

    // Write errors are dropped. A null JSON result is stored as an empty string, which decodes to
    // an empty list when read back.
    securePreferences.putEncryptedValue(HISTORY_KEY, historyJson ?: "").onErrorComplete().blockingAwait()
  }

  override fun getHistory(): List<String> {
    // Blocks the calling thread; blockingFirst falls back to an empty string if the source
    // completes without a value.
    val json = securePreferences.getEncryptedValue(
      HISTORY_KEY
    ).onErrorReturnItem("").blockingFirst("")

    return decodeHistory(json)
  }

  /**
   * Returns an empty list when the input is blank or the adapter yields null.
   */
  private fun decodeHistory(historyJson: String): List<String> {
    val decoded: List<String> = if (historyJson.isBlank()) {
      // This return leaves decodeHistory itself, so blank input never reaches the adapter.
      return emptyList()
    } else {
      jsonAdapter.fromJson<List<String>>(
        historyJson,
        stringCollectionType
      )
    } ?: return emptyList()

    return decoded.filterNotNull()
  }

  companion object {
    private val HISTORY_KEY = stringPreferencesKey("FLIGHT_NUMBER_INPUT_HISTORY")
  }
}
