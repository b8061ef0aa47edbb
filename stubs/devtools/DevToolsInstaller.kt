// Stand-in for the debug-tools SDK's installer (an on-device network/state inspector for debug builds,
// not served by any registry): collects the plugins the app adds and installs them, which here means
// remembering them; it shows no inspector.
package devtools

import android.app.Application


class DevToolsInstaller(private val application: Application) {

    private val plugins = mutableListOf<Any>()

    fun addPlugin(plugin: Any): DevToolsInstaller {
        plugins += plugin
        return this
    }

    fun install() {
        installed = plugins.toList()
    }

    companion object {
        /** The plugins of the last install, in the order they were added. */
        @JvmStatic
        var installed: List<Any> = emptyList()
            private set
    }
}
