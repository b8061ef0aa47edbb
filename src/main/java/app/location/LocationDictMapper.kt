/*
 * Converts location dictionaries to and from JSON through MapJsonConverter, and resolves a
 * dictionary to one localized string.
 */
package app.location

import app.core.StringLocalizer
import app.json.MapJsonConverter

class LocationDictMapper(private val jsonKeyValueMapper: MapJsonConverter,
                         private val translator: StringLocalizer) {

    fun translate(locationDict: Map<String, String>?): String? {
        return locationDict?.let { translator.findResource(it) }
    }

    fun decodeJson(json: String?): Map<String, String>? {
        // Null values are dropped, so {"en":"Rome","de":null} becomes {"en":"Rome"}. The result is
        // never null despite the nullable return type.
        return jsonKeyValueMapper.decodeMap(json).entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
    }

    fun encodeJson(locationDict: Map<String, String>?): String {
        return jsonKeyValueMapper.encodeMap(locationDict)
    }

}
