/*
 * Maps each account type to a fixed display label, with AIRLINE_ID, AIRLINE_ID_AND_MAM and
 * NO_RESTRICTIONS sharing one label.
 */
package account.profile

fun AccountType.getLabel(): String = when (this) {
    AccountType.AIRLINE_ID,
    AccountType.AIRLINE_ID_AND_MAM,
    AccountType.NO_RESTRICTIONS -> "personal profile"
    AccountType.MAM -> "MAM"
    AccountType.ONEID_BASIC -> "TravelID Basic"
    AccountType.ONEID_FFP -> "TravelID FFP"
    AccountType.EMPTY -> "undefined"
}
