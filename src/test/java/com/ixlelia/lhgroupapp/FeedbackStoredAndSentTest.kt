package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.feedback.model.FeedbackModel
import backend.BackendServer
import backend.endpoints.ServiceMessagesMoreEndpoints
import com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import feedback3.FeedbackGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A feedback handed to the app's send interactor (the app's component) is stored in the app
 * database; the send worker, created by the worker factory of the app's WorkManager configuration,
 * uploads it to the feedback service (backend stand-in), and the uploaded feedback leaves the store.
 * The worker runs on Dispatchers.Default as WorkManager runs a CoroutineWorker: its attachment
 * clean-up reads the parameters with a blocking DAO call, which Room refuses on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FeedbackStoredAndSentTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun aStoredFeedbackIsUploadedAndThenRemoved() = runBlocking {
        val component = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        val repository = component.p11FeedbackRepository()
        val feedback = FeedbackModel(id = "rating-1", name = FeedbackGroup.FEEDBACK_RATINGS.value, date = DateTime.now(),
            rating = 2, category = listOf("BEFORE_DEPARTURE"), readyToSend = true)

        component.p11SendFeedbackWorkRequestInteractor().enqueueFeedback(feedback)
        assertEquals(listOf("rating-1"), repository.getAllFeedbacks().map { it.id })

        val worker = TestHost.worker(app, FeedbackWorker::class.java)

        assertEquals(ListenableWorker.Result.success(), withContext(Dispatchers.Default) { worker.doWork() })
        assertEquals(emptyList<String>(), repository.getAllFeedbacks().map { it.id })
        val upload = backend.requests.single { it.path == "feedback-ai-service/v0/external" }
        assertEquals("POST", upload.method)
        assertTrue(ServiceMessagesMoreEndpoints.feedback.values.any { it["name"] == FeedbackGroup.FEEDBACK_RATINGS.value })
    }
}
