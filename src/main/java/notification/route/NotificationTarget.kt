package notification.route

/**
 * Identifies the target type for a notification.
 */
enum class NotificationTarget {
    /** Notification links to a specific flight booking */
    FLIGHT,

    /** Notification contains a direct URL to open */
    URL,

    /** Unknown or unsupported notification type */
    UNKNOWN
}
