/*
 * Actions the primary flight button can trigger, chosen alongside its label by
 * PrimaryButtonMapper.
 */
package checkin.ui

enum class ButtonAction {
    CHECK_IN,
    BOARDING_PASS,
    SEE_DETAILS
}
