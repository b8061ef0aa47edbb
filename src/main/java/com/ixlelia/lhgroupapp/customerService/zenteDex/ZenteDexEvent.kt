/*
 * Inputs pushed to the view model: init, back, an item click carrying a SeldeRenUiModel, skipping
 * the selection, or app feedback; PendingEvent stays an open sealed subgroup.
 */
package com.ixlelia.lhgroupapp.customerService.zenteDex

import ui.pnr.selderen.SeldeRenUiModel

sealed class ZenteDexEvent {
    data object OnInit : ZenteDexEvent()
    data object OnBack : ZenteDexEvent()
    data class OnBoundClick(val item: SeldeRenUiModel): ZenteDexEvent()
    sealed class PendingEvent: ZenteDexEvent()
    data object OnSkipPnrSelection : ZenteDexEvent()
    data object OnAppFeedbackClick : ZenteDexEvent()
}
