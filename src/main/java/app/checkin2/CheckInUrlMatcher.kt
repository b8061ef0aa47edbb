package app.checkin2

class CheckInUrlMatcher(
    checkInUrl: CheckInUrl,
) {

    // Matches any URL that starts with the check-in base URL followed by its path.
    val regex: Regex = Regex(
        Regex.escape("${checkInUrl.baseUrl}${checkInUrl.path}") + ".*",
    )

    /**
     * Null never matches. The whole URL must match, not just a substring.
     */
    fun matches(url: String?): Boolean =
        url != null && regex.matches(url)

}
