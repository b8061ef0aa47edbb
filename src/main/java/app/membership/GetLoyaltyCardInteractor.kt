package app.membership

import kotlinx.coroutines.flow.Flow

/**
 * The profile's loyalty card number as it changes (the home screen's service card reads it).
 * Implemented by profile.domain.interactors.GetProfileDataLoyaltyCardInteractor.
 */
interface GetLoyaltyCardInteractor {
    fun observeLoyaltyCardNumber(): Flow<String>
}
