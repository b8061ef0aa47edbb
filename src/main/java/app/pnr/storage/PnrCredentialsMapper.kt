/*
 * Converts stored PnrDataDb entries to PNRCredentials one for one, and builds PnrDataDb from
 * GardaVanData. Values pass unchanged toward credentials; only the GardaVan path normalizes them.
 */
package app.pnr.storage

import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import java.util.Locale

class PnrCredentialsMapper {

    fun toCredentials(pnrDataDB: PnrDataDb): PNRCredentials {
        return PNRCredentials(
            number = pnrDataDB.bookingCode,
            firstName = pnrDataDB.firstName,
            lastName = pnrDataDB.lastName
        )
    }

    fun toCredentialsList(pnrDataDBs: List<PnrDataDb>): List<PNRCredentials> {
        return pnrDataDBs.map(::toCredentials)
    }

    fun fromGardaVanData(gardaVanData: GardaVanData): PnrDataDb {
        // Locale.US keeps the uppercasing independent of the device locale; under a Turkish
        // locale, for example, "i" would become a dotted "İ".
        return PnrDataDb(
            bookingCode = gardaVanData.bookingCode.uppercase(Locale.US),
            firstName = gardaVanData.firstName.uppercase(Locale.US),
            lastName = gardaVanData.lastName.uppercase(Locale.US)
        )
    }
}
