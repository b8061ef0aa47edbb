/*
 * Emits the profile's loyalty card number from the profile stream and skips consecutive repeats,
 * so collectors react only to changes; observeLoyaltyCardNumber returns the same flow as invoke.
 */
package com.ixlelia.lhgroupapp.profile.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import account.profile.ProfileStore
import app.membership.GetLoyaltyCardInteractor

class GetProfileDataLoyaltyCardInteractor(
    private val profileDataRepository: ProfileStore
) : GetLoyaltyCardInteractor {
    operator fun invoke(): Flow<String> {
        return profileDataRepository.get()
            .asFlow()
            .map { profile -> profile.loyaltyCardNumber }
            .distinctUntilChanged()
    }

    override fun observeLoyaltyCardNumber(): Flow<String> = invoke()
}
