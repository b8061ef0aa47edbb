/*
 * Serializes catering preorders to JSON and parses them back from the string held on a BoundDB
 * record, turning unparsable data into null instead of an exception.
 */
package app.catering

import app.bound2.BoundDB
import app.json.JsonConverter
import app.logging.Logger2
import app.logging2.ErrorReporter
import catering.CateringPreorder
import com.squareup.moshi.JsonDataException

class CateringPreorderMapper(private val jsonAdapter: JsonConverter) {

    fun toJson(cateringPreorder: CateringPreorder?): String? {
        return cateringPreorder?.let { jsonAdapter.toJson2(it, CateringPreorder::class.java) }
    }

    fun fromBoundDb(boundDB: BoundDB): CateringPreorder? {
        return boundDB.cateringPreorder?.let {
            try {
                jsonAdapter.fromJson2(it, CateringPreorder::class.java)
            } catch (e: JsonDataException) {
                Logger2.log("Non-parsable Catering Preorder: $it")
                ErrorReporter.instance.reportNonFatal(e)
                null
            }
        }
    }

}
