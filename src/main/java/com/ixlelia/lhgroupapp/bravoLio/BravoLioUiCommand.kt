package com.ixlelia.lhgroupapp.bravoLio

import app.mellatix.BravoLioState

/**
 * Commands that change what the screen shows; only UpdateContent carries data, a whole replacement
 * state.
 */
sealed interface BravoLioUiCommand {
    data object HideLoading : BravoLioUiCommand
    data object ShowLoading : BravoLioUiCommand
    data object HideValidationError : BravoLioUiCommand
    data object ShowDownloadError : BravoLioUiCommand
    data class UpdateContent(val state: BravoLioState) : BravoLioUiCommand
}
