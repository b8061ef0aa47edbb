/*
 * Formats RuntimeConfig.timestamp once, on first request, and caches the string; a timestamp of
 * zero or below gives "n/a".
 */
package device2

import app.defaults.RuntimeConfig
import org.joda.time.format.DateTimeFormatter

class LazyTimestamp(dateFormat: DateTimeFormatter) {
  /**
   * There is no locking, so concurrent first reads may each format the value.
   */
  private val lazyDate: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) { formatCurrentTime(dateFormat) }

  companion object {
    private fun formatCurrentTime(formatter: DateTimeFormatter): String {
      val timestamp = RuntimeConfig.timestamp
      return if (timestamp > 0) formatter.print(timestamp) else "n/a"
    }
  }
  fun getFormattedDate(): String {
    return lazyDate.value
  }
}
