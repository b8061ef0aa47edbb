package quaderio

/**
 * Creates the value of a cookie that web pages read, such as the consent manager cookie.
 */
interface CookieValueCreator {
    fun createValue(): String
}
