/*
 * Adapts ProfileDataMapper.parseAccountType to an RxJava Function, so account-type strings can be
 * passed to Rx map operators.
 */
package profile

import io.reactivex.rxjava3.functions.Function
import account.profile.AccountType

internal class AccountTypeFunction(private val mapper: ProfileDataMapper) : Function<String, AccountType> {
    override fun apply(value: String): AccountType {
        return mapper.parseAccountType(value)
    }
}
