/*
 * Navigation arguments for the customization fragment, carrying the reason the privacy settings
 * are shown. fromBundle reads the reason from a Bundle under a fixed key. It defaults to
 * ON_BOARDING when the key is absent and rejects an explicit null.
 */
package privacysettings.customization

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import java.io.Serializable

data class PrivacySettingsCustomizationFragmentArgs(
    val privacySettingsShowReason: PrivacySettingsShowReason = PrivacySettingsShowReason.ON_BOARDING
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacySettingsCustomizationFragmentArgs {
            // Sets the class loader so the stored value can be read back as this module's type.
            bundle.classLoader = PrivacySettingsCustomizationFragmentArgs::class.java.classLoader
            val __privacySettingsShowReason: PrivacySettingsShowReason?
            if (bundle.containsKey(PRIVACY_SETTINGS_SHOW_REASON_KEY)) {
                // Every enum class is Serializable, so for an enum type this check passes and the
                // throw below is not reached.
                __privacySettingsShowReason =
                    if (Parcelable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java) ||
                        Serializable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java)
                    ) {
                        bundle.get(PRIVACY_SETTINGS_SHOW_REASON_KEY) as PrivacySettingsShowReason?
                    } else {
                        throw UnsupportedOperationException(
                            "${PrivacySettingsShowReason::class.java.name}" +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                // A key that is present but mapped to null throws rather than falling back to the
                // default.
                if (__privacySettingsShowReason == null) {
                    throw IllegalArgumentException(
                        "Argument \"$PRIVACY_SETTINGS_SHOW_REASON_KEY\" " +
                            "is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // Key absent: an empty Bundle, for example, yields ON_BOARDING.
                __privacySettingsShowReason = PrivacySettingsShowReason.ON_BOARDING
            }
            return PrivacySettingsCustomizationFragmentArgs(__privacySettingsShowReason)
        }

        private const val PRIVACY_SETTINGS_SHOW_REASON_KEY = "privacy_settings_show_reason"
    }
}
