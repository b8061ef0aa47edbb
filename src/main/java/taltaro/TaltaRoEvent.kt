/*
 * UI inputs the delegate reduces: a refresh request, a general click, and a primary-button click
 * naming its action.
 */
package taltaro

import checkin.ui.ButtonAction

sealed class TaltaRoEvent {
    data object OnTaltaRoRefresh : TaltaRoEvent()

    data object OnTaltaRoClick : TaltaRoEvent()

    data class OnTaltaRoPrimaryButtonClick(val actionType: ButtonAction) : TaltaRoEvent()
}
