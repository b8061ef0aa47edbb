/*
 * Contract for judging a URL string as trusted or as blocked.
 */
package url.check

interface UrlPredicate {

    fun isTrusted(url: String): Boolean

    fun isBlocked(url: String): Boolean
}
