package auth.pnr3

import gardavan.GardaVanData
import java.util.Locale

/**
 * Mapper for converting between domain models and database DTOs for authentication PNR.
 */
public class GardaVanMapper {

    /**
     * Converts a domain Auth PNR to a database DTO.
     */
    public fun toDatabaseModel(gardaVanData: GardaVanData): GardaVanDb {
        // The booking code and names are uppercased with Locale.US, so stored values do not depend
        // on the device locale. The hash is kept as is.
        return GardaVanDb(
            bookingCode = gardaVanData.bookingCode.uppercase(Locale.US),
            firstName = gardaVanData.firstName.uppercase(Locale.US),
            lastName = gardaVanData.lastName.uppercase(Locale.US),
            hash = gardaVanData.hash,
        )
    }

    /**
     * Converts a database DTO to a domain Auth PNR.
     */
    public fun toDomainModel(gardaVanDB: GardaVanDb): GardaVanData {
        // Case is not changed back, so domain data read from storage has uppercase codes and
        // names.
        return GardaVanData(
            bookingCode = gardaVanDB.bookingCode,
            firstName = gardaVanDB.firstName,
            lastName = gardaVanDB.lastName,
            hash = gardaVanDB.hash,
        )
    }

    /**
     * Converts a list of database DTOs to a list of domain Auth PNRs.
     */
    public fun toDomainModels(gardaVanDBs: List<GardaVanDb>): List<GardaVanData> {
        // An empty list maps to an empty list.
        return gardaVanDBs.map { toDomainModel(it) }
    }
}
