/*
 * Hosts the booking result web page in a web view and forwards its events to an injected UI
 * component, which makes the decisions and calls back through the view methods here. Dependencies
 * are injected in onAttach. configure runs in onCreate, and both UI components are attached in
 * initView, so they are in place before any page callback. Requests to the page go through the web
 * view client component as JavaScript snippets, and each result goes back to a matching handler on
 * the UI component. Navigation arguments supply the booking criteria and payment confirmation
 * parameters, and onDestroy undoes the setup in reverse order.
 */
package com.ixlelia.lhgroupapp.booking.module.result

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import binding.ComponentWebViewBinding
import binding.FragmentBookingResultBinding
import app.webview.booking.BookingResultFragmentArgs
import bookingresult.BookingResultUiComponent
import app.webview.booking.BookingResultView
import bookingresult.BookingResultWebViewClientUiComponent
import bookingresult.BookingResultWebViewClientView
import bookingshared.BookingSharedViewModel
import bookingui.BookingResultAlertDialog
import bookingui.BookingResultDialog
import bookingui.BookingResultViewModel
import bookingui.WebLinkDialog
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.common.webViews.fragment.BaseWebViewFragment
import com.ixlelia.lhgroupapp.common.webViews.payment.PaymentConfirmationParameters
import com.ixlelia.lhgroupapp.core.auth.pnr.PNRCredentials
import fragmentsetup.configure
import fragmentsetup.unconfigure
import injection.bookingComponent
import javascript.JavaScriptInjections
import javax.inject.Inject
import res.Ids
import res.Layouts
import services.AppServices
import webbridge.WebMessageBridge
import webview.WebViewClientUiComponent

class BookingResultFragment :
  BaseWebViewFragment<FragmentBookingResultBinding>(),
  BookingResultView,
  BookingResultWebViewClientView {
  @get:LayoutRes
  override val layoutResId: Int = Layouts.fragmentBookingResult

  /**
   * Navigation arguments for this screen, read lazily; they back paymentConfirmationParameters and
   * bookingCriteria.
   */
  private val bookingViewModel: BookingResultFragmentArgs by navArgs()
  /**
   * Scoped to this fragment and built on first access with viewModelFactory.
   */
  override val viewModel: BookingResultViewModel by viewModels { viewModelFactory }
  /**
   * Scoped to the host activity, so other fragments in that activity get the same instance.
   */
  override val sharedViewModel: BookingSharedViewModel by activityViewModels { viewModelFactory }
  @Inject
  lateinit var uiComponent: BookingResultUiComponent
  @Inject
  lateinit var javaScriptInjections: JavaScriptInjections
  @Inject
  lateinit var bookingResultWebViewClientUiComponent: BookingResultWebViewClientUiComponent
  @Inject
  lateinit var appServices: AppServices

  /**
   * Attaches both components and sets the URL handler before the base initialization, so the
   * handlers are ready for that setup.
   */
  override fun initView(savedInstanceState: Bundle?) {
    uiComponent.attach(this)
    bookingResultWebViewClientUiComponent.attach(this)
    // Sends URL handling decisions from the web view client to the UI component.
    webViewClientUiComponent().setUrlHandler(uiComponent::onHandleUrl)
    super.initView(savedInstanceState)
  }

  override fun onRetry() {
    uiComponent.onRetry()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    configure()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Runs in onAttach, which comes before onCreate and initView, so the lateinit fields are set
    // before those methods read them.
    bookingComponent()
      .inject(this)
  }

  /**
   * Undoes the setup of initView and onCreate before the base class teardown runs.
   */
  override fun onDestroy() {
    uiComponent.detach()
    unconfigure()
    releaseResources()
    super.onDestroy()
  }

  /**
   * Dialogs use childFragmentManager, so they belong to this fragment rather than the activity.
   */
  override fun showBookingResultDialog() {
    BookingResultDialog()
      .show(childFragmentManager)
  }

  override fun requestBookedPnr() {
    // Runs the booked-PNR script in the page and passes its result to the UI component's handler.
    webViewClientUiComponent().evaluateJavascript(
      message = javaScriptInjections.bookedPnrScript(),
      callback = uiComponent::onBookedPnrResult
    )
  }

  override fun onBackPressed() {
    uiComponent.onBackPressed()
  }

  override fun navigateBack() {
    navigator.navigateBack()
  }

  override fun requestSessionParameters() {
    // Same pattern as requestBookedPnr, with the session parameters script and its own result
    // handler.
    webViewClientUiComponent().evaluateJavascript(
      message = javaScriptInjections.sessionParametersScript(),
      callback = uiComponent::onRetrievedSessionParameters
    )
  }

  override fun removeJavascriptInterface(interfaceName: String) {
    webViewClientUiComponent().removeJavascriptInterface(interfaceName)
  }

  override fun showWebLinkDialog(url: String) {
    WebLinkDialog()
      .withUrl(url)
      .show(childFragmentManager)
  }

  override fun paymentConfirmationParameters(): PaymentConfirmationParameters =
    bookingViewModel.paymentConfirmationParameters

  /**
   * Every web view call in this class goes through this injected client component.
   */
  override fun webViewClientUiComponent(): WebViewClientUiComponent =
    bookingResultWebViewClientUiComponent

  override fun onPageStarted(url: String) {
    uiComponent.onPageStarted(url)
  }

  override fun loadUrl(url: String?) {
    bookingResultWebViewClientUiComponent.loadUrl(url)
  }

  override fun showBookingResultAlertDialog() {
    BookingResultAlertDialog()
      .show(childFragmentManager)
  }

  /**
   * The web view container inside this fragment's layout binding.
   */
  override val componentWebViewBinding: ComponentWebViewBinding
    get() = binding.componentWebView

  override fun bookingCriteria(): BookingCriteria =
    bookingViewModel.bookingCriteria

  override fun openBooking(credentials: PNRCredentials?, position: Int) {
    // Pops the back stack up to the target destination before opening the booking
    navigator.openBooking(
      navOptions { popUpTo = Ids.bookingResultPopUpTarget },
      credentials,
      position
    )
  }

  override fun close() {
    navigator.close()
  }

  /**
   * Makes the bridge callable from page JavaScript under the given interface name.
   */
  override fun addJavascriptInterface(webMessageBridge: WebMessageBridge, interfaceName: String) {
    webViewClientUiComponent().addJavascriptInterface(webMessageBridge, interfaceName)
  }

  override fun onPnrCredentialsReceived(pnrCredentials: PNRCredentials) {
    uiComponent.onPnrCredentialsReceived(pnrCredentials)
  }

  override fun onCancelClicked() {
    uiComponent.onCancelClicked()
  }

  override fun onContinueClicked() {
    uiComponent.onContinueClicked()
  }

  override fun onPageFinished(url: String) {
    uiComponent.onPageFinished(url)
  }

  override fun trackScreen(screenName: String) {
    uiComponent.trackScreen(screenName)
  }

  override fun requestShoppingCart() {
    // Same pattern as requestBookedPnr, with the shopping cart script and its own result handler.
    webViewClientUiComponent().evaluateJavascript(
      message = javaScriptInjections.shoppingCartScript(),
      callback = uiComponent::onShoppingCartResult
    )
  }

  /**
   * Error overlay taken from the web view container binding, so it sits with the web view.
   */
  override val errorOverlay: OverlayInfoLayout
    get() = componentWebViewBinding.componentOverlayError

  override fun onVisibilityChanged(visibility: Boolean) {
    uiComponent.onVisibilityChanged(visibility)
  }

  override fun onCloseClicked() {
    uiComponent.onCloseClicked()
  }

  /**
   * Hands the endpoint path and parameters to the UI component unchanged, including nulls.
   */
  override fun onEndpointRequested(endpointPath: String?, parameters: Map<String, String>?) {
    uiComponent.onEndpointRequested(endpointPath, parameters)
  }
}
