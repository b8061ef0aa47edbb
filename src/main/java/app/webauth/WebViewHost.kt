/*
 * A host for OneID messages, image upload and camera permissions that can also load a URL.
 */
package app.webauth

import app.navigation4.WebViewEvents
import app.webview.CameraPermissionsHost
import app.webview.ImageUploadHost

interface WebViewHost : OneIdWebMessageHost, ImageUploadHost, CameraPermissionsHost {

    fun loadUrl(url: String)
}
