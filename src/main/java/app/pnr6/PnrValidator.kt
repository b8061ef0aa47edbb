/*
 * Checks booking lookup input and returns a success or the collected errors.
 */
package app.pnr6

import gardavan.GardaVanData

interface PnrValidator {
    fun validate(gardaVanData: GardaVanData): ValidationResult
}
