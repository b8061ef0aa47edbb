package webcookies

/**
 * A cookie set into a web view: a name and value with optional domain, path and SameSite
 * attributes.
 */
class WebCookie private constructor(
    val name: String,
    val value: String,
    val domain: String?,
    val path: String?,
    val sameSite: SameSite?,
) {

    enum class SameSite {
        Strict,
        Lax,
        None,
    }

    class Builder(
        private val name: String,
        private val value: String,
    ) {
        private var domain: String? = null
        private var path: String? = null
        private var sameSite: SameSite? = null

        fun domain(domain: String) = apply { this.domain = domain }

        fun path(path: String) = apply { this.path = path }

        fun sameSite(sameSite: SameSite) = apply { this.sameSite = sameSite }

        fun build() = WebCookie(name, value, domain, path, sameSite)
    }
}
