/*
 * Persists each ProfileData field as its own encrypted string preference, and rebuilds ProfileData
 * by observing all eight keys. Writes are chained with andThen, so fields are written one after
 * another and a failed write stops the rest. The bulk update and the clear run on the disk IO
 * scheduler and log their outcome. Reading zips the eight observed streams through
 * ProfileDataCombiner, and the mapper parses account type and membership status from their stored
 * enum names.
 */
package profile

import androidx.datastore.preferences.core.stringPreferencesKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import account.profile.AccountType
import account.profile.ProfileData
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import app.coroutines2.DispatcherProvider
import logging.logMessage
import app.security.EncryptedCommonPreferences
import androidx.datastore.preferences.core.Preferences

internal class ProfileDataStore(
    private val securePreferences: EncryptedCommonPreferences,
    private val mapper: ProfileDataMapper,
    private val schedulers: DispatcherProvider
) {

    companion object {
        /**
         * These key strings are the stored identities, so renaming one leaves values saved under
         * the old name unread.
         */
        private val accountTypeKey = stringPreferencesKey("ACCOUNT_TYPE")
        private val membershipStatusKey = stringPreferencesKey("MEMBERSHIP_STATUS")
        private val firstNameKey = stringPreferencesKey("FIRST_NAME")
        private val academicTitleKey = stringPreferencesKey("ACADEMIC_TITLE")
        private val lastNameKey = stringPreferencesKey("LAST_NAME")
        private val uidKey = stringPreferencesKey("UID")
        private val loyaltyCardNumberKey = stringPreferencesKey("LOYALTY_CARD_NUMBER")
        private val dateOfBirthKey = stringPreferencesKey("DATE_OF_BIRTH")
    }

    /**
     * Blanks every field instead of removing the keys. Any error is logged by RemoveErrorLogger
     * and still passed on to the subscriber.
     */
    fun clearProfileData(): Completable = writeString(accountTypeKey, "")
        .andThen(writeString(membershipStatusKey, ""))
        .andThen(writeString(academicTitleKey, ""))
        .andThen(writeString(firstNameKey, ""))
        .andThen(writeString(lastNameKey, ""))
        .andThen(writeString(uidKey, ""))
        .andThen(writeString(loyaltyCardNumberKey, ""))
        .andThen(writeString(dateOfBirthKey, ""))
        .subscribeOn(schedulers.diskIO())
        .doOnComplete { logMessage("Profile data has been successfully removed") }
        .doOnError(RemoveErrorLogger)

    /**
     * zip pairs items by position: the nth ProfileData combines the nth emission of each key, so a
     * new profile appears only after all eight sources have emitted again. The source order here
     * must match the ProfileDataCombiner parameters.
     */
    fun getProfileData(): Flowable<ProfileData> = Flowable.zip(
        accountTypeFlow(),
        membershipStatusFlow(),
        readString(academicTitleKey),
        readString(firstNameKey),
        readString(lastNameKey),
        readString(uidKey),
        readString(loyaltyCardNumberKey),
        readString(dateOfBirthKey),
        ProfileDataCombiner()
    )

    /**
     * Only this bulk path adds the disk IO scheduler and the logging; the single-field updaters
     * below return the bare write.
     */
    fun updateProfileData(profileData: ProfileData): Completable =
        updateAccountType(profileData.accountType)
            .andThen(updateMembershipStatus(profileData.membershipStatus))
            .andThen(updateAcademicTitle(profileData.academicTitle))
            .andThen(updateFirstName(profileData.firstName))
            .andThen(updateLastName(profileData.lastName))
            .andThen(updateUid(profileData.uid))
            .andThen(updateLoyaltyCardNumber(profileData.loyaltyCardNumber))
            .andThen(updateDateOfBirth(profileData.dateOfBirthday))
            .subscribeOn(schedulers.diskIO())
            .doOnComplete { logMessage("Profile data has been successfully updated") }
            .doOnError(UpdateErrorLogger)

    /**
     * Stores the enum name, which accountTypeFlow later hands back to the mapper for parsing.
     */
    fun updateAccountType(accountType: AccountType): Completable =
        writeString(accountTypeKey, accountType.name)

    fun updateAcademicTitle(academicTitle: String): Completable =
        writeString(academicTitleKey, academicTitle)

    fun updateDateOfBirth(updateDateOfBirthday: String): Completable =
        writeString(dateOfBirthKey, updateDateOfBirthday)

    fun updateFirstName(firstName: String): Completable =
        writeString(firstNameKey, firstName)

    fun updateLastName(lastName: String): Completable =
        writeString(lastNameKey, lastName)

    fun updateLoyaltyCardNumber(loyaltyCardNumber: String): Completable =
        writeString(loyaltyCardNumberKey, loyaltyCardNumber)

    fun updateMembershipStatus(membershipStatus: MembershipStatus): Completable =
        writeString(membershipStatusKey, membershipStatus.name)

    fun updateUid(lastName: String): Completable =
        writeString(uidKey, lastName)

    private fun accountTypeFlow(): Flowable<AccountType> =
        securePreferences.observeString(accountTypeKey)
            .map(AccountTypeFunction(mapper))

    private fun membershipStatusFlow(): Flowable<MembershipStatus> =
        securePreferences.observeString(membershipStatusKey)
            .map(MembershipStatusFunction(mapper))

    private fun readString(key: Preferences.Key<String>): Flowable<String> =
        securePreferences.observeString(key)

    /**
     * Every write in this class goes through putEncryptedValue, and every read goes through
     * observeString on the same keys.
     */
    private fun writeString(key: Preferences.Key<String>, value: String): Completable =
        securePreferences.putEncryptedValue(key, value)
}
