package app.analytics

/**
 * Each property is a fixed key plus a string value. Each nested sealed class pins its key once, so
 * its objects differ only in value, and a when over UserProperty must cover every case.
 */
sealed class UserProperty(val key: String, open val value: String) {

    internal sealed class AldeLixUser(override val value: String) : UserProperty("internal_beta_user", value) {

        data object AldeLixUserYes : AldeLixUser("yes")
        data object AldeLixUserNo : AldeLixUser("no")
    }

    internal sealed class NotificationPermission(override val value: String) : UserProperty("notification_permission", value) {
        data object NotificationPermissionGranted : NotificationPermission("granted")
        data object NotificationPermissionDeclined : NotificationPermission("declined")
    }

    internal sealed class PreciseLocationPermission(override val value: String) : UserProperty("precise_location_permission", value) {
        data object PreciseLocationPermissionGranted : PreciseLocationPermission("granted")
        data object PreciseLocationPermissionDeclined : PreciseLocationPermission("declined")
    }

    /**
     * There are three states, so default is reported apart from bigger and smaller rather than as
     * either one.
     */
    internal sealed class FontSizeDeviation(override val value: String) : UserProperty("font_size_deviation", value) {
        data object FontSizeDeviationBigger : FontSizeDeviation("bigger")
        data object FontSizeDeviationSmaller : FontSizeDeviation("smaller")
        data object FontSizeDeviationDefault : FontSizeDeviation("default")
    }

    /**
     * This is the only free-form value: any string, even an empty one, is carried under
     * device_model as given. As a data class, two instances with the same value are equal.
     */
    internal data class DeviceModel(override val value: String) : UserProperty("device_model", value)

    internal sealed class DarkMode(override val value: String) : UserProperty("dark_mode", value) {
        data object DarkModeYes : DarkMode("yes")
        data object DarkModeNo : DarkMode("no")
    }

    internal sealed class PrefersBoldFonts(override val value: String) : UserProperty("prefers_bold_fonts", value) {
        data object PrefersBoldFontsYes : PrefersBoldFonts("yes")
        data object PrefersBoldFontsNo : PrefersBoldFonts("no")
    }

    internal sealed class LoginState(override val value: String) : UserProperty("login_state", value) {
        data object Unauthenticated : LoginState("unauthenticated")
        data object Pnr : LoginState("pnr")
        data object Profile : LoginState("profile")
    }

    internal sealed class UsesTextToSpeech(override val value: String) : UserProperty("uses_text_to_speech", value) {
        data object UsesTextToSpeechYes : UsesTextToSpeech("yes")
        data object UsesTextToSpeechNo : UsesTextToSpeech("no")
    }

    internal sealed class StartType(override val value: String) : UserProperty("start_type", value) {
        data object StartTypeCold : StartType("cold")
        data object StartTypeWarm : StartType("warm")
        data object StartTypeHot : StartType("hot")
        /**
         * Unset is a value of its own, so start_type always holds one of these four strings.
         */
        data object StartTypeUnset : StartType("unset")
    }

    internal sealed class StartReason(override val value: String) : UserProperty("start_reason", value) {
        data object StartReasonAlarm : StartReason("alarm")
        data object StartReasonBackup : StartReason("backup")
        data object StartReasonBootComplete : StartReason("boot_complete")
        data object StartReasonBroadcast : StartReason("broadcast")
        data object StartReasonContentProvider : StartReason("content_provider")
        data object StartReasonJob : StartReason("job")
        data object StartReasonLauncher : StartReason("launcher")
        data object StartReasonLauncherRecents : StartReason("launcher_recents")
        /**
         * The sealed class allows no values besides these objects, so a new start reason needs a
         * new object here.
         */
        data object StartReasonOther : StartReason("other")
        data object StartReasonPush : StartReason("push")
        data object StartReasonService : StartReason("service")
        data object StartReasonStartActivity : StartReason("start_activity")
    }
}
