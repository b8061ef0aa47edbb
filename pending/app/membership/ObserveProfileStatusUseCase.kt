package app.membership

import account.profile.AccountType
import account.profile.ProfileStore
import ix.f

class ObserveProfileStatusUseCase(private val repository: ProfileStore) {

    fun observeProfiles(): f<AccountType> {
        // Returns the store's account type flow without mapping it.
        return repository.getAccountTypeFlow()
    }
}
