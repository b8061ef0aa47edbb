package app.pnr2

import app.defaults.RuntimeConfig

data class RecentPnrData(
  val firstName: String,
  val lastName: String,
) {

  /**
   * The config is read on every call, so changing it affects existing instances too.
   */
  override fun toString(): String {
    // Имена выводятся открытым текстом, только если это разрешено конфигурацией
    return if (RuntimeConfig.debugEnabled) {
      "RecentPnrData(firstName=$firstName, lastName=$lastName)"
    } else {
      "RecentPnrData(firstName=\u2588\u2588\u2588\u2588\u2588, lastName=\u2588\u2588\u2588\u2588\u2588)"
    }
  }
}
