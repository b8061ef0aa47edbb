/*
 * Models the home screen's actions as one sealed hierarchy. Actions that carry no data are data
 * objects. Three data classes wrap a TalteRioEvent, a TaltaRoEvent or a DataSyncState so that they
 * travel as HomeUiEvent values too.
 */
package com.ixlelia.lhgroupapp.home

import datasync.DataSyncState
import home.talterio.TalteRioEvent
import taltaro.TaltaRoEvent

/**
 * Because the class is sealed, a when over HomeUiEvent can be exhaustive, so adding a subtype
 * forces every such when to handle it.
 */
sealed class HomeUiEvent {
    data object OnInit : HomeUiEvent()

    data object OnPullToRefresh: HomeUiEvent()

    data object OnBookFlightClicked : HomeUiEvent()

    data object OnAddBookingClicked : HomeUiEvent()

    data object OnCheckInClicked : HomeUiEvent()

    data object OnMessageCenterClicked : HomeUiEvent()

    data object OnTechnicalIrregMessageBannerClicked : HomeUiEvent()

    data object OnTechnicalIrregMessageBannerCollapsed : HomeUiEvent()

    data object OnTravelInfoIrregMessageBannerClicked : HomeUiEvent()

    data object OnTravelInfoIrregMessageBannerCollapsed : HomeUiEvent()

    data object OnHelpAndFeedbackClick : HomeUiEvent()

    data object OnDataSyncBannerClosed : HomeUiEvent()

    data object OnBrineNorBannerClicked : HomeUiEvent()

    data object OnNorriNoClicked : HomeUiEvent()

    data object OnServiceCardDetailsAction : HomeUiEvent()

    data class OnTalteRioUiEvent(val uiEvent: TalteRioEvent) :
        HomeUiEvent()

    data class OnTaltaRoUiEvent(val widgetUiEvent: TaltaRoEvent) :
        HomeUiEvent()

    data class OnAppSyncStateUiEvent(val dataSyncState: DataSyncState) :
        HomeUiEvent()
}
