package home.state

import app.lorvato.lannetix.LannetixBadgeState
import taltaro.TaltaRoState
import home.talterio.TalteRioState

/**
 * Defaults are false, empty or hidden, except showNorriNoMovingImagery, which starts
 * true, and the recommender, which starts in InitialLoad.
 */
data class HomeState(
    val showMessageCenterIndicator: Boolean = false,
    val taltaRoState: TaltaRoState = TaltaRoState.Empty,
    val talteRioState: TalteRioState = TalteRioState.InitialLoad,
    val serviceCardWidgetUiModel: ServiceCardWidgetUiModel = ServiceCardWidgetUiModel(),
    val norriNoUrl: String = "",
    val isDscWidgetVisible: Boolean = false,
    val showNorriNoMovingImagery: Boolean = true,
    val isSwipeRefreshLoading: Boolean = false,
    val lannetixStatusBadgeState: LannetixBadgeState = LannetixBadgeState.Hidden,
    val pnrRetrievalAvailability: Boolean = false,
)
