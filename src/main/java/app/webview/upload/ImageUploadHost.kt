package app.webview.upload

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

/** The screen that opens the file chooser for a page and keeps the page's callback until the choice. */
interface ImageUploadHost {
    fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?)
    fun getFilePathCallback(): ValueCallback<Array<Uri>>?
    fun launchIntent(intent: Intent)
}
