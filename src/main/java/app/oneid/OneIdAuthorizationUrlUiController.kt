package app.oneid

import android.net.Uri

/** Looks at the URIs a web page opens for the OneID authorization ones (check-in's WebPagePresenter). */
interface OneIdAuthorizationUrlUiController {
    fun handleUri(uri: Uri): Boolean
}
