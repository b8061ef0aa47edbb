package com.ixlelia.lhgroupapp.travelDocuments

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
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
import qrscanner.QrCodeAnalyzer

/** J48: travel documents, a vaccination certificate added from a scanned QR code, the expiry reminder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class TravelDocumentsTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    private class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination("fragment")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A camera frame (its luminance plane) showing [text] as a QR code. */
    private fun frameOf(text: String): ImageProxy {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val luminance = ByteArray(240 * 240) { if (matrix[it % 240, it / 240]) 0 else -1 }
        val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 240
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        }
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

    /** The page is opened by its id in the root graph; the certificate's QR code goes through the scanner's analyzer. */
    @Test
    fun aScannedCertificateIsDecodedStoredAndListed() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator())
            navigatorProvider.addNavigator("dialog", RecordingNavigator())
            setGraph(R.xml.nav_graph)
            navigate(R.id.navigation_travel_documents)
        }
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), nav)
        val list = TravelDocumentsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val add = app.getString(R.string.travel_documents_add_vaccination_certificate)
        TestHost.idleUntil { add in texts(list.requireView()) }
        list.getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(R.id.vaccinationCertificateFragment, nav.currentDestination?.id)
        val certificate = VaccinationCertificateFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, certificate).commitNow()
        certificate.requireView().findViewById<View>(R.id.scanButton).performClick()
        assertEquals(R.id.qrCodeScannerFragment, nav.currentDestination?.id)

        val scanner = QrCodeScannerFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, scanner).commitNow()
        val analyzer = QrCodeScannerProcess::class.java.getDeclaredField("analyzer").apply { isAccessible = true }
            .get(scanner.qrCodeScannerProcess) as QrCodeAnalyzer
        analyzer.analyze(frameOf("HC1:NCF-DE-0001-BERGER-ANNA"))
        TestHost.idleUntil { nav.currentDestination?.id == R.id.vaccinationCertificateFragment }

        val page = VaccinationCertificateFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        TestHost.idleUntil { "Anna Berger" in texts(page.requireView()) }
        assertTrue(texts(page.requireView()).any { "COVID-19, Comirnaty on 2021-06-01" in it && "Valid until 2031-06-01" in it })

        val shown = TravelDocumentsFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, shown).commitNow()
        TestHost.idleUntil { "Vaccination certificate: Anna Berger" in texts(shown.requireView()) }
        assertTrue("Vaccination certificate: Anna Berger" in texts(shown.requireView()))
    }

    @Test
    fun theExpiryAlarmPostsItsReminder() {
        app.sendBroadcast(Intent(app, TravelDocumentsAlarmReceiver::class.java)
            .putExtra("documentExpirationReminderUuid", UUID.randomUUID())
            .putExtra("documentExpirationReminderMillis", 1_899_979_200_000L)
            .putExtra("documentExpirationReminderType", "VACCINATION_CERTIFICATE"))
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestHost.idleUntil { manager.allNotifications.isNotEmpty() }
        val text = shadowOf(manager.allNotifications.single()).contentText.toString()
        assertEquals("Your vaccination certificate expires on 2030-03-17.", text)
    }
}
