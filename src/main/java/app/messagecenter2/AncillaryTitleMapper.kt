/*
 * Chooses the resource id for a notification type's title and resolves it through the resource
 * provider. Related types share an id, and any type not listed falls back to mc_def_title.
 */
package app.messagecenter2

import app.common.ResourceProvider
import app.notification.data.NotificationType
import app.notification.data.NotificationType.*
import app.res.ResourceIds

class AncillaryTitleMapper(private val stringProvider: ResourceProvider) {

    fun getTitle(type: NotificationType) : String{
        val id = when(type){
            PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE ->ResourceIds.mc_fp_title
            PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION ->ResourceIds.mc_s_title
            PERFECT_MOMENT_ANCILLARY_FIRST_BAG ->ResourceIds.mc_bag_title
            DELAYED_BAGGAGE,
            DIGITAL_BAGGAGE_RECEIPT -> ResourceIds.mc_pir_title
            // All four delayed-luggage variants show the same title.
            DELAYED_LUGGAGE,
            DELAYED_LUGGAGE_RUSHED,
            DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
            DELAYED_LUGGAGE_BUS_TRAIN -> ResourceIds.mc_lug_del_title
            OFFER_URL -> ResourceIds.mc_offer_title
            else -> ResourceIds.mc_def_title
        }
        // getStringFormatted is called here with no format arguments.
        return stringProvider.getStringFormatted(id)
    }
}
