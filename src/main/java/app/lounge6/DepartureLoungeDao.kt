package app.lounge6

/**
 * Insert must be called from a coroutine. It returns the Long produced by the insert.
 */
interface DepartureLoungeDao {
    /**
     * Insert a departure lounge into the database
     * @param departureLounge to be inserted.
     */
    suspend fun insertDepartureLounge(departureLounge: DepartureLoungeDB) : Long
}
