/*
 * Serves the profile to the app by joining a network fetch with the encrypted local store. A fetch
 * saves its result in memory as the latest profile and then writes it to the store, and clearing
 * the store re-reads it to refresh that in-memory copy. Callers either read the in-memory copy
 * through last and isLoaded, or observe the store, where the upgrade flows pass on only the
 * account-type and membership-status changes that count as upgrades. Construction blocks until the
 * store yields its first profile.
 */
package profile

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import account.profile.AccountType
import account.profile.ProfileData
import account.profile.ProfileStore
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.reactive.asFlow

internal class ProfileDataRepositoryImpl(
    private val profileDataNetworkProvider: ProfileDataRepository,
    private val profileDataStore: ProfileDataStore
) : ProfileStore {

    private var membershipStatus: MembershipStatus
    private var accountType: AccountType

    /**
     * Cached profile returned by last. It is set at construction, after each successful fetch and
     * after each clear, and is not otherwise kept in step with the store.
     */
    private var lastProfileData: ProfileData

    /**
     * membershipStatus and accountType hold the profile stored at construction; each collection of
     * the upgrade flows starts from them and then compares against the last value it saw.
     */
    init {
        lastProfileData = profileDataStore.getProfileData().blockingFirst()
        membershipStatus = lastProfileData.membershipStatus
        accountType = lastProfileData.accountType
    }

    /**
     * As a getter, each access builds a new chain and nothing is fetched until it is subscribed.
     * The cache is updated before the store write starts, so it holds the fetched data even if
     * that write fails.
     */
    override val profileFlow: Completable
        get() = profileDataNetworkProvider.fetchProfile()
            .doOnSuccess(Consumer<ProfileData> { lastProfileData = it })
            .flatMapCompletable(ProfileDataUpdateFunction(profileDataStore))

    /**
     * Once every field is blanked, the cache is reloaded from the store, blocking until the store
     * emits.
     */
    override val pendingFlow: Completable
        get() = profileDataStore.clearProfileData()
            .doOnComplete { refreshProfileData() }

    /**
     * distinctUntilChanged drops repeats before the upgrade check. For example, with BASE at
     * construction, store emissions BASE, BASE, S (where S is ordered after BASE and before INST)
     * reach the check as BASE, S, and S is emitted once.
     */
    override val membershipStatusFlow: Flow<MembershipStatus>
        get() = get().membershipStatusFlow().distinctUntilChanged()
            .membershipStatusUpgradesflow()

    override val accountTypeFlow: Flow<AccountType>
        get() = get().accountTypeFlow().distinctUntilChanged()
            .accountTypeUpgradesflow()

    /**
     * Reads the cached profile rather than the store, so it reflects the last construction, fetch
     * or clear.
     */
    override val isLoaded: Boolean
        get() = last.accountType == AccountType.MAM || last.accountType == AccountType.ONEID_FFP

    override fun get(): Flowable<ProfileData> = profileDataStore.getProfileData()

    override val last: ProfileData
        get() {
            return lastProfileData
        }

    private fun isAccountTypeUpgrade(previous: AccountType, accountType: AccountType): Boolean {
        return when {
            // Only ONEID_BASIC to ONEID_FFP counts; every other change, including from any other
            // type to ONEID_FFP, returns false.
            previous == AccountType.ONEID_BASIC && accountType == AccountType.ONEID_FFP -> true
            else -> false
        }
    }

    // An upgrade needs a current status of at least BASE and a higher new status below INST
    private fun isMembershipStatusUpgrade(membershipStatus: MembershipStatus, status: MembershipStatus): Boolean {
        return when {
            // The comparisons follow enum declaration order.
            membershipStatus >= MembershipStatus.BASE &&
                    status < MembershipStatus.INST && status.ordinal > membershipStatus.ordinal -> true
            else -> false
        }
    }

    private fun Flowable<ProfileData>.accountTypeFlow(): Flow<AccountType> = this.asFlow()
        .map { it.accountType }

    private fun Flowable<ProfileData>.membershipStatusFlow(): Flow<MembershipStatus> = this.asFlow()
        .map { it.membershipStatus }

    private fun Flow<AccountType>.accountTypeUpgradesflow(): Flow<AccountType> = flow {
        var previous = this@ProfileDataRepositoryImpl.accountType
        collect { accountType: AccountType ->
            val upgrade = isAccountTypeUpgrade(previous, accountType)
            previous = accountType
            if (upgrade) {
                emit(accountType)
            }
        }
    }

    private fun Flow<MembershipStatus>.membershipStatusUpgradesflow(): Flow<MembershipStatus> = flow {
        var previous = membershipStatus
        collect { status ->
            val upgrade = isMembershipStatusUpgrade(previous, status)
            previous = status
            if (upgrade) {
                emit(status)
            }
        }
    }

    private fun refreshProfileData() {
        lastProfileData = profileDataStore.getProfileData().blockingFirst()
    }
}
