package app.analytics

/**
 * Each property is a fixed key plus a string value. Each nested sealed class pins its key once, so
 * its objects differ only in value, and a when over UserProperty must cover every case.
 */
sealed class UserProperty(val key: String, open val value: String) {

    internal sealed class AldeLixUser(override val value: String) : UserProperty("internal_beta_user", value) {

        data object Yes : AldeLixUser("yes")
        data object No : AldeLixUser("no")
    }

    internal sealed class NotificationPermission(override val value: String) : UserProperty("notification_permission", value) {
        data object Granted : NotificationPermission("granted")
        data object Declined : NotificationPermission("declined")
    }

    internal sealed class PreciseLocationPermission(override val value: String) : UserProperty("precise_location_permission", value) {
        data object Granted : PreciseLocationPermission("granted")
        data object Declined : PreciseLocationPermission("declined")
    }

    /**
     * There are three states, so default is reported apart from bigger and smaller rather than as
     * either one.
     */
    internal sealed class FontSizeDeviation(override val value: String) : UserProperty("font_size_deviation", value) {
        data object Bigger : FontSizeDeviation("bigger")
        data object Smaller : FontSizeDeviation("smaller")
        data object Default : FontSizeDeviation("default")
    }

    /**
     * This is the only free-form value: any string, even an empty one, is carried under
     * device_model as given. As a data class, two instances with the same value are equal.
     */
    internal data class DeviceModel(override val value: String) : UserProperty("device_model", value)

    internal sealed class DarkMode(override val value: String) : UserProperty("dark_mode", value) {
        data object Yes : DarkMode("yes")
        data object No : DarkMode("no")
    }

    internal sealed class PrefersBoldFonts(override val value: String) : UserProperty("prefers_bold_fonts", value) {
        data object Yes : PrefersBoldFonts("yes")
        data object No : PrefersBoldFonts("no")
    }

    internal sealed class LoginState(override val value: String) : UserProperty("login_state", value) {
        data object Unauthenticated : LoginState("unauthenticated")
        data object Pnr : LoginState("pnr")
        data object Profile : LoginState("profile")
    }

    internal sealed class UsesTextToSpeech(override val value: String) : UserProperty("uses_text_to_speech", value) {
        data object Yes : UsesTextToSpeech("yes")
        data object No : UsesTextToSpeech("no")
    }

    internal sealed class StartType(override val value: String) : UserProperty("start_type", value) {
        data object Cold : StartType("cold")
        data object Warm : StartType("warm")
        data object Hot : StartType("hot")
        /**
         * Unset is a value of its own, so start_type always holds one of these four strings.
         */
        data object Unset : StartType("unset")
    }

    internal sealed class StartReason(override val value: String) : UserProperty("start_reason", value) {
        data object Alarm : StartReason("alarm")
        data object Backup : StartReason("backup")
        data object BootComplete : StartReason("boot_complete")
        data object Broadcast : StartReason("broadcast")
        data object ContentProvider : StartReason("content_provider")
        data object Job : StartReason("job")
        data object Launcher : StartReason("launcher")
        data object LauncherRecents : StartReason("launcher_recents")
        /**
         * The sealed class allows no values besides these objects, so a new start reason needs a
         * new object here.
         */
        data object Other : StartReason("other")
        data object Push : StartReason("push")
        data object Service : StartReason("service")
        data object StartActivity : StartReason("start_activity")
    }
}
