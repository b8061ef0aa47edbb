/*
 * Turns a map from string keys to lists of OpeningHoursEntry into JSON with Moshi. The adapter is
 * built once, when the object is constructed, and each toJson call reuses it.
 */
package json

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as MoshiAdapterFactory
import app.lounge.OpeningHoursEntry
import com.ixlelia.lhgroupapp.core.util.LocalTimeAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HelpCenterMessagesSerializer (
    private val moshi: Moshi
) {

    /**
     * The nested parameterized type keeps the key and element types that erasure would drop from
     * Map::class.
     */
    private val mapType = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Types.newParameterizedType(List::class.java, OpeningHoursEntry::class.java)
    )

    /**
     * Initializers run in declaration order, so mapType must stay above this line or it is still
     * null here.
     */
    private val adapter: JsonAdapter<Map<String, List<OpeningHoursEntry>>> =
        buildMoshi().adapter(mapType)

    /**
     * newBuilder leaves the injected Moshi unchanged while adding LocalTimeAdapter and Kotlin
     * reflection support.
     */
    private fun buildMoshi(): Moshi =
        moshi.newBuilder()
            .add(LocalTimeAdapter())
            .add(MoshiAdapterFactory())
            .build()

    fun toJson(data: Map<String, List<OpeningHoursEntry>>): String =
        adapter.toJson(data)
}
