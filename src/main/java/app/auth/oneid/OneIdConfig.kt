package app.auth.oneid

/**
 * The OneID settings: the service's base and token URLs and the scopes a token may carry.
 */
interface OneIdConfig {
    val baseUrl: String
    val tokenUrl: String
    val fullScope: String
    val mfaScope: String
    val authenticatedScope: String
    val activeScope: String
}
