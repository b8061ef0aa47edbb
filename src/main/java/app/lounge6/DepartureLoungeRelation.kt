/*
 * Wraps one stored lounge, defaulting to the shared empty instance.
 */
package app.lounge6

data class DepartureLoungeRelation(
    var departureLoungeDB: DepartureLoungeDB = DepartureLoungeDB.empty
)
