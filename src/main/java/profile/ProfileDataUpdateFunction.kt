/*
 * Turns a ProfileData into the Completable that writes all its fields to ProfileDataStore, for use
 * as the flatMapCompletable mapper after a fetch.
 */
package profile

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import account.profile.ProfileData

internal class ProfileDataUpdateFunction(
    private val profileDataStore: ProfileDataStore
) : Function<ProfileData, Completable> {
    override fun apply(profileData: ProfileData): Completable {
        return profileDataStore.updateProfileData(profileData)
    }
}
