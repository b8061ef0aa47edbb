/*
 * Fetches the profile from the API on the network I/O scheduler and maps the response to
 * ProfileData. Nothing runs until the returned Single is subscribed.
 */
package profile

import io.reactivex.rxjava3.core.Single
import account.profile.ProfileData
import app.coroutines2.DispatcherProvider

internal class ProfileDataRepository(
    private val profileDataService: ProfileDataApi,
    private val coreSchedulers: DispatcherProvider,
    private val profileDataMapper: ProfileDataMapper,
) {
    fun fetchProfile(): Single<ProfileData> {
        return profileDataService.getProfileInfo()
            .subscribeOn(coreSchedulers.networkIO())
            .map(profileDataMapper::mapToProfile)
    }
}
