/*
 * Lists the reasons privacy settings are shown; @Keep preserves the constant names during code
 * shrinking.
 */
package com.ixlelia.lhgroupapp.consentmanager

import androidx.annotation.Keep

@Keep
enum class PrivacySettingsShowReason {
  ON_BOARDING,
  VERSION_UPDATE
}
