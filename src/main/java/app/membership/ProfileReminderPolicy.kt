/*
 * Decides whether to show the profile-data reminder: the feature flag must be on, the profile
 * store loaded, and the content source's timestamp more than 24 hours old.
 */
package app.membership

import config.FeatureConfig
import datetime.DateProvider
import app.model.ContentSource
import org.joda.time.DateTime
import account.profile.ProfileStore

class ProfileReminderPolicy(
    private val repository: ContentSource,
    private val currentDateTimeProvider: DateProvider,
    private val profileDataRepository: ProfileStore,
    private val featureConfig: FeatureConfig,
) {
    // A timestamp that cannot be parsed counts as stale.
    private val isProfileDataStale: Boolean
        get() = runCatching { DateTime.parse(repository.contentType).isBefore(currentDateTimeProvider.now.minusHours(24)) }.getOrDefault(true)

    /**
     * The && chain stops early, so the timestamp is parsed only when the flag is on and the store
     * is loaded; a timestamp 25 hours old gives true.
     */
    val shouldShowProfileDataAvailableReminder: Boolean
        get() = featureConfig.isProfileDataReminderEnabled() && profileDataRepository.isLoaded && isProfileDataStale

    companion object
}
