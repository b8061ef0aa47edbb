/*
 * Gives this process its own WebView data directory, named after the process, and reports any
 * failure instead of throwing.
 */
package app.webview.error

import android.app.Application
import android.webkit.WebView
import app.logging2.ErrorReporter

class WebViewSetup {

    fun applyWebViewDataSuffix() {
        try {
            WebView.setDataDirectorySuffix(Application.getProcessName())
        } catch (e: Exception) {
            ErrorReporter.reportExceptionWithMessage(
                e,
                "Error setting WebView dir: " + e.message
            )
        }
    }
}
