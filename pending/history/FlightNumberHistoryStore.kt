package history

import app.json.JsonConverter
import app.security.EncryptedCommonPreferences
import ax.l_2
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.ParameterizedType
import o1.f
import searchhistory.SearchHistoryRepository
import uv.r

class FlightNumberHistoryStore(
  private val securePreferences: EncryptedCommonPreferences,
  private val jsonAdapter: JsonConverter
) :
  SearchHistoryRepository {

  /**
   * One type, MutableList<String>, serves both writing and reading, so stored JSON parses back to
   * the same shape.
   */
  private val stringCollectionType: ParameterizedType =
    Types.newParameterizedType(MutableList::class.java, String::class.java)

  override fun observeHistory(): Observable<List<String>> =
    securePreferences.getEncryptedValue(HISTORY_KEY).w0().L("")
      .map { decodeHistory(it) }

  override fun saveHistory(history: List<String>) {
    val item = r.h0(history)

    val historyJson = jsonAdapter.toJsonType<List<String>>(
      item,
      stringCollectionType
    )

    // A null JSON result is still written, as an empty string, rather than skipping the write.
    securePreferences.putEncryptedValue(HISTORY_KEY, historyJson ?: "").E().k()
  }

  override fun getHistory(): List<String> {
    val json = securePreferences.getEncryptedValue(
      HISTORY_KEY
    ).f0("").d("")

    return decodeHistory(json)
  }

  /**
   * Returns an empty list when l_2.b0 holds for the input or the adapter yields null.
   */
  private fun decodeHistory(historyJson: String): List<String> {
    val decoded: List<String> = if (l_2.b0(historyJson)) {
      return emptyList()
    } else {
      jsonAdapter.fromJsonType<List<String>>(
        historyJson,
        stringCollectionType
      )
    } ?: return emptyList()

    return r.h0(decoded)
  }

  companion object {
    private val HISTORY_KEY = f.f("FLIGHT_NUMBER_INPUT_HISTORY")
  }
}
