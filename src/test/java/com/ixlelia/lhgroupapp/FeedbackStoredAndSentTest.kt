package com.ixlelia.lhgroupapp

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.feedback.model.FeedbackModel
import backend.BackendServer
import backend.endpoints.ServiceMessagesMoreEndpoints
import com.ixlelia.lhgroupapp.start.StartTestApplication
import feedback3.FeedbackGroup
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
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
 * J40: a feedback handed to the app's send interactor (the app's component) is stored in the app
 * database, the send worker that it schedules through the app's WorkManager configuration uploads
 * it to the feedback service (backend stand-in), and the uploaded feedback leaves the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FeedbackStoredAndSentTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = BackendServer.start()
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    @Test
    fun aStoredFeedbackIsUploadedAndThenRemoved() = runBlocking {
        val component = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        val repository = component.p11FeedbackRepository()
        val feedback = FeedbackModel(id = "rating-1", name = FeedbackGroup.FEEDBACK_RATINGS.value, date = DateTime.now(),
            rating = 2, category = listOf("BEFORE_DEPARTURE"), readyToSend = true)

        component.p11SendFeedbackWorkRequestInteractor().enqueueFeedback(feedback)
        assertEquals(listOf("rating-1"), repository.getAllFeedbacks().map { it.id })

        val end = System.currentTimeMillis() + 20_000
        while (repository.getAllFeedbacks().isNotEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(emptyList<String>(), repository.getAllFeedbacks().map { it.id })
        val upload = backend.requests.single { it.path == "feedback-ai-service/v0/external" }
        assertEquals("POST", upload.method)
        assertTrue(ServiceMessagesMoreEndpoints.feedback.values.any { it["name"] == FeedbackGroup.FEEDBACK_RATINGS.value })
    }
}
