package app.parsing

import app.json.JsonConverter
import app.json.MapJsonConverter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class JsonStringMapCodec(private val jsonAdapter: JsonConverter) : MapJsonConverter {
    /**
     * Built once and reused, so encoding and decoding always use the same flat string-to-string
     * map type.
     */
    private val mapType: ParameterizedType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)

    override fun encodeMap(map: Map<String, String?>?): String {
        return jsonAdapter.toJsonType(map, mapType)
    }

    override fun decodeMap(json: String?): Map<String, String?> {
        // This is an unchecked cast, so value types are not checked again here.
        return jsonAdapter.fromJsonType(json, mapType) as Map<String, String?>? ?: emptyMap()
    }
}
