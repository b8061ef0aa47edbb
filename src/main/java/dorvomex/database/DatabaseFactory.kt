/*
 * Creates a new venue or point-of-interest database object on every call and caches nothing.
 */
package dorvomex.database

import com.dorvomex.sdk.llpublic.LLPOIDatabase
import com.dorvomex.sdk.llpublic.LLVenueDatabase

class DatabaseFactory {
    fun createVenueDatabase() = LLVenueDatabase()
    fun createPoiDatabase() = LLPOIDatabase()
}
