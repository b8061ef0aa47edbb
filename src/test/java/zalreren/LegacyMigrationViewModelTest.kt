/*
 * Builds the migration view model over a preferences-backed store and in-memory fakes whose Rx
 * work runs on the calling thread, then confirms that clearing empties the legacy bookings and
 * that the store's done flag turns true.
 */
package zalreren

import androidx.test.core.app.ApplicationProvider
import app.coroutines2.DispatcherProvider
import app.preferences.DataStorePreferences
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import credentials.CredentialsStore
import credentials.LoginStateSource
import credentials.RecentPnrStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import legacyuser.LegacyUserStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Confirming the legacy-migration dialog clears the taken-over bookings and marks the migration done for good. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the manifest's AppApplication is not in the build yet
class LegacyMigrationViewModelTest {

    @Test
    fun clearingLegacyDataMarksTheMigrationDoneInTheStore() {
        val store = LegacyUserStore(DataStorePreferences(ApplicationProvider.getApplicationContext()))
        val legacyBookings = object : CredentialsStore {
            // One legacy booking; clear empties this list, and getPnrCredentials returns the list
            // itself, not a copy.
            var pnrs = mutableListOf(PNRCredentials("ABC123", "Anna", "Meier"))
            override fun clear() = pnrs.clear()
            override fun getPnrCredentials(): List<PNRCredentials> = pnrs
        }
        // Trampoline runs each Rx task on the thread that schedules it, so the view model's Rx
        // work needs no other thread.
        val trampoline = object : DispatcherProvider {
            override fun dbIO(): Scheduler = Schedulers.trampoline()
            override fun computation(): Scheduler = Schedulers.trampoline()
            override fun networkIO(): Scheduler = Schedulers.trampoline()
            override fun diskIO(): Scheduler = Schedulers.trampoline()
            override fun mainThread(): Scheduler = Schedulers.trampoline()
        }
        // Not logged in, and clearing the recent PNR data completes at once.
        val viewModel = LegacyMigrationViewModel(
            LoginStateSource { Single.just(false) },
            object : RecentPnrStore { override fun clearRecentPnrData(): Completable = Completable.complete() },
            trampoline, legacyBookings, store
        )
        // The flag starts false, so the true asserted later comes from clearLegacyData.
        assertFalse(store.isMigrationDone())
        assertTrue(viewModel.legacyCredentials!!.isNotEmpty())

        viewModel.clearLegacyData()

        // The store writes without being awaited: give the write a moment to land.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms and stops as soon as the flag is set, or after 5 seconds at most.
        while (!store.isMigrationDone() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // If the wait timed out, the test fails here instead of hanging.
        assertTrue(store.isMigrationDone())
        assertTrue(viewModel.legacyCredentials!!.isEmpty())
    }
}
