package app.config5

import app.defaults.emptyString

/**
 * This is process-wide mutable state, so every reader sees the last assignment.
 */
object ConfigStrings {
    var settingB = emptyString()
    var settingC = emptyString()
    var settingD = emptyString()
    var settingE = emptyString()
    var settingF = emptyString()
    var settingG = emptyString()
    var settingH = emptyString()
    var settingI = emptyString()

    /* The backend's addresses (ServiceUrls builds every service URL from them). They are settings:
       AppConfigInitializer.configureApp() sets them at each start from the system properties
       app.config.baseUrl, app.config.uiBaseUrl, app.config.secondaryBaseUrl and app.config.hostUrl.
       The URL-building code in ServiceUrls assumes baseUrl without and uiBaseUrl with a trailing
       slash. Empty means not configured. */
    var baseUrl = emptyString()
    var uiBaseUrl = emptyString()
    var secondaryBaseUrl = emptyString()
    var hostUrl = emptyString()

    /* The OneID service (app.auth.oneid.OneIdSettings): its base URL (with a trailing slash), the
       app's client id and redirect URI there, and the four scopes a token may carry. Settings too:
       AppConfigInitializer.configureApp() sets them from app.config.oneIdBaseUrl, oneIdClientId,
       oneIdRedirectUri, oneIdFullScope, oneIdMfaScope, oneIdAuthenticatedScope, oneIdActiveScope.
       Empty means not configured. */
    var oneIdBaseUrl = emptyString()
    var oneIdClientId = emptyString()
    var oneIdRedirectUri = emptyString()
    var oneIdFullScope = emptyString()
    var oneIdMfaScope = emptyString()
    var oneIdAuthenticatedScope = emptyString()
    var oneIdActiveScope = emptyString()
}
