package app.irregularity.solution

/**
 * Enum for solution rebooking flags.
 *
 * REBOOKED_NO_FLAGS - a solution is rebooked and doesn't need any flags
 *
 * NON_REBOOKED_NO_FLAGS - a solution is not rebooked and doesn't need any flags
 *
 * NON_REBOOKED_SELF_SERVICE_FLAG - a solution is not rebooked and has the self-service flag
 *
 * NON_REBOOKED_BOTH_FLAGS - a solution is not rebooked and has both flags
 *
 * REBOOKED_SELF_SERVICE_FLAG - a solution is rebooked and has the self-service flag
 *
 * REBOOKED_BOTH_FLAGS - a solution is rebooked and has both flags
 *
 * GOOD_FOR_TRAIN - a solution is good for train
 *
 * EMPTY - a solution doesn't have any known rebooking flag
 */
enum class RebookingFlag {
    REBOOKED_NO_FLAGS,
    NON_REBOOKED_NO_FLAGS,
    NON_REBOOKED_SELF_SERVICE_FLAG,
    NON_REBOOKED_BOTH_FLAGS,
    REBOOKED_SELF_SERVICE_FLAG,
    REBOOKED_BOTH_FLAGS,
    /**
     * Unlike the values above, GOOD_FOR_TRAIN and EMPTY do not say whether the solution is
     * rebooked or which flags it carries.
     */
    GOOD_FOR_TRAIN,
    EMPTY
}
