package weltevel

import T3.a_2
import android.app.Application
import android.content.Context

class AkamaiSdkInitializer(
    private val context: Context
) {

    /**
     * The cast throws ClassCastException unless the given context is the Application itself.
     */
    fun initialize() {
        a_2.b(context as Application)
    }

}
