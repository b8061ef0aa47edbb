/*
 * Starts the CYFMonitor SDK. The given Context must be an Application, or the cast throws.
 */
package weltevel

import com.akamai.botman.CYFMonitor
import android.app.Application
import android.content.Context

class AkamaiSdkInitializer(
    private val context: Context
) {

    fun initialize() {
        CYFMonitor.initialize(context as Application)
    }

}
