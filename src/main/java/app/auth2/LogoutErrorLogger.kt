/*
 * An Rx error consumer that logs the localized message of a failure during local logout.
 */
package app.auth2

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal object LogoutErrorLogger : Consumer<Throwable> {

  override fun accept(t: Throwable) {
    logError(t)
  }

  private fun logError(throwable: Throwable) {
    Logger.log("Error when app logout Profile : ${throwable.localizedMessage}")
  }
}
