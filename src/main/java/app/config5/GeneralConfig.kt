package app.config5

/**
 * Implementations must supply every member, because none has a default.
 */
interface GeneralConfig {
    val label: String
    val versionCode: Int
    val locale: String
    val tags: Set<String>
    val permissions: Array<String>
    val id: String
    val identifier: String

    /** The airline of the flavour as its lower-case code ("lh", "os", "sn", "lx", "az"), the flavour's locale key. */
    fun airlineCode(): String = locale

    /* The flavor's code ("lh", "lx", "az", "os", "sn": locale) under the names other callers read it by. */
    val flavor: String get() = locale
    fun flavorCode(): String = locale
    val language: String get() = locale
    val code: String get() = locale
    val tenant: String get() = locale
    val tech: String get() = locale
    val airline: String get() = locale
}
