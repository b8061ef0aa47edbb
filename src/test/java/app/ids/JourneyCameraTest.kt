/*
 * Drives BaseCameraFragment against StandInCamera, whose preview frames the test injects by hand.
 * The first test grants CAMERA, opens the fragment and idles the main looper until onCameraReady
 * is called. It then shows that a frame delivered before setMuted(true) reaches no callback, while
 * one delivered after reaches onPreviewFrame with its size. The second test takes a picture and
 * waits until the capture button is enabled again. StandInCamera is reached through its class
 * rather than an instance, so @After resets it to keep state from leaking between tests.
 */
package app.ids

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import io.fotoapparat.hardware.StandInCamera
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The document capture step: the journey's camera screen (BaseCameraFragment's builder, as the journey
 * activity builds it) starts the device's back camera and hands preview frames on only while scanning is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class JourneyCameraTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() {
        // Clears StandInCamera's state before the backend is stopped, so the next test starts with
        // a fresh camera.
        StandInCamera.reset()
        TestHost.stop(backend)
    }

    @Test
    fun theCameraStartsOnTheDeviceAndPassesFramesOnlyWhileScanning() {
        // Granted on the shadow application before the fragment opens, so the camera start sees
        // the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var ready = false
        // Records only each frame's width and height; the byte content is ignored.
        val frames = mutableListOf<Pair<Int?, Int?>>()
        val fragment = BaseCameraFragment.Builder().setTapToFocusAllowed(true).setCaptureButtonVisible(false)
            .setTemplateKeys("id_template").setDefaultCameraFacing(0).build()
        fragment.setCallback(object : CameraCallback {
            override fun onCameraReady() { ready = true }
            override fun onPreviewFrame(frame: ByteArray, width: Int?, height: Int?) { frames += width to height }
            override fun onPhotoTaken(photo: Bitmap) {}
            // Rethrows, so a camera error fails the test instead of being dropped.
            override fun onError(exception: Exception) = throw exception
        })
        TestHost.open(fragment)
        // Runs the main-thread work queued while the fragment opens, so onCameraReady has run
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ready)

        // A 640 by 480 frame with one byte per pixel, 307200 bytes, rotation 0.
        StandInCamera.deliverFrame(Frame(Resolution(640, 480), ByteArray(640 * 480), 0))
        // Before setMuted(true), the delivered frame does not reach onPreviewFrame.
        assertEquals(emptyList<Pair<Int?, Int?>>(), frames)
        fragment.setMuted(true)
        StandInCamera.deliverFrame(Frame(Resolution(640, 480), ByteArray(640 * 480), 0))
        // After setMuted(true), exactly one entry is recorded, with the frame's 640 by 480
        // resolution.
        assertEquals(listOf<Pair<Int?, Int?>>(640 to 480), frames)
    }

    @Test
    fun theCaptureButtonIsEnabledAgainWhenACaptureYieldsNoPicture() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The cast gives access to takePicture and captureButton. It throws ClassCastException if
        // the builder returns another subclass.
        val fragment = BaseCameraFragment.Builder().setCaptureButtonVisible(true).build() as CameraFragment
        fragment.setCallback(object : CameraCallback {
            override fun onCameraReady() {}
            override fun onError(exception: Exception) = throw exception
        })
        TestHost.open(fragment)
        shadowOf(Looper.getMainLooper()).idle()

        fragment.takePicture()
        // 3_000 is the limit passed to idleUntil. The wait ends as soon as the button is enabled
        // again after a capture that yields no picture.
        TestHost.idleUntil(3_000) { fragment.captureButton.isEnabled }
        assertTrue(fragment.captureButton.isEnabled)
    }
}
