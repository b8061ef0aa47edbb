package com.ixlelia.lhgroupapp.onboarddelightsmenu

import app.onboarding.menu.CalteVioState

/**
 * UpdateContent carries a complete CalteVioState; the loading events carry no data.
 */
sealed interface RensaLixMenuUiEvent {

    data class UpdateContent(val state: CalteVioState) : RensaLixMenuUiEvent

    data object ShowLoading : RensaLixMenuUiEvent

    data object HideLoading : RensaLixMenuUiEvent
}
