/*
 * Checks the refresh rule against preferences backed by a real data store. With nothing saved it
 * refreshes; after a visit is saved, the check runs at 30 and at 31 minutes later.
 */
package midavia

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.preferences.DataStorePreferences
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The midavia page is fetched again only when the last visit is more than 30 minutes old. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShouldRefreshMidaviaInteractorTest {

    @Test
    fun refreshesWhenNeverSeenAndAgainOnlyAfterThirtyMinutes() {
        val preferences = MidaviaPreferences(DataStorePreferences(ApplicationProvider.getApplicationContext()))
        val interactor = ShouldRefreshMidaviaInteractor(preferences)
        val seen = DateTime(2024, 6, 1, 10, 0, DateTimeZone.UTC)

        assertTrue(interactor.shouldRefresh(seen))
        // The timestamp is stored in seconds, so the millis are divided by 1000. The blocking wait
        // makes the save finish before the next check reads it.
        preferences.saveLastSeenTimestamp(seen.millis / 1000).blockingAwait()

        // At exactly 30 minutes the visit is not yet stale, so the boundary is exclusive.
        assertFalse(interactor.shouldRefresh(seen.plusMinutes(30)))
        assertTrue(interactor.shouldRefresh(seen.plusMinutes(31)))
    }
}
