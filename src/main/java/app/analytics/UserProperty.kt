/*
 * Models the user attributes reported to analytics as a closed hierarchy of key/value pairs. Each
 * nested sealed class passes one fixed key to the base, and each of its data objects passes one
 * fixed value. A property is therefore chosen by naming an object: StartType.Cold yields key
 * "start_type" and value "cold". DeviceModel alone takes its value at runtime. These instances are
 * what AnalyticsListener.onUserProperty receives.
 */
package app.analytics

/**
 * Subclasses override value with the same argument they pass up, so value on any instance returns
 * that subclass's string, e.g. "granted".
 */
sealed class UserProperty(val key: String, open val value: String) {

    /**
     * Every subclass is internal, so only this module can create properties, although the base
     * type is public.
     */
    internal sealed class AldeLixUser(override val value: String) : UserProperty("internal_beta_user", value) {

        /**
         * A data object's toString gives its name, "Yes", while the reported string is value,
         * "yes".
         */
        data object Yes : AldeLixUser("yes")
        data object No : AldeLixUser("no")

        /** The values under the names their trackers use (the class name before the value's). */
        companion object {
            /**
             * Each alias is a getter returning the existing singleton, so AldeLixUserYes === Yes,
             * and equality checks or when-branches on Yes match it too.
             */
            val AldeLixUserYes: AldeLixUser get() = Yes
            val AldeLixUserNo: AldeLixUser get() = No
        }
    }

    /**
     * Granted and Declined are the only subclasses, so a when over NotificationPermission needs no
     * else branch.
     */
    internal sealed class NotificationPermission(override val value: String) : UserProperty("notification_permission", value) {
        data object Granted : NotificationPermission("granted")
        data object Declined : NotificationPermission("declined")

        /** The values under the names their trackers use (the class name before the value's). */
        companion object {
            val NotificationPermissionGranted: NotificationPermission get() = Granted
            val NotificationPermissionDeclined: NotificationPermission get() = Declined
        }
    }

    /**
     * Shares the values "granted" and "declined" with NotificationPermission but has a different
     * key. Each data object equals only itself, so PreciseLocationPermission.Granted !=
     * NotificationPermission.Granted.
     */
    internal sealed class PreciseLocationPermission(override val value: String) : UserProperty("precise_location_permission", value) {
        data object Granted : PreciseLocationPermission("granted")
        data object Declined : PreciseLocationPermission("declined")

        /** The values under the names their trackers use (the class name before the value's). */
        companion object {
            val PreciseLocationPermissionGranted: PreciseLocationPermission get() = Granted
            val PreciseLocationPermissionDeclined: PreciseLocationPermission get() = Declined
        }
    }

    /**
     * With three objects, an exhaustive when must handle Bigger, Smaller and Default.
     */
    internal sealed class FontSizeDeviation(override val value: String) : UserProperty("font_size_deviation", value) {
        data object Bigger : FontSizeDeviation("bigger")
        data object Smaller : FontSizeDeviation("smaller")
        data object Default : FontSizeDeviation("default")

        /** The values under the names their trackers use (the class name before the value's). */
        companion object {
            val FontSizeDeviationBigger: FontSizeDeviation get() = Bigger
            val FontSizeDeviationSmaller: FontSizeDeviation get() = Smaller
            val FontSizeDeviationDefault: FontSizeDeviation get() = Default
        }
    }

    /**
     * The only property with a runtime value. As a data class, two instances with the same model
     * string compare equal, and the key is always "device_model".
     */
    internal data class DeviceModel(override val value: String) : UserProperty("device_model", value)

    /**
     * Reached only through its nested objects, e.g. DarkMode.Yes, which reports key "dark_mode"
     * and value "yes".
     */
    internal sealed class DarkMode(override val value: String) : UserProperty("dark_mode", value) {
        data object Yes : DarkMode("yes")
        data object No : DarkMode("no")
    }

    internal sealed class PrefersBoldFonts(override val value: String) : UserProperty("prefers_bold_fonts", value) {
        data object Yes : PrefersBoldFonts("yes")
        data object No : PrefersBoldFonts("no")

        /** The values under the names their trackers use (the class name before the value's). */
        companion object {
            val PrefersBoldFontsYes: PrefersBoldFonts get() = Yes
            val PrefersBoldFontsNo: PrefersBoldFonts get() = No
        }
    }

    /**
     * Also used through its nested objects directly; LoginState.Profile, for example, reports
     * value "profile" under key "login_state".
     */
    internal sealed class LoginState(override val value: String) : UserProperty("login_state", value) {
        data object Unauthenticated : LoginState("unauthenticated")
        data object Pnr : LoginState("pnr")
        data object Profile : LoginState("profile")
    }

    internal sealed class UsesTextToSpeech(override val value: String) : UserProperty("uses_text_to_speech", value) {
        data object Yes : UsesTextToSpeech("yes")
        data object No : UsesTextToSpeech("no")

        /** The values under the names their trackers use (the class name before the value's). */
        companion object {
            val UsesTextToSpeechYes: UsesTextToSpeech get() = Yes
            val UsesTextToSpeechNo: UsesTextToSpeech get() = No
        }
    }

    /**
     * Four values, so an exhaustive when must handle Unset alongside Cold, Warm and Hot.
     */
    internal sealed class StartType(override val value: String) : UserProperty("start_type", value) {
        data object Cold : StartType("cold")
        data object Warm : StartType("warm")
        data object Hot : StartType("hot")
        data object Unset : StartType("unset")

        /** The values under the names their trackers use (the class name before the value's). */
        companion object {
            val StartTypeCold: StartType get() = Cold
            val StartTypeWarm: StartType get() = Warm
            val StartTypeHot: StartType get() = Hot
            val StartTypeUnset: StartType get() = Unset
        }
    }

    /**
     * Twelve reasons; multi-word names map to snake_case values, e.g. BootComplete reports
     * "boot_complete" and LauncherRecents reports "launcher_recents".
     */
    internal sealed class StartReason(override val value: String) : UserProperty("start_reason", value) {
        data object Alarm : StartReason("alarm")
        data object Backup : StartReason("backup")
        data object BootComplete : StartReason("boot_complete")
        data object Broadcast : StartReason("broadcast")
        data object ContentProvider : StartReason("content_provider")
        data object Job : StartReason("job")
        data object Launcher : StartReason("launcher")
        data object LauncherRecents : StartReason("launcher_recents")
        data object Other : StartReason("other")
        data object Push : StartReason("push")
        data object Service : StartReason("service")
        data object StartActivity : StartReason("start_activity")

        /** The values under the names their trackers use (the class name before the value's). */
        companion object {
            /**
             * There is one alias per object, each named StartReason followed by the object's name.
             */
            val StartReasonAlarm: StartReason get() = Alarm
            val StartReasonBackup: StartReason get() = Backup
            val StartReasonBootComplete: StartReason get() = BootComplete
            val StartReasonBroadcast: StartReason get() = Broadcast
            val StartReasonContentProvider: StartReason get() = ContentProvider
            val StartReasonJob: StartReason get() = Job
            val StartReasonLauncher: StartReason get() = Launcher
            val StartReasonLauncherRecents: StartReason get() = LauncherRecents
            val StartReasonOther: StartReason get() = Other
            val StartReasonPush: StartReason get() = Push
            val StartReasonService: StartReason get() = Service
            val StartReasonStartActivity: StartReason get() = StartActivity
        }
    }
}
