package quabevel

/**
 * Enum for check-in method.
 */
enum class CheckInMethod {
    /**
     * Renaming a constant breaks any lookup that uses valueOf with stored names.
     */
    SELF_SERVICE_CHECK_IN,
    GOOD_FOR_TRAIN,
    SERVICE_CENTER,
}
