/*
 * Checks that LivenessPrefs reports "none" as the model version before any is stored, and that a
 * stored version survives a second init.
 */
package liveness

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the manifest's AppApplication is not in the build yet
class LivenessPrefsTest {

    @Test
    fun modelVersionIsNoneUntilStoredThenSurvivesReinit() {
        LivenessPrefs.init(ApplicationProvider.getApplicationContext())
        assertEquals("none", LivenessPrefs.getModelVersion())

        LivenessPrefs.setModelVersion("2.4.1")
        // Initialising again on the same application context must read the stored value back
        // rather than reset it.
        LivenessPrefs.init(ApplicationProvider.getApplicationContext())

        assertEquals("2.4.1", LivenessPrefs.getModelVersion())
    }
}
