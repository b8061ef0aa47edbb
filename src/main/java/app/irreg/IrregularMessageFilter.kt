/*
 * Decides whether an irregular message may be shown now by requiring activation, a non-blank
 * title, the validity window, the Android platform flag and the profile-only rule all to hold.
 */
package app.irreg

import app.auth.AuthStateProvider
import obnoria.IrregularMessage
import org.joda.time.DateTime
import javax.inject.Provider

class IrregularMessageFilter(
  private val now: Provider<DateTime>,
  private val authStateProvider: AuthStateProvider,
) {

  private fun isForAndroid(irregularMessage: IrregularMessage): Boolean {
    // A missing "Android" key counts as allowed, so only an explicit false excludes the message.
    return irregularMessage.platform["Android"] ?: true
  }

  private fun passesAuthFilter(irregularMessage: IrregularMessage): Boolean {
    return !irregularMessage.profileUserOnly || authStateProvider.isProfile()
  }

  private fun isWithinValidityWindow(irregularMessage: IrregularMessage): Boolean {
    // Both bounds are exclusive, so at exactly dateFrom or dateTo the message is hidden.
    val currentDateTime = now.get()
    return currentDateTime.isAfter(irregularMessage.dateFrom) &&
      currentDateTime.isBefore(irregularMessage.dateTo)
  }

  fun shouldShow(irregularMessage: IrregularMessage, title: String): Boolean {
    return irregularMessage.activate &&
      !title.isBlank() &&
      isWithinValidityWindow(irregularMessage) &&
      isForAndroid(irregularMessage) &&
      passesAuthFilter(irregularMessage)
  }
}
