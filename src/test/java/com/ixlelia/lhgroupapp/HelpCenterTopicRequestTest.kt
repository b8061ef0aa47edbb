/*
 * Drives the help center fragment through its "My question is not listed" topic under Robolectric.
 * The backend that TestHost starts before each test and stops after it is the one the app talks
 * to. The test opens the page, taps the topic, puts a request into the form's editable Compose
 * node and sends it. It then waits until the feedback repository holds an entry and only then runs
 * the feedback worker by hand. The final check reads what the feedback endpoint recorded, kept to
 * the topic-request group.
 */
package com.ixlelia.lhgroupapp

import android.os.Bundle
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.endpoints.ServiceMessagesMoreEndpoints
import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment
import com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import feedback3.FeedbackGroup
import hiltmap.TestHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The help center's topic "My question is not listed" shows the topic request form; a request sent
 * from it shows the request's sent banner and, by the feedback send worker, reaches the feedback service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class, qualifiers = "h2000dp")
class HelpCenterTopicRequestTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun aRequestSentFromTheOtherQuestionTopicShowsItsBannerAndReachesTheFeedbackService() {
        val page = HelpCenterFragment().apply {
            // The fragment gets a Bundle that holds both keys with null values, rather than no
            // arguments at all.
            arguments = Bundle().apply { putParcelable("feedbackOptionalParameters", null); putString("boundId", null) }
        }
        val activity = TestHost.open(page)
        val topics = TestHost.textsShowing(activity, "My question is not listed")
        // The topic texts go into the failure message, so a failed check shows what the screen
        // held instead.
        assertTrue("topics: $topics", topics.any { "My question is not listed" in it })
        ScreenText.click(activity.window.decorView, "My question is not listed")
        val send = app.getString(R.string.topicSendButton)
        val form = TestHost.textsShowing(activity, send)
        assertTrue("form: $form", form.any { send in it })
        // Searches the merged semantics nodes of every Compose root in the window and takes the
        // first one offering SetText as the form's field. Its action sets the text directly
        // instead of typing. If no such node exists, first throws.
        ScreenText.views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .let { it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Travelling with a guide dog")) }
        // Waits for the entered text to show before the send tap, so the form already holds it
        // when sent.
        TestHost.textsShowing(activity, "Travelling with a guide dog")
        ScreenText.click(activity.window.decorView, send)

        val sent = app.getString(R.string.requestSentMessage)
        assertTrue(TestHost.textsShowing(activity, sent).any { sent in it })
        val stored = (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).p11FeedbackRepository()
        // Storing is asynchronous, so this idles until getAllFeedbacks returns at least one entry.
        // A worker run before that point would find nothing to send.
        TestHost.idleUntil { runBlocking { stored.getAllFeedbacks() }.isNotEmpty() }
        // doWork is called directly on Dispatchers.Default inside runBlocking, off the main
        // thread, rather than enqueued through WorkManager.
        runBlocking { withContext(Dispatchers.Default) { TestHost.worker(app, FeedbackWorker::class.java).doWork() } }
        // The endpoint's recorded maps are kept only where "name" is the topic-request group.
        // Exactly one description must remain, the text entered above.
        assertEquals(listOf("Travelling with a guide dog"), ServiceMessagesMoreEndpoints.feedback.values
            .filter { it["name"] == FeedbackGroup.FEEDBACK_HELP_CENTER_TOPIC_REQUEST.value }.map { it["description"] })
    }
}
