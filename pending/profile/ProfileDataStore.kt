package profile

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

    /**
     * Each field lives under its own key; renaming one leaves the value stored under the old name
     * unread.
     */
    companion object {
        private val accountTypeKey = o1.f.f("ACCOUNT_TYPE")
        private val membershipStatusKey = o1.f.f("MEMBERSHIP_STATUS")
        private val firstNameKey = o1.f.f("FIRST_NAME")
        private val academicTitleKey = o1.f.f("ACADEMIC_TITLE")
        private val lastNameKey = o1.f.f("LAST_NAME")
        private val uidKey = o1.f.f("UID")
        private val loyaltyCardNumberKey = o1.f.f("LOYALTY_CARD_NUMBER")
        private val dateOfBirthKey = o1.f.f("DATE_OF_BIRTH")
    }

    /**
     * Clearing writes empty strings instead of removing keys, so readers still get a value; the
     * two enum fields are then parsed from "" by the mapper.
     */
    fun clearProfileData(): Completable = writeString(accountTypeKey, "")
        .f(writeString(membershipStatusKey, ""))
        .f(writeString(academicTitleKey, ""))
        .f(writeString(firstNameKey, ""))
        .f(writeString(lastNameKey, ""))
        .f(writeString(uidKey, ""))
        .f(writeString(loyaltyCardNumberKey, ""))
        .f(writeString(dateOfBirthKey, ""))
        .L(schedulers.diskIO())
        .s { logMessage("Profile data has been successfully removed") }
        .t(RemoveErrorLogger)

    /**
     * Values reach ProfileDataCombiner by position, so this order must match its parameters; six
     * are Strings, so a swap still compiles.
     */
    fun getProfileData(): Flowable<ProfileData> = Flowable.y0(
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
     * Writes to the same keys getProfileData reads; adding a field means updating both lists and
     * clearProfileData.
     */
    fun updateProfileData(profileData: ProfileData): Completable =
        updateAccountType(profileData.accountType)
            .f(updateMembershipStatus(profileData.membershipStatus))
            .f(updateAcademicTitle(profileData.academicTitle))
            .f(updateFirstName(profileData.firstName))
            .f(updateLastName(profileData.lastName))
            .f(updateUid(profileData.uid))
            .f(updateLoyaltyCardNumber(profileData.loyaltyCardNumber))
            .f(updateDateOfBirth(profileData.dateOfBirthday))
            .L(schedulers.diskIO())
            .s { logMessage("Profile data has been successfully updated") }
            .t(UpdateErrorLogger)

    /**
     * Stored as the constant's name, which AccountTypeFunction parses back through the mapper.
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

    /**
     * Stored as the constant's name, which MembershipStatusFunction parses back through the
     * mapper.
     */
    fun updateMembershipStatus(membershipStatus: MembershipStatus): Completable =
        writeString(membershipStatusKey, membershipStatus.name)

    fun updateUid(lastName: String): Completable =
        writeString(uidKey, lastName)

    private fun accountTypeFlow(): Flowable<AccountType> =
        securePreferences.observeString(accountTypeKey)
            .S(AccountTypeFunction(mapper))

    private fun membershipStatusFlow(): Flowable<MembershipStatus> =
        securePreferences.observeString(membershipStatusKey)
            .S(MembershipStatusFunction(mapper))

    private fun readString(key: Preferences.a_2<String>): Flowable<String> =
        securePreferences.observeString(key)

    private fun writeString(key: Preferences.a_2<String>, value: String): Completable =
        securePreferences.putEncryptedValue(key, value)
}
