/*
 * Tells whether the app's country code is US, ignoring letter case.
 */
package app.locale

import app.common.ApplicationLocaleProvider

class ApplicationLocaleChecker(private val applicationLocaleProvider: ApplicationLocaleProvider) {

  fun isUsLocale(): Boolean =
    applicationLocaleProvider.countryCode.equals("US", true)
}
