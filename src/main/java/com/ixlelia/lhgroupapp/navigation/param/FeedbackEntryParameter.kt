/*
 * Plain kept enum of four feedback entry points, with no data.
 */
package com.ixlelia.lhgroupapp.navigation.param

import androidx.annotation.Keep

@Keep
enum class FeedbackEntryParameter(
) {
    AFTER_FLIGHT,
    HELP_CENTER,
    HELP_CENTER_PNR_SELECTION,
    HELP_AND_FEEDBACK
}
