/*
 * Hands out the profile store's account type flow unchanged, so callers can react to account
 * changes.
 */
package app.membership

import account.profile.AccountType
import account.profile.ProfileStore
import kotlinx.coroutines.flow.Flow

class ObserveProfileStatusUseCase(private val repository: ProfileStore) {

    fun observeProfiles(): Flow<AccountType> {
        return repository.accountTypeFlow
    }
}
