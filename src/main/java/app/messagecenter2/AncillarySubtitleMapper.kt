/*
 * Gives the three perfect-moment ancillary notification types one shared subtitle from
 * ResourceIds.mc_pm_or_title; every other type gets null, meaning no subtitle.
 */
package app.messagecenter2

import app.common.ResourceProvider
import app.notification.data.NotificationType
import app.notification.data.NotificationType.*
import app.res.ResourceIds

class AncillarySubtitleMapper(private val stringProvider: ResourceProvider) {

    fun getSubtitle(type: NotificationType) : String?{
        return when(type){
            PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
            PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
            PERFECT_MOMENT_ANCILLARY_FIRST_BAG ->stringProvider.getStringFormatted(ResourceIds.mc_pm_or_title)
            else -> null
        }
    }
}
