/*
 * Sends a liveness check's aggregated result through JourneyClient to a backend hosted by
 * TestHost, and reads the journey's next step from the answer. submit builds a single Smile action
 * whose event, and the result's issue, follow the passed or failed status, then blocks on the
 * upload with runBlocking. start() sets LivenessMetrics as the tertiary metadata source, and
 * stop() clears it again before stopping the host, so the global setting does not outlast the
 * test. The backend's recorded requests show a token call before the liveness upload.
 */
package app.capture

import androidx.test.core.app.ApplicationProvider
import app.entry.model.EntryResponse
import app.entry.model.JourneyClient
import app.entry.model.result.DocumentType
import backend.BackendServer
import capture.metrics.LivenessMetrics
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.renvovo.idscan.bento.enterprice.Credentials
import com.wellenix.idfb.liveness.models.ActionResultState
import com.wellenix.idfb.liveness.models.ActionType
import com.wellenix.idfb.liveness.models.AggregatedResult
import com.wellenix.idfb.liveness.models.ResultEvent
import com.wellenix.mjcs.util.DocumentSubmissionException
import device.MetadataSources
import diagnostics.ActionIssue
import diagnostics.TestResultStatus
import hiltmap.TestHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The liveness step: the check's result goes to the ID-verification backend as the journey's
 * submission handler sends it (JourneyClient, a login with the journey's credentials first), and the
 * server's answer names the journey's next step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class IdJourneyLivenessTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
        MetadataSources.tertiary = LivenessMetrics()
    }

    @After
    fun stop() {
        MetadataSources.tertiary = null
        TestHost.stop(backend)
    }

    /**
     * Each call builds a new client for the current backend. The default password is the one the
     * backend accepts, and the test passes another one to make the submission fail.
     */
    private fun client(password: String = "idv-2026") = JourneyClient.Builder(app).withBaseUrl(backend.baseUrl)
        .withCredentials(Credentials("lhg-checkin", password)).build()

    private fun submit(client: JourneyClient, status: TestResultStatus, journeyId: String): EntryResponse = runBlocking {
        // Apart from the event, the action's values are the same for every submission.
        val check = ActionResultState(ActionType.Smile, if (status == TestResultStatus.Passed) ResultEvent.Passed else ResultEvent.Failed, 900, null)
        client.uploadAggregatedResult(AggregatedResult(status, "c2hh\n", listOf(check),
            if (status == TestResultStatus.Passed) ActionIssue.NONE else ActionIssue.BAD_ACTIONS), journeyId).await()
    }

    @Test
    fun passedLivenessLeadsToTheChipReadOfTheScannedDocument() {
        val entry = submit(client(), TestResultStatus.Passed, "JRN-4711")

        // A passed check asks for the chip read with useOzone set, and the action after that is
        // Complete. A field read from the scanned document is returned in the entry data.
        assertEquals(DocumentType.Nfc, entry.getRequiredActionState())
        assertTrue(entry.getRequiredActionState().useOzone)
        assertEquals(DocumentType.Complete, entry.getNextAction())
        assertEquals("C01X00T47", entry.getEntryData()?.get("ExtractedFields.DocumentNumber"))
        // Only the requests under idscanenterprisesvc are compared, and their leading slash is
        // removed, so other recorded calls do not matter. The token request must come before the
        // liveness upload.
        assertEquals(listOf("idscanenterprisesvc/token", "idscanenterprisesvc/journey/liveness/"),
            backend.requests.map { it.path.trimStart('/') }.filter { it.startsWith("idscanenterprisesvc") })
    }

    @Test
    fun failedLivenessIsRetriedOnceThenEndsAndBadCredentialsFailTheSubmission() {
        val client = client()
        // Both failed submissions use the same client and journey id. The first answer asks for
        // liveness again with isRetry set, and the second ends with None.
        val first = submit(client, TestResultStatus.Failed, "JRN-4712").getNextAction()
        assertEquals(DocumentType.Liveness, first)
        assertTrue(first.isRetry)
        assertEquals(DocumentType.None, submit(client, TestResultStatus.Failed, "JRN-4712").getNextAction())

        // With wrong credentials, the upload throws DocumentSubmissionException out of
        // runBlocking, and its code is 400.
        val refused = assertThrows(DocumentSubmissionException::class.java) {
            submit(client("wrong"), TestResultStatus.Passed, "JRN-4712")
        }
        assertEquals(400, refused.code)
    }
}
