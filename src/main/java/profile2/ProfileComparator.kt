/*
 * Decides how an installed profile relates to a candidate one and returns the ProfileUpdateStatus
 * that ProfileManager.syncDefaultProfile acts on. The checks run in order: missing profiles, then
 * ruid, then resource version.
 */
package profile2

import app.util2.ProfileVersionComparator
import com.wellenix.ides.profile.Profile

internal object ProfileComparator {
    fun compare(current: Profile?, new: Profile?): ProfileUpdateStatus {
        // A null candidate gives NO_DESCRIPTOR even when current is also null.
        if (current == null || new == null)
            return if (new == null) ProfileUpdateStatus.NO_DESCRIPTOR else ProfileUpdateStatus.INSTALL

        if (!current.ruid.isNullOrEmpty() && !new.ruid.isNullOrEmpty()) {
            if (current.ruid != new.ruid) {
                return ProfileUpdateStatus.UPDATE
            }
        } else {
            // If both ruids are empty, the current check wins and gives UPDATE.
            if (current.ruid.isNullOrEmpty()) return ProfileUpdateStatus.UPDATE
            if (new.ruid.isNullOrEmpty()) return ProfileUpdateStatus.NO_RUID
        }

        if (new.resourceVersion.isNullOrEmpty()) return ProfileUpdateStatus.NO_VERSION
        // Only -1 and 1 are mapped, and any other result gives NONE.
        return when (ProfileVersionComparator.compareVersions(
            current.resourceVersion,
            new.resourceVersion
        )) {
            -1 -> ProfileUpdateStatus.UPDATE
            1 -> ProfileUpdateStatus.OLDER
            else -> ProfileUpdateStatus.NONE
        }
    }
}
