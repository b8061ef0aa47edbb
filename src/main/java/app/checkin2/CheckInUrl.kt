package app.checkin2

/**
 * The parts of the web check-in home URL: scheme and host as [baseUrl], the host alone as
 * [environment] and the path as [branch].
 */
data class CheckInUrl(
    val baseUrl: String,
    val environment: String,
    val branch: String,
) {
    val host: String
        get() = environment

    val path: String
        get() = branch
}
