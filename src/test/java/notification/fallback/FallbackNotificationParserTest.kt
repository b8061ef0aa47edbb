/*
 * Runs the fallback parser with its real payload mapper and notification factory under
 * Robolectric. It feeds in raw push data maps and reads back either the built notification's tag
 * and extras or the error.
 */
package notification.fallback

import android.app.Application
import android.app.Notification
import androidx.test.core.app.ApplicationProvider
import app.notification.pendingintent.LaunchPendingIntentFactory
import app.notification8.NotificationBuilder
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import com.ixlelia.lhgroupapp.notification.data.NotificationPayloadMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A push of no known type is shown with its fallback title and text; one without them is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FallbackNotificationParserTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * The outer NotificationBuilder wraps the one from app.notification9, and both are built on
     * the application context.
     */
    private val parser = FallbackNotificationParser(
        NotificationPayloadMapper(),
        FallbackNotificationFactory(
            LaunchPendingIntentFactory(context),
            NotificationBuilder(app.notification9.NotificationBuilder(context)),
        ),
    )

    @Test
    fun fallbackTitleAndTextAreShown() {
        // blockingGet waits on this thread for the single result; a failed parse would throw here
        // instead of reaching the asserts.
        val metadata = parser.provide(mapOf("fallbackTitle" to "Gate moved", "fallbackMessage" to "Now boarding at B12")).blockingGet()

        assertEquals("UNKNOWN", metadata.tag)
        val extras = metadata.notification.extras
        assertEquals("Gate moved", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Now boarding at B12", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun payloadWithoutFallbackTextIsRefused() {
        // Only the title key is given. test().await() waits for the terminal event, and the error
        // must specifically be OtherError.
        parser.provide(mapOf("fallbackTitle" to "Gate moved")).test().await()
            .assertError { it is NotificationError.OtherError }
    }
}
