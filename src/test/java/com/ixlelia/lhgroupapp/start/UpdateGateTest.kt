package com.ixlelia.lhgroupapp.start

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import backend.BackendServer
import backend.endpoints.CorePlatformEndpoints
import com.ixlelia.lhgroupapp.R
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The onboarded start fetches the backend's configuration; an app (6.444.1) below its minimum
 * supported version gets the blocking update dialog (its button leads to the update), one only below
 * its minimum non-deprecated version the update offer, which can be put off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class UpdateGateTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val gate = CorePlatformEndpoints.versionGates.getValue("android")

    @After
    fun stop() {
        CorePlatformEndpoints.versionGates["android"] = gate
        TestHost.stop(backend)
    }

    /** Starts the onboarded app on a backend whose android configuration has these minimum versions; returns the dialog shown with [tag]. */
    private fun start(minSupported: String, minNonDeprecated: String, tag: String): DialogFragment? {
        CorePlatformEndpoints.versionGates["android"] =
            CorePlatformEndpoints.VersionGate("7.2.0", minSupported, minNonDeprecated, emptyList(), "10")
        TestHost.onboarded(app)
        backend = TestHost.start(app) { listOf(AppConfigInitializer.HOST_URL to it) }
        val activity = TestHost.launch(app)
        // The start's configuration fetch and darksite check end before the main thread runs again, so their states reach it together.
        for (step in 1..100) if (backend.requests.none { "midavia" in it.path }) Thread.sleep(20)
        Thread.sleep(200)
        var dialog: DialogFragment? = null
        for (step in 1..100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            if (dialog?.dialog?.isShowing == true) break
        }
        return dialog
    }

    @Test
    fun appBelowTheMinimumSupportedVersionMustUpdate() {
        val dialog = start("7.0.0", "7.0.0", "FATAL_ERROR_DIALOG")
        val lines = ScreenText.lines(dialog!!.requireDialog().window!!.decorView)
        assertTrue(lines.toString(), lines.any { it.endsWith(app.getString(R.string.fatal_error_title)) })
        assertTrue(lines.toString(), "actionButton: ${app.getString(R.string.fatal_error_button)}" in lines)
        assertTrue(!dialog.isCancelable)
        assertEquals("one state, one dialog", 1, dialog.parentFragmentManager.fragments.count { it.tag == "FATAL_ERROR_DIALOG" })
        // Update now: Play's in-app update can't run here (no Play Store), so the store page opens instead.
        dialog.requireDialog().findViewById<View>(R.id.actionButton).performClick()
        for (step in 1..50) {
            if (shadowOf(app).peekNextStartedActivity() != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
        assertEquals("play.google.com", shadowOf(app).peekNextStartedActivity()?.data?.host)
    }

    @Test
    fun deprecatedAppIsOfferedAnUpdateItMayPutOff() {
        val dialog = start("6.0.0", "6.500.0", "GO_TO_UPDATE_DIALOG")
        val alert = dialog!!.requireDialog() as AlertDialog
        assertTrue(ScreenText.lines(alert.window!!.decorView).toString(),
            ScreenText.lines(alert.window!!.decorView).any { it.endsWith(app.getString(R.string.go_to_update_title)) })
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) } // frames run as the clock moves
        assertTrue("Later closes the offer", !alert.isShowing)
    }
}
