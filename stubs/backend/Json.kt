// Part of the backend stand-in (see BackendServer.kt): writes JSON answers (no library, so the
// stand-in needs nothing the app's build doesn't have).
package backend

object Json {

    fun str(value: String?): String = if (value == null) "null" else buildString {
        append('"')
        for (c in value) when (c) {
            '"' -> append("\\\""); '\\' -> append("\\\\"); '\n' -> append("\\n"); '\r' -> append("\\r"); '\t' -> append("\\t")
            else -> if (c < ' ') append(String.format("\\u%04x", c.code)) else append(c)
        }
        append('"')
    }

    /** An object from name/value pairs whose values are already JSON. */
    fun obj(vararg fields: Pair<String, String>): String =
        fields.joinToString(",", "{", "}") { (k, v) -> "${str(k)}:$v" }

    fun arr(items: List<String>): String = items.joinToString(",", "[", "]")

    fun strMap(map: Map<String, String>): String = obj(*map.map { (k, v) -> k to str(v) }.toTypedArray())

    fun error(code: String, message: String): String = obj("error" to str(code), "message" to str(message))
}
