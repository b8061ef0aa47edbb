/*
 * Shows the login entry screen through mainPage, supplying fixed logo and text resource ids, an
 * airline title picked from the flavor code, and the caller's click callbacks unchanged.
 */
package login

import androidx.compose.runtime.Composable
import app.res.DrawableRes
import app.res.ResourceIds
import app.ui.compose.mainPage
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

@Composable
fun LoginEntryPage(
    flavor: String = "lx",
    onLoginClick: () -> Unit = {},
    onRegisterClick: (() -> Unit)? = null,
) {
    mainPage(
        appLogo = DrawableRes.loginEntryLogo,
        connectText = ResourceIds.loginEntryConnect,
        airlineText = flavor.flavorTitleRes(),
        infoText = ResourceIds.loginEntryInfo,
        loginButtonText = ResourceIds.loginEntryLoginButton,
        registerButtonText = ResourceIds.loginEntryRegisterButton,
        onLoginClick = onLoginClick,
        onRegisterClick = onRegisterClick,
    )
}

/**
 * Codes are matched exactly, so "LX" or any unlisted code throws UnsupportedFlavorException while
 * the page composes.
 */
private fun String.flavorTitleRes(): Int {
    return when (this) {
        "lx" -> ResourceIds.loginEntryAirlineLx
        "lh" -> ResourceIds.loginEntryAirlineLh
        "os" -> ResourceIds.loginEntryAirlineOs
        "sn" -> ResourceIds.loginEntryAirlineSn
        "az" -> ResourceIds.loginEntryAirlineLh
        else -> throw UnsupportedFlavorException(this)
    }
}
