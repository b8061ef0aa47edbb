/*
 * Holds the navigation argument for the initial privacy settings screen and rebuilds it from a
 * Bundle. An absent key yields ON_BOARDING, and a present key must hold a non-null
 * PrivacySettingsShowReason.
 */
package app.privacysettings2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import java.io.Serializable

data class PrivacySettingsInitialFragmentArgs(
    val privacySettingsShowReason: PrivacySettingsShowReason = PrivacySettingsShowReason.ON_BOARDING
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): PrivacySettingsInitialFragmentArgs {
            // The class loader is set before reading so that the bundle unmarshals the argument
            // type with this class's loader.
            bundle.classLoader = PrivacySettingsInitialFragmentArgs::class.java.classLoader
            val __reason : PrivacySettingsShowReason
            if (bundle.containsKey("privacy_settings_show_reason")) {
                // Runtime check that the declared type can be stored in a Bundle; if not,
                // UnsupportedOperationException is thrown before anything is read.
                if (!Parcelable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java) &&
                    !
                    Serializable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java)) {
                    throw
                        UnsupportedOperationException(PrivacySettingsShowReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key mapped to null throws IllegalArgumentException instead of falling back to
                // the default, and a value of another type fails the cast.
                __reason = bundle.get("privacy_settings_show_reason") as PrivacySettingsShowReason?
                    ?: throw IllegalArgumentException("Argument \"privacy_settings_show_reason\" is marked as non-null but was passed a null value.")
            } else {
                // A missing key gives the same default as the constructor.
                __reason = PrivacySettingsShowReason.ON_BOARDING
            }
            return PrivacySettingsInitialFragmentArgs(__reason)
        }
    }
}
