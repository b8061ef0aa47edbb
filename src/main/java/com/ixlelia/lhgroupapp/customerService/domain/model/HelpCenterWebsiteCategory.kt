/*
 * Fixed set of help-center website categories, with NONE meaning no category; @Keep stops code
 * shrinking from removing or renaming the constants.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

import androidx.annotation.Keep

@Keep
enum class HelpCenterWebsiteCategory {
    AIR_EM,
    BAGGAGE,
    MILES_AND_MORE,
    CHAT_ASSISTANT,
    BARCLAY,
    WORLD_SHOP,
    LUFTHANSA_TRAVEL_REGULATIONS,
    IATA_TRAVEL_CENTER,
    PRE_FLIGHT_SHOPPING,
    IN_FLIGHT_ENTERTAINMENT,
    MILES_AND_MORE_CREDIT_CARD,
    COMPENSAID,
    NONE,
}
