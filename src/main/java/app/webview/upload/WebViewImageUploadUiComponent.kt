package app.webview.upload

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult

/**
 * A page's file input: the chooser opens through the host, and the chosen files (none when the
 * user cancels) go back to the page. A callback still waiting from an earlier chooser gets none.
 */
class WebViewImageUploadUiComponent {
    private lateinit var host: ImageUploadHost

    fun attach(host: ImageUploadHost) {
        this.host = host
    }

    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        host.getFilePathCallback()?.onReceiveValue(null)
        host.setFilePathCallback(filePathCallback)
        host.launchIntent(fileChooserParams.createIntent())
        return true
    }

    fun onActivityResult(activityResult: ActivityResult) {
        host.getFilePathCallback()?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, activityResult.data)
        )
        host.setFilePathCallback(null)
    }

    /** For the check-in kit's WebViewUiComponent.requiredFlags: none of its own. */
    companion object { @JvmField val requiredFlags = 0 }
}
