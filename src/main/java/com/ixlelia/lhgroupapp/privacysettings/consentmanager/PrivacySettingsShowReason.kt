/*
 * Lists why privacy settings are shown: onboarding or a version update.
 */
package com.ixlelia.lhgroupapp.privacysettings.consentmanager

import androidx.annotation.Keep

@Keep
enum class PrivacySettingsShowReason {
  ON_BOARDING,
  VERSION_UPDATE
}
