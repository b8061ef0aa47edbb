package app.webauth

import android.net.Uri
import uicomponent.UiComponentHolder

/** The presenter's URL handling: a link to the OneId authorization endpoint opens the app's OneId login. */
class OneIdAuthorizationUrlUiController(
    private val login: app.oneid.OneIdAuthorizationUrlUiController,
) : UiComponentHolder<OneIdAuthorizationUrlFragment>() {

    fun handleUrl(uri: Uri): Boolean = login.handleUri(uri)
}
