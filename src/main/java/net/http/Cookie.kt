package net.http

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

/**
 * A cookie as a server sets it (a Set-Cookie header): name and value, and the attributes that
 * scope it. toString gives it back in the Set-Cookie form, as a cookie store takes it.
 */
data class Cookie(
    val name: String,
    val value: String,
    /** The host the cookie belongs to, without a leading dot; empty when the header names none. */
    val domain: String,
    val path: String?,
    /** When the cookie expires; null for a session cookie or an expiry that could not be read. */
    val expires: DateTime?,
    val maxAgeSeconds: Long?,
    val secure: Boolean,
    val httpOnly: Boolean,
    val sameSite: String?,
    private val expiresFormatter: DateTimeFormatter? = null,
) {
    override fun toString(): String = buildString {
        append(name).append('=').append(value)
        if (domain.isNotEmpty()) append("; Domain=").append(domain)
        path?.let { append("; Path=").append(it) }
        expires?.let { append("; Expires=").append(expiresFormatter?.print(it) ?: it.toString()) }
        maxAgeSeconds?.let { append("; Max-Age=").append(it) }
        if (secure) append("; Secure")
        if (httpOnly) append("; HttpOnly")
        sameSite?.let { append("; SameSite=").append(it) }
    }

    companion object {
        /**
         * Reads a Set-Cookie header value. The Expires date is read with dateFormatter (and
         * written back with it); attribute names are matched ignoring case, unknown ones are
         * dropped. Throws IllegalArgumentException when the header has no name=value pair.
         */
        @JvmStatic
        fun parse(setCookie: String, dateFormatter: DateTimeFormatter): Cookie {
            val parts = setCookie.split(';').map { it.trim() }
            val pair = parts.first()
            val separator = pair.indexOf('=')
            require(separator > 0) { "Not a cookie: $setCookie" }
            val name = pair.substring(0, separator).trim()
            val value = pair.substring(separator + 1).trim().removeSurrounding("\"")

            var domain = ""
            var path: String? = null
            var expires: DateTime? = null
            var maxAge: Long? = null
            var secure = false
            var httpOnly = false
            var sameSite: String? = null
            for (attribute in parts.drop(1).filter { it.isNotEmpty() }) {
                val equals = attribute.indexOf('=')
                val key = (if (equals < 0) attribute else attribute.substring(0, equals)).trim().lowercase()
                val attributeValue = if (equals < 0) "" else attribute.substring(equals + 1).trim()
                when (key) {
                    "domain" -> domain = attributeValue.removePrefix(".")
                    "path" -> path = attributeValue
                    "expires" -> expires = runCatching { dateFormatter.parseDateTime(attributeValue) }.getOrNull()
                    "max-age" -> maxAge = attributeValue.toLongOrNull()
                    "secure" -> secure = true
                    "httponly" -> httpOnly = true
                    "samesite" -> sameSite = attributeValue
                }
            }
            return Cookie(name, value, domain, path, expires, maxAge, secure, httpOnly, sameSite, dateFormatter)
        }
    }
}
