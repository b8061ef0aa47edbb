/*
 * Either the cleaned booking input on success, or every validation error found.
 */
package app.pnr6

import gardavan.GardaVanData

sealed class ValidationResult {
    data class Success(val gardaVanData: GardaVanData) : ValidationResult()
    class Errors(val errorList: List<ValidationError>) : ValidationResult()
}
