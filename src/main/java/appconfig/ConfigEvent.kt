package appconfig

/**
 * What the app configuration asks of the running app, as AppStateViewModel derives it from the
 * app-update state (appversion.AppUpdateState); MainActivity shows the matching dialog or page.
 */
sealed class ConfigEvent {
    /** This app version is excluded or below the minimum supported one: it has to be updated. */
    data object FatalError : ConfigEvent()

    /** Nothing is asked any more: dialogs shown for an earlier event are dismissed. */
    data object Recovered : ConfigEvent()

    /** This app version is deprecated: an update is offered. */
    data object UpdateRequired : ConfigEvent()

    /** The system version is below the one the app still supports without a warning. */
    data object DeprecatedSystemVersion : ConfigEvent()

    /** The app has to be updated, but the system is too old for the update. */
    data object UnsupportedOsVersion : ConfigEvent()

    /** A page the configuration points at (the darksite page) is opened. */
    data class OpenUrl(val url: String) : ConfigEvent()
}
