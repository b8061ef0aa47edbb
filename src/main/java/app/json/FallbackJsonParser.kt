/*
 * Parses JSON into the fallback's runtime class. Null or empty input, a parse exception (which is
 * reported) or a null result all return the fallback.
 */
package app.json

import app.errorreporting.ErrorReporter

class FallbackJsonParser(
    private val adapter: JsonConverter,
    private val logger: ErrorReporter
) {

     fun <T : Any> parseOrFallback(json: String?, fallback: T): T {

        if (json.isNullOrEmpty()) {
            return fallback
        }

        val dto: T? = try {
            adapter.fromJson2(json, fallback::class.java)
        } catch (e: Exception) {
            logger.report(e)
            null
        }

        return dto?: fallback
    }
}
