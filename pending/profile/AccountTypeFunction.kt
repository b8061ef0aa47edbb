package profile

import Uu.h_2
import account.profile.AccountType

/**
 * Parses the stored account type string, including the empty string clearProfileData leaves.
 */
internal class AccountTypeFunction(private val mapper: ProfileDataMapper) : h_2<String, AccountType> {
    override fun apply(value: String): AccountType {
        return mapper.parseAccountType(value)
    }
}
