package com.ixlelia.lhgroupapp

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.HiltViewModelMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import zalreren.LegacyMigrationDialogFragment
import zalreren.LegacyMigrationViewModel
import hiltmap.TestHost

/**
 * Legacy-app user migration: on a device with no data of the legacy app (the app's migration
 * source finds none), the home screen's migration view model (from the app's Hilt map) runs the
 * migration once for a user who is not logged in: it ends, nothing is waiting to be migrated, and
 * the migration counts as done, so it is not offered again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LegacyMigrationTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun migratesOnceWithNothingToMigrate() {
        val store = component.legacyUserStore()
        assertFalse(store.isMigrationDone())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val migration = HiltViewModelMap.viewModel(activity, LegacyMigrationViewModel::class.java)
        migration.observeMigration()
        awaitUntil { store.isMigrationDone() }

        awaitUntil { migration.loading.value == false }
        assertEquals(null, migration.legacyCredentials?.takeIf { it.isNotEmpty() })
        assertTrue(store.isMigrationDone())

        // The home screen's offer for a found legacy booking (LegacyMigrationDialogFragment) shows with its members.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        LegacyMigrationDialogFragment().withCredentials(PNRCredentials("ABC123", "Jane", "Doe")).show(host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.dialog_title_legacy_migration), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    /** Runs the main looper until [done] holds (the migration runs on the app's IO scheduler). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
