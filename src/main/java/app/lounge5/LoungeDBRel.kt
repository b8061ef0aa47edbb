/*
 * Room relation that pairs a lounge row with every departure lounge whose loungesIataCode matches
 * its lounge column; both fields default to empty values.
 */
package app.lounge5

import androidx.room.Embedded
import androidx.room.Relation
import app.lounge6.DepartureLoungeRelation

data class LoungeDBRel(
    @Embedded val loungeDB: LoungeDB = LoungeDB.EMPTY,
    @Relation(
        parentColumn = "lounge",
        entityColumn = "loungesIataCode"
    ) val departureLoungeDBRels: List<DepartureLoungeRelation> = emptyList()
)
