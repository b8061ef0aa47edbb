/*
 * Robolectric tests drive the travel documents pages on a hand-built NavHostController whose
 * navigators only move its back stack. Each step clicks a view, checks the controller's current
 * destination, then places the matching page itself with show, taking its arguments from the
 * current back stack entry. A QR scan is simulated by encoding text into a synthetic camera frame
 * and passing it straight to the scanner's analyzer. The backend, activity and controller are
 * rebuilt before each test. Stored certificates live in the "travel_documents" shared preferences,
 * which one test also writes directly.
 */
package com.ixlelia.lhgroupapp.travelDocuments

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.common.qrcode.QrCodeScannerFragment
import com.ixlelia.lhgroupapp.common.qrcode.QrCodeScannerProcess
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.travelDocuments.expiration.alarm.TravelDocumentsAlarmReceiver
import com.ixlelia.lhgroupapp.travelDocuments.infoPage.VaccinationCertificateInfoPageFragment
import com.ixlelia.lhgroupapp.travelDocuments.vaccination.VaccinationCertificateFragment
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import java.nio.ByteBuffer
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import qrscanner.QrCodeAnalyzer
import hiltmap.TestHost.texts

/** Travel documents, a vaccination certificate added from a scanned QR code, the expiry reminder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class TravelDocumentsTest {

    /**
     * Started before and stopped after each test through TestHost.
     */
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * The backend starts before the host is opened, so it is already running when any page is
     * shown.
     */
    @Before
    fun start() {
        backend = TestHost.start(app)
        openHost()
    }

    @After
    fun stop() = TestHost.stop(backend)

    /**
     * Registered for both the "fragment" and "dialog" destination types. It only creates plain
     * destinations and has no fragment code, so navigating changes just the controller's state,
     * and the tests place each page themselves.
     */
    private class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination("fragment")
    }

    /** A camera frame (its luminance plane) showing [text] as a QR code. */
    private fun frameOf(text: String): ImageProxy {
        // A 240 by 240 grid of booleans, true for dark modules.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Row-major, one byte per pixel: index i is column i % 240, row i / 240, so index 481 is
        // column 1, row 2. Dark is 0, and light is -1, which read as an unsigned byte is 255.
        val luminance = ByteArray(240 * 240) { if (matrix[it % 240, it / 240]) 0 else -1 }
        // Row stride 240 and pixel stride 1 match the packed array, so rows carry no padding.
        val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 240
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        }
        // Only the members the analyzer reads return data. getImageInfo throws, so the test fails
        // if the analyzer ever asks for it.
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, 240, 240)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = 35
            override fun getHeight() = 240
            override fun getWidth() = 240
            override fun getPlanes() = arrayOf(plane)
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage() = null
        }
    }

    private lateinit var activity: HiltHostActivity
    private lateinit var nav: NavHostController

    /**
     * commitNow runs the replace at once, so the page's view exists when this returns. The same
     * fragment is returned for chaining.
     */
    private fun <T : Fragment> show(page: T): T = page.also {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow()
    }

    /** The travel documents page, opened by its id in the root graph; the certificate page of its row [row] is then current. */
    private fun openDocumentsRow(row: Int): TravelDocumentsFragment {
        // The controller is moved to the list first, so clicking a row navigates from the list's
        // destination.
        nav.navigate(R.id.navigation_travel_documents)
        val list = show(TravelDocumentsFragment())
        // The row's holder may not be bound right after the commit; without this wait the !! below
        // would throw.
        TestHost.idleUntil { list.getRecyclerView().findViewHolderForAdapterPosition(row) != null }
        list.getRecyclerView().findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertEquals(R.id.vaccinationCertificateFragment, nav.currentDestination?.id)
        return list
    }

    /** From the current certificate page, scans [raw] with the scanner page's analyzer; returns the certificate page shown again. */
    private fun scan(raw: String): VaccinationCertificateFragment {
        // The page gets the arguments of the entry the row click created, as the app's own
        // navigation would pass them.
        val certificate = show(VaccinationCertificateFragment().apply { arguments = nav.currentBackStackEntry?.arguments })
        certificate.requireView().findViewById<View>(R.id.scanButton).performClick()
        assertEquals(R.id.qrCodeScannerFragment, nav.currentDestination?.id)
        // The analyzer is a private field read by reflection, so renaming it breaks this test. The
        // frame goes straight to it rather than through a camera.
        val scanner = show(QrCodeScannerFragment())
        (QrCodeScannerProcess::class.java.getDeclaredField("analyzer").apply { isAccessible = true }
            .get(scanner.qrCodeScannerProcess) as QrCodeAnalyzer).analyze(frameOf(raw))
        // A decoded code sends the controller back to the certificate page; waiting here keeps the
        // back stack entry read below current.
        TestHost.idleUntil { nav.currentDestination?.id == R.id.vaccinationCertificateFragment }
        // A new page instance is shown, since the earlier one was replaced by the scanner.
        return show(VaccinationCertificateFragment().apply { arguments = nav.currentBackStackEntry?.arguments })
    }

    private fun openHost() {
        // setup takes the activity through create, start and resume before the controller is
        // attached.
        activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator())
            navigatorProvider.addNavigator("dialog", RecordingNavigator())
            // The graph is set only after both navigators are registered, because inflating it
            // needs a navigator for each destination type.
            setGraph(R.xml.nav_graph)
        }
        // Pages placed in the content view find this controller by walking up their view tree.
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), nav)
        // The activity's nav host, where the app's navigator goes back.
        activity.addContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment; Navigation.setViewNavController(this, nav) },
            ViewGroup.LayoutParams(1, 1))
    }

    @Test
    fun aScannedCertificateIsDecodedStoredAndListed() {
        val add = app.getString(R.string.travel_documents_add_vaccination_certificate)
        assertTrue(add in texts(openDocumentsRow(0).requireView()))
        // A code with the HC1: prefix that the decoding flow accepts.
        val page = scan("HC1:NCF-DE-0001-BERGER-ANNA")
        TestHost.idleUntil { "Anna Berger" in texts(page.requireView()) }
        assertTrue(texts(page.requireView()).any { "COVID-19, Comirnaty on 2021-06-01" in it && "Valid until 2031-06-01" in it })
        page.requireView().findViewById<View>(R.id.infoButton).performClick()
        assertEquals(R.id.vaccinationCertificateInfoPageFragment, nav.currentDestination?.id)
        val info = show(VaccinationCertificateInfoPageFragment())
        assertTrue(texts(info.requireView()).any { it.startsWith("Vaccination certificates\n") && "Scan the QR code" in it })

        // Back to the list, to check that the decoded certificate was stored and is listed.
        nav.navigate(R.id.navigation_travel_documents)
        val shown = show(TravelDocumentsFragment())
        TestHost.idleUntil { "Vaccination certificate: Anna Berger" in texts(shown.requireView()) }
        assertTrue("Vaccination certificate: Anna Berger" in texts(shown.requireView()))
    }

    /** A code the backend can't read stores nothing; a second certificate replaces the first only once that is confirmed. */
    @Test
    fun anUnreadableCodeIsRefusedAndASecondCertificateReplacesTheFirstOnConfirmation() {
        openDocumentsRow(0)
        // A plain URL: the page shows the decoding failure and nothing is stored.
        val refused = scan("https://example.com/not-a-certificate")
        val failed = app.getString(R.string.vaccination_certificate_decoding_failed)
        TestHost.idleUntil { failed in texts(refused.requireView()) }
        assertTrue(failed in texts(refused.requireView()))
        // The refusal must not block a later valid scan on the same flow.
        val stored = scan("HC1:NCF-DE-0001-BERGER-ANNA")
        TestHost.idleUntil { "Anna Berger" in texts(stored.requireView()) }

        openDocumentsRow(1)
        val page = scan("HC1:NCF-DE-0002-KELLER-JONAS")
        // The dialog fragment is awaited by its tag before the latest dialog is clicked, so the
        // click reaches the replace confirmation.
        TestHost.idleUntil { page.childFragmentManager.findFragmentByTag("ReplaceCertificateDialog") != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.idleUntil { "Jonas Keller" in texts(page.requireView()) }

        nav.navigate(R.id.navigation_travel_documents)
        val list = show(TravelDocumentsFragment())
        TestHost.idleUntil { "Vaccination certificate: Jonas Keller" in texts(list.requireView()) }
        val rows = texts(list.requireView())
        // The replacing certificate is listed with its validity, and the replaced one is gone.
        assertTrue("Not valid (EXPIRED)" in rows)
        assertTrue(rows.none { "Anna Berger" in it })
    }

    /** A stored certificate deleted on its page, once confirmed, is gone; the page goes back to the list. */
    @Test
    fun aDeletedCertificateIsGoneFromTheList() {
        openDocumentsRow(0)
        val stored = scan("HC1:NCF-DE-0001-BERGER-ANNA")
        TestHost.idleUntil { "Anna Berger" in texts(stored.requireView()) }
        openDocumentsRow(0)
        val page = show(VaccinationCertificateFragment().apply { arguments = nav.currentBackStackEntry?.arguments })
        assertTrue("Anna Berger" in texts(page.requireView()))
        page.requireView().findViewById<View>(R.id.deleteButton).performClick()
        // As with replacing, the delete only happens after the positive button is clicked.
        TestHost.idleUntil { page.childFragmentManager.findFragmentByTag("DeleteCertificateDialog") != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A confirmed delete sends the controller back to the list destination.
        TestHost.idleUntil { nav.currentDestination?.id == R.id.navigation_travel_documents }
        assertEquals(R.id.navigation_travel_documents, nav.currentDestination?.id)

        val list = show(TravelDocumentsFragment())
        TestHost.idleUntil { list.getRecyclerView().findViewHolderForAdapterPosition(0) != null }
        // Lets pending updates finish, so the checked rows are the list's final state rather than
        // its first binding.
        TestHost.settle()
        val rows = texts(list.requireView())
        assertTrue(rows.toString(), app.getString(R.string.travel_documents_add_vaccination_certificate) in rows && rows.none { "Anna Berger" in it })
    }

    /** A stored certificate whose invalidity reason this version does not know is listed as unknown, the others with it. */
    @Test
    fun aStoredCertificateWithAnUnknownInvalidityReasonIsListedAsUnknown() {
        // The stored form written by hand: a person and a validity with an invalidity reason,
        // bypassing the scan and the backend.
        fun stored(given: String, family: String, reason: String) = """{"person":{"familyName":"$family","givenName":"$given"},"validity":""" +
            """{"status":"INVALID","invalidityReason":"$reason"}}"""
        // commit writes synchronously, so both entries, each under a random key, are present
        // before the list reads them.
        app.getSharedPreferences("travel_documents", Context.MODE_PRIVATE).edit()
            .putString(UUID.randomUUID().toString(), stored("Jonas", "Keller", "EXPIRED"))
            .putString(UUID.randomUUID().toString(), stored("Anna", "Berger", "REVOKED")).commit()
        nav.navigate(R.id.navigation_travel_documents)
        val list = show(TravelDocumentsFragment())
        TestHost.idleUntil { "Vaccination certificate: Anna Berger" in texts(list.requireView()) }
        val rows = texts(list.requireView())
        // EXPIRED stays as it is, so only the unrecognised reason is shown as UNKNOWN_REASON.
        assertTrue(rows.toString(), "Vaccination certificate: Jonas Keller" in rows && "Not valid (EXPIRED)" in rows &&
            "Vaccination certificate: Anna Berger" in rows && "Not valid (UNKNOWN_REASON)" in rows)
    }

    /** A reminder whose document type is missing is dropped; a whole one is posted. */
    @Test
    fun theExpiryAlarmPostsItsReminder() {
        // This intent has no document type, so the receiver must post nothing for it.
        app.sendBroadcast(Intent(app, TravelDocumentsAlarmReceiver::class.java)
            .putExtra("documentExpirationReminderUuid", UUID.randomUUID())
            .putExtra("documentExpirationReminderMillis", 1_899_979_200_000L))
        // The same reminder with its type set is the one expected to post.
        app.sendBroadcast(Intent(app, TravelDocumentsAlarmReceiver::class.java)
            .putExtra("documentExpirationReminderUuid", UUID.randomUUID())
            .putExtra("documentExpirationReminderMillis", 1_899_979_200_000L)
            .putExtra("documentExpirationReminderType", "VACCINATION_CERTIFICATE"))
        // The shadow exposes every notification posted through the manager.
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestHost.idleUntil { manager.allNotifications.isNotEmpty() }
        // single() fails if two were posted, so it also checks that the typeless broadcast posted
        // nothing.
        val text = shadowOf(manager.allNotifications.single()).contentText.toString()
        assertEquals("Your vaccination certificate expires on 2030-03-17.", text)
    }
}
