/*
 * Checks booking lookup input after trimming each field, and collects every failure instead of
 * stopping at the first. A blank booking code reports only MissingPnr. Otherwise the code must be
 * six letters or digits, or three digits, an optional hyphen and ten digits. On success, the
 * trimmed values are returned in a new GardaVanData.
 */
package app.pnr6

import gardavan.GardaVanData

class GardaVanValidator : PnrValidator {

    override fun validate(gardaVanData: GardaVanData): ValidationResult {
        val errors = mutableListOf<ValidationError>()

        // Trimming first means surrounding spaces neither fail the checks nor reach the result.
        val bookingReference = gardaVanData.bookingCode.trim()
        val firstName = gardaVanData.firstName.trim()
        val lastName = gardaVanData.lastName.trim()

        if (bookingReference.isBlank()) {
            errors.add(ValidationError.MissingPnr)
        } else if (!isValidPnrNumber(bookingReference)) {
            errors.add(ValidationError.InvalidPnr)
        }

        if (!isValidFirstName(firstName)) {
            errors.add(ValidationError.InvalidFirstName)
        }

        if (!isValidLastName(lastName)) {
            errors.add(ValidationError.InvalidLastName)
        }

        return if (errors.isEmpty()) {
            ValidationResult.Success(
                GardaVanData(bookingReference, firstName, lastName)
            )
        } else {
            ValidationResult.Errors(errors)
        }
    }

    private fun isValidPnrNumber(number: String): Boolean {
        val alphaNumericValidator = Regex("^[a-zA-Z0-9]{6}$")
        val numericValidator = Regex("^[0-9]{3}(-)?[0-9]{10}$")

        return when {
            alphaNumericValidator.matches(number) -> true
            numericValidator.matches(number) -> {
                number.length in 13..14
            }
            else -> false
        }
    }

    private fun isValidFirstName(firstName: String) =
        firstName.isNotBlank() && firstName.length <= 1000

    /**
     * After trimming, last names need at least two characters, while first names need only one.
     */
    private fun isValidLastName(lastName: String) =
        lastName.isNotBlank() && lastName.length in
            2..1000
}
