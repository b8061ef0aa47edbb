package app.lastupdated

/**
 * Master-data tables whose fetch time is kept in the LastUpdated table; the name is the row key
 * (LastUpdatedDb.tableName).
 */
enum class PartnerType {
    AIRPORT,
    AIRLINE,
    LOUNGE,
}
