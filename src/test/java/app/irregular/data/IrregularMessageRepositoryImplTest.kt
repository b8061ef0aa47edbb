/*
 * Writes one document, "travelIrregularities", into Firestore's "messages" collection. It then
 * builds IrregularMessageRepositoryImpl with real mappers, trampoline schedulers and an
 * ErrorReporter that records what it receives. The repository is queried for two message types.
 * TRAVEL_INFO comes back as one message whose fields match the document, with timestamps converted
 * to milliseconds. TECHNICAL has no document written for it; its stream must fail with
 * FirestoreAccessException, and exactly one throwable must reach the reporter.
 */
package app.irregular.data

import android.os.Looper
import app.coroutines2.DefaultDispatcherProvider
import app.errorreporting.ErrorReporter
import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.ixlelia.lhgroupapp.irreg.data.irregularmessage.FirestoreAccessException
import com.ixlelia.lhgroupapp.irreg.data.irregularmessage.FirestoreIrregularMessageResponseMapper
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.schedulers.Schedulers
import obnoria.IrregularMessageType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The irregularity banner's message comes from the Firestore document of its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IrregularMessageRepositoryImplTest {

    /**
     * Collects every throwable passed to report, reportExceptionWithMessage or reportException.
     * log and global errors are dropped, so the final count covers only those three methods.
     */
    private val reported = mutableListOf<Throwable>()

    private val reporter = object : ErrorReporter {
        override fun report(throwable: Throwable, vararg customKeys: Pair<String, String>) { reported += throwable }
        override fun reportExceptionWithMessage(throwable: Throwable, message: String?) { reported += throwable }
        override fun reportException(throwable: Throwable) { reported += throwable }
        override fun log(message: String) = Unit
        override fun reportGlobalError(error: GloballyReportedError) = Unit
    }

    @Test
    fun travelInfoDocumentBecomesTheMessageAndAMissingTechnicalDocumentFails() {
        val firestore = FirebaseFirestore.getInstance()
        // The write's Task is not awaited. The reads are only asserted after the main looper has
        // been idled.
        firestore.collection("messages").document("travelIrregularities").set(
            mapOf(
                "activate" to true,
                "publishDates" to mapOf(
                    "dateFrom" to Timestamp(1_700_000_000, 0),
                    "dateTo" to Timestamp(1_700_086_400, 500_000_000),
                ),
                "profileUserOnly" to false,
                "platform" to mapOf("android" to true, "ios" to false),
                "text" to mapOf("en" to "Strike at Frankfurt airport"),
                "title" to mapOf("en" to "Travel information"),
                "url" to mapOf("en" to "https://example.org/strike"),
            )
        )
        // Trampoline runs work on the calling thread, so every dispatcher slot the repository is
        // given runs synchronously.
        val trampoline = Schedulers.trampoline()
        val repository = IrregularMessageRepositoryImpl(
            firestore,
            FirestoreIrregularMessageResponseMapper(Moshi.Builder().build()),
            IrregularMessageMapper(),
            DefaultDispatcherProvider(trampoline, trampoline, trampoline, trampoline, trampoline),
            reporter,
        )

        // test() subscribes at once, so both queries are started before the looper is idled.
        val travel = repository.getMessagesByType(IrregularMessageType.TRAVEL_INFO).test()
        val technical = repository.getMessagesByType(IrregularMessageType.TECHNICAL).test()
        // A single idle must be enough for both queries to finish; the assertions below run
        // without any further waiting.
        shadowOf(Looper.getMainLooper()).idle()

        travel.assertNoErrors().assertValueCount(1)
        val message = travel.values()[0]
        assertEquals(true, message.activate)
        assertEquals(1_700_000_000_000L, message.dateFrom.millis)
        assertEquals(1_700_086_400_500L, message.dateTo.millis)
        assertEquals(mapOf("android" to true, "ios" to false), message.platform)
        assertEquals("Strike at Frankfurt airport", message.textDict["en"])
        assertEquals("https://example.org/strike", message.urlDict["en"])

        technical.assertError(FirestoreAccessException::class.java)
        // Exactly one report is expected, from the technical failure; the successful travel read
        // reports nothing.
        assertEquals(1, reported.size)
    }
}
