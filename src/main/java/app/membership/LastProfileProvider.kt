/*
 * Returns the profile store's latest profile as it stands, on every call.
 */
package app.membership

import account.profile.ProfileData
import account.profile.ProfileStore

class LastProfileProvider(private val profileDataRepository: ProfileStore) {

    fun getLastProfile(): ProfileData {
        return profileDataRepository.last
    }
}
