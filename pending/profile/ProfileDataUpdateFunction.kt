package profile

import Qu.b_2
import Uu.h_2
import account.profile.ProfileData

/**
 * Turns a fetched profile into the write that stores all its fields in profileDataStore.
 */
internal class ProfileDataUpdateFunction(
    private val profileDataStore: ProfileDataStore
) : h_2<ProfileData, b_2> {
    override fun apply(profileData: ProfileData): b_2 {
        return profileDataStore.updateProfileData(profileData)
    }
}
