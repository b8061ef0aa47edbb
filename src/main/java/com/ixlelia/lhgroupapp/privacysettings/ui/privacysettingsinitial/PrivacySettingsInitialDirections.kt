/*
 * Builds the navigation step from the initial privacy settings screen to the customization screen,
 * carrying a show reason that defaults to ON_BOARDING. The companion factory wraps the reason in a
 * private data class. Its arguments getter packs the reason into a new Bundle under a fixed key,
 * and its actionId names the navigation action to run.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.privacysettings.R
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import java.io.Serializable

class PrivacySettingsInitialDirections private constructor() {
  private data class ActionPrivacySettingsInitialToCustomization(
    val privacySettingsShowReason: PrivacySettingsShowReason = PrivacySettingsShowReason.ON_BOARDING) :
      NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that is both goes in through
        // putParcelable; if the type is neither, the Bundle comes back empty and no reason is
        // passed.
        if (Parcelable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java)) {
          result.putParcelable("privacy_settings_show_reason",
              this.privacySettingsShowReason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java)) {
          result.putSerializable("privacy_settings_show_reason",
              this.privacySettingsShowReason as Serializable)
        }
        return result
      }

    override val actionId: Int = R.id.action_privacy_settings_initial_to_customization
  }

  companion object {
    fun actionToCustomization(privacySettingsShowReason: PrivacySettingsShowReason =
        PrivacySettingsShowReason.ON_BOARDING): NavDirections =
        ActionPrivacySettingsInitialToCustomization(privacySettingsShowReason)
  }
}
