/*
 * Lists the one-off effects the home screen can emit, as a sealed class so a when over it must
 * cover every case. Two cases wrap navigation types from other packages, one carries a Boolean
 * flag, and the rest are data objects with no payload, so each is a single shared instance.
 */
package com.ixlelia.lhgroupapp.home

import home.talterio.TalteRioNavigation
import taltaro.NavigationEffect

sealed class HomeSideEffect {
    data class TaltaRoEffect(val type: NavigationEffect) : HomeSideEffect()

    data class TalteRioEffect(val type: TalteRioNavigation) : HomeSideEffect()
    data class NavigateToMessageCenter(val showMessageCenterIndicator: Boolean) : HomeSideEffect()
    data object NavigatePnrRetrievalScreen : HomeSideEffect()
    data object NavigateToHelpAndFeedback : HomeSideEffect()
    data object NavigateAddBookingToProfileScreen : HomeSideEffect()
    data object NavigateToBrineNor : HomeSideEffect()
    data object CollapseTechnicalIrregMessageBanner : HomeSideEffect()
    data object NavigateToTechnicalIrregMessageUrl : HomeSideEffect()
    data object CollapseTravelInfoIrregMessageBanner : HomeSideEffect()
    data object NavigateToTravelInfoIrregMessageUrl : HomeSideEffect()
    data object DismissDataSyncBanner : HomeSideEffect()
    data object NavigateToServiceCardDetails : HomeSideEffect()
    data object NavigateToBookFlight : HomeSideEffect()
    data object NavigateToNorriNo : HomeSideEffect()
}
