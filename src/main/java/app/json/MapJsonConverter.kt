/*
 * Contract for turning a nullable string map into JSON and back.
 */
package app.json

interface MapJsonConverter {
    fun encodeMap(map: Map<String, String?>?): String

    fun decodeMap(json: String?): Map<String, String?>
}
