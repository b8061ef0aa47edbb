package app.refresh

/**
 * What started a refresh of the booking data; the synchronization and the cache headers it sends
 * depend on it.
 */
enum class RefreshSource {
    PULL_TO_REFRESH,
    ADD_BOOKING_TO_PROFILE,
    PUSH_NOTIFICATION,
    PUSH_TOKEN_UPDATE,
    MANAGE_MY_BOOKING,
    CHECK_IN_OUT,
    BOARDING_PASS_RETRY,
    PNR_AUTHENTICATION,
    MESSAGE_CENTER,
    CHATBOT,
    CASH_UPGRADE,
}
