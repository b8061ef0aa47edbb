/*
 * Fixed set of account kinds a profile can carry, including EMPTY.
 */
package account.profile

enum class AccountType {
    AIRLINE_ID,
    MAM,
    AIRLINE_ID_AND_MAM,
    NO_RESTRICTIONS,
    ONEID_BASIC,
    ONEID_FFP,
    EMPTY
}
