/*
 * Computes the banner cutoff as the current time minus techConfig.timeoutSeconds. For example, a
 * timeout of 3600 at 12:00 gives 11:00.
 */
package app.sync

import app.config5.TechConfig
import datetime.DateProvider
import org.joda.time.DateTime

class GetOldestBannerValidDateInteractor(private val currentDateTimeProvider: DateProvider,
                                         private val techConfig: TechConfig) {

    fun getBannerCutoffDate(): DateTime {
        return currentDateTimeProvider.now.minusSeconds(techConfig.timeoutSeconds)
    }

}
