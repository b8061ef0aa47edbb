/*
 * Connects the check-in web page to the native host. setUiComponent registers this object as the
 * "groupapp" JavaScript interface, and postMessage receives page messages. Each message is parsed
 * as an ONCE message and routed to the host or its listener; anything else is tried as a
 * payment-hub message. showMessage sends text back to the page by evaluating a generated script.
 * At flow end, passengers marked as issued are written to the passenger repository.
 */
package app.checkin.once

import android.webkit.JavascriptInterface
import app.checkin5.WebViewUiComponent
import app.errorreporting.ErrorReporter
import app.passenger.PassengerSelectionView
import app.trip3.PassengerWithDocumentIssued
import app.webview.error.UnknownMessageLogger
import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCEPassenger
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessage
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser
import ui.base.BasePresenter
import webbridge.WebBridge

class OnceCheckInWebBridge internal constructor(
  private val onceCheckInWebMessageAdapter: OnceCheckInWebMessageAdapter,
  private val lhPaymentHubWebMessageAdapter: LHPaymentHubWebMessageParser,
  private val unknownMessageHandler: UnknownMessageLogger,
  private val errorReportLogger: ErrorReporter,
  private val sendWebMessageScriptGenerator: SendWebMessageScriptGenerator,
  private val passengersWithDocumentsIssuedRepository: PassengerSelectionView
) : BasePresenter(), WebBridge {

  /**
   * Undoes the registration made in setUiComponent. The guard keeps uiComponent from being read
   * when none is attached.
   */
  override fun load() {
    if (hasUiComponent()) {
      uiComponent.host.removeJavascriptInterface(GROUP)
    }
  }

  /**
   * The WebView calls this on its own background thread, not the UI thread. Any exception from
   * parsing or routing is reported rather than thrown back into JavaScript.
   */
  @JavascriptInterface
  override fun postMessage(message: String?) {
    if (!message.isNullOrEmpty()) {
      try {
        when (val webMessage = parseWebMessage(message)) {
          is ONCECheckInWebMessage.CapabilitiesRequest -> onCapabilitiesRequested()
          is ONCECheckInWebMessage.ScanDocumentRequest -> onScanDocumentRequested(webMessage)
          is ONCECheckInWebMessage.FlowEnd -> onFlowEnd(webMessage)
          is ONCECheckInWebMessage.Close -> onClose()
          else -> handleLhPaymentHubMessage(message)
        }
      } catch (e: Exception) {
        errorReportLogger.report(e)
      }
    } else {
      // Null and empty messages are never parsed; they are only logged as unknown.
      reportUnknownMessage(message)
    }
  }

  override fun showMessage(message: String) {
    val script = sendWebMessageScriptGenerator.wrapInScript(message)
    // The script's return value is discarded by toUnit.
    uiComponent.evaluateJavascript(script, ::toUnit)
  }

  private fun toUnit(it: String) {
  }

  override fun setUiComponent(uiComponent: WebViewUiComponent) {
    super.setUiComponent(uiComponent)
    // The super call comes first so that uiComponent is set before the page can reach postMessage
    // through the new interface.
    uiComponent.host.addJavascriptInterface(this, GROUP)
  }

  private fun parseWebMessage(message: String): ONCECheckInWebMessage =
      onceCheckInWebMessageAdapter.parse(message)

  private fun onFlowEnd(message: ONCECheckInWebMessage.FlowEnd) {
    updateIssuedPassengers(message.passengers)
    uiComponent.host.onceCheckInListener.onFlowEnd()
  }

  private fun updateIssuedPassengers(passengers: List<ONCEPassenger>) {
    passengers
        .filter { it.documentIssued }
        .forEach {
          passengersWithDocumentsIssuedRepository.updatePassenger(
              PassengerWithDocumentIssued(
                  it.bookingReference, it.firstName ?: "", it.lastName
              )
          )
        }
  }

  private fun onCapabilitiesRequested() {
    uiComponent.host.onceCheckInListener.onCapabilitiesRequested()
  }

  private fun onScanDocumentRequested(result: ONCECheckInWebMessage.ScanDocumentRequest) {
    uiComponent.host.startDocumentScan(result.sessionId)
  }

  private fun onClose() {
    uiComponent.host.onceCheckInListener.onClose()
  }

  private fun handleLhPaymentHubMessage(message: String) {
    // Only these two results cause an action. Any other parsed type falls through without effect.
    when (val webMessage = lhPaymentHubWebMessageAdapter.parseMessage(message)) {
      is LHPaymentHubWebMessage.ExternalLink -> uiComponent.host.openExternalLink(webMessage.url)
      is LHPaymentHubWebMessage.PaymentHubUnknown -> reportUnknownMessage(message)
    }
  }

  private fun reportUnknownMessage(details: String?) {
    unknownMessageHandler.reportUnknownMessage(details, "ONCE Check-In")
  }

  companion object {
    private const val GROUP = "groupapp"
  }
}
