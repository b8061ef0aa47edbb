/*
 * Builds the WebViewErrorUiModel values shown when check-in cannot go on. Most builders pair a
 * title and message from the ResourceProvider with a reason string taken from a CheckInError
 * value. Carrier-specific builders format the operating airline code into the message.
 * webViewError instead hands the raw message to the injected AlertModelMapper. The class keeps no
 * state, so its methods can be called in any order.
 */
package app.checkin5

import app.common.ResourceProvider
import app.navigation4.AlertModelMapper
import app.res.R
import app.webview.error.WebViewErrorUiModel
import com.ixlelia.lhgroupapp.checkin.data.CheckInError

class CheckInErrorFactory(private val stringProvider: ResourceProvider, private val webViewErrorUiModelFactory: AlertModelMapper) {

    /**
     * Shared by dataMismatchError and emptyUrlError, so both show the same default title and
     * carrier message and differ only in reason; the airline code is the format argument of the
     * message.
     */
    private fun createError(operatingAirlineIata: String, reason: String) = WebViewErrorUiModel(
        title = stringProvider.getStringFormatted(R.string.checkinExceptionDefaultTitle),
        message = stringProvider.getStringFormatted(R.string.checkin_noavailableCheckInForCarrier, operatingAirlineIata),
        reason = reason
    )

    fun akamaiError(): WebViewErrorUiModel {
        return WebViewErrorUiModel(
            title = stringProvider.getStringFormatted(R.string.error_status_unavailable_service_title),
            message = stringProvider.getStringFormatted(R.string.checkin_noiframe_error_unauthorized),
            reason = CheckInError.CheckInAkamaiError.toString()
        )
    }

    fun dataMismatchError(operatingAirlineIata: String): WebViewErrorUiModel {
        return createError(
            operatingAirlineIata = operatingAirlineIata,
            reason = CheckInError.CheckInDataMismatch.toString()
        )
    }

    fun emptyUrlError(operatingAirlineIata: String): WebViewErrorUiModel {
        return createError(
            operatingAirlineIata = operatingAirlineIata,
            reason = CheckInError.CheckInEmptyUrl.toString()
        )
    }

    /**
     * Unlike createError, this uses its own not-possible title and description, though the airline
     * code is still formatted into the message.
     */
    fun notPossibleError(operatingAirlineIata: String): WebViewErrorUiModel {
        return WebViewErrorUiModel(
            title = stringProvider.getStringFormatted(R.string.checkin_notpossible_title),
            message = stringProvider.getStringFormatted(R.string.checkin_notpossible_description, operatingAirlineIata),
            reason = CheckInError.CheckInNotPossible.toString()
        )
    }

    /**
     * Builds nothing itself: the model is whatever AlertModelMapper.toAlertUiModel returns for the
     * raw error message.
     */
    fun webViewError(errorMessage: String): WebViewErrorUiModel {
        return webViewErrorUiModelFactory.toAlertUiModel(errorMessage)
    }

    fun windowClosedError(): WebViewErrorUiModel {
        return WebViewErrorUiModel(
            title = stringProvider.getStringFormatted(R.string.noCheckIn),
            message = stringProvider.getStringFormatted(R.string.checkin_closedMessage),
            reason = CheckInError.CheckInWindowClosed.toString()
        )
    }

    /**
     * The only builder that passes no reason, so the model keeps the default reason that
     * WebViewErrorUiModel declares.
     */
    fun operatingAirlineError(operatingAirlineIata: String): WebViewErrorUiModel {
        return WebViewErrorUiModel(
            title = stringProvider.getStringFormatted(R.string.checkin_carrier_error_title),
            message = stringProvider.getStringFormatted(R.string.checkin_carrier_error_message, operatingAirlineIata)
        )
    }
}
