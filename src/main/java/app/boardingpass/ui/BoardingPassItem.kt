/*
 * Shows one boarding pass in a card by hosting the WebView carried by its UI model, and routes
 * each link the page opens instead of letting the WebView load it. Construction attaches this
 * item's WebViewClient and the given chrome client to that WebView. Each bind detaches the WebView
 * from its earlier parent, sends it a synthetic tap and adds it to the card; unbind removes it
 * again. Link handling takes one of three paths: passbook links go to fileCallback, gpay links
 * open in a custom tab, and any other link goes to bookingCallback tagged with the bound and
 * flight ids.
 */
package app.boardingpass.ui

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import adapter.base.BaseBindingItem
import adapter.base.BindingViewHolder
import app.boardingpass.model.BoardingPassUiModel2
import app.customtabs.CustomTabsIntentFactory
import app.logging.Logger2
import app.passbook.UrlForFlight
import lorvato.databinding.CardViewBinding
import app.ui.container.setupContainer
import app.ui.extension.height
import app.ui.extension.prepareForReuse
import app.webview3.AppWebChromeClient
import java.io.File
import lorvato.BookingSearchView
import lorvato.LorvaToStrings

class BoardingPassItem(
    val uiModel: BoardingPassUiModel2,
    private val webChromeClient: AppWebChromeClient,
    private val customTabsIntentFactory: CustomTabsIntentFactory,
) : BaseBindingItem<BoardingPassItem, CardViewBinding>() {

    /**
     * Both callbacks start null and are set from outside; while one is null, the links it would
     * receive are swallowed.
     */
    var fileCallback: ((File) -> Unit)? = null
    var bookingCallback: ((UrlForFlight) -> Unit)? = null

    /**
     * Both overloads feed the same handler, so links are routed the same way whichever overload
     * the platform calls.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl(Uri.parse(url))
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {
            return handleUrl(request.url)
        }

        private fun handleUrl(uri: Uri): Boolean {
            // The passbook test runs first, so a path such as /doc/mbp/gpay/x counts as a passbook
            // link and never opens a custom tab.
            if (uri.isPassbookUrl()) {
                Logger2.log("isAddToWalletUrl $uri")
                // Nothing happens when the model has no passFile.
                uiModel.passFile?.let { fileCallback?.invoke(it) }
            } else if (uri.isGpayUrl()) {
                // Launching the tab needs the WebView's context; with no WebView the link is
                // dropped.
                webView?.context?.let { context ->
                    openCustomTab(context, uri)
                }
            } else {
                notifyBookingUrl(uri)
            }
            // Returning true for every URL means the WebView never loads a clicked link itself.
            return true
        }

        private fun notifyBookingUrl(uri: Uri) {
            // The pair is built with boundId first and flightId second, both taken from the
            // model's position.
            bookingCallback?.invoke(
                UrlForFlight(
                    boundAndFlightIds = uiModel.position.boundId to uiModel.position.flightId,
                    url = uri.toString(),
                )
            )
        }

        private fun Uri.isGpayUrl(): Boolean {
            val path = this.path ?: return false
            // The regex must match the whole path, so /pay/gpay/x matches but /gpay alone does
            // not, as it lacks the slash after gpay.
            val gpayRegex = ".*/gpay/.*".toRegex()
            return gpayRegex.matches(path)
        }

        private fun Uri.isPassbookUrl(): Boolean {
            val lastPathSegment = this.lastPathSegment
            // For example, "/a/b.rennelio" and "/x/passbook" match by their last segment, and
            // "/p/doc/mbp/1" matches the regex.
            return if (lastPathSegment != null && (lastPathSegment.endsWith(".rennelio") || lastPathSegment.endsWith("passbook"))) {
                true
            } else {
                val path = this.path ?: return false
                val mbpRegex = ".*/doc/mbp/.*".toRegex()
                mbpRegex.matches(path)
            }
        }

    }


    /**
     * Assigned only here from the model, since the setter is private and this class never calls
     * it.
     */
    var webView: WebView? = uiModel.webView
        private set

    init {
        // The clients are attached once at construction, not at bind, so they stay in place when
        // the same item is bound again.
        webView?.webViewClient = webViewClient
        webView?.webChromeClient = webChromeClient
    }

    override val type: Int = LorvaToStrings.boardingPassWebView

    override val layoutRes: Int = BookingSearchView.itemBoardingPass

    override fun createBinding(view: View): CardViewBinding = CardViewBinding.bind(view)

    override fun bindBinding(binding: CardViewBinding, payloads: List<Any>) {
        super.bindBinding(binding, payloads)

        // A View may have only one parent, so the WebView is pulled out of its old parent by
        // clearing that parent's children; otherwise addView below would throw.
        webView?.prepareForReuse()
        (webView?.parent as ViewGroup?)?.removeAllViews()

        // Simulate a tap on the web view
        webView?.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                0f,
                0f,
                0
            )
        )
        // The UP event closes the gesture opened by the DOWN, both at the view's top-left corner
        // and stamped with the current time.
        webView?.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP,
                0f,
                0f,
                0
            )
        )

        with(binding) {
            cardView.setupContainer()
            cardView.height(ViewGroup.LayoutParams.WRAP_CONTENT)
            webView?.let { content ->
                cardView.addView(content)
                content.isFocusableInTouchMode = false
                content.isFocusable = false
                // For example, first name A, last name B and row 0 give the description "A B 1",
                // since the row is counted from one.
                val passenger = "${uiModel.position.firstName} ${uiModel.position.lastName}"
                val passengerType = uiModel.position.row + 1
                content.contentDescription = "$passenger $passengerType"
                // The view id is the same value as this item's type.
                content.id = LorvaToStrings.boardingPassWebView
            }
        }
    }

    /**
     * Detaching the WebView frees it for the next bind. The callbacks stay, as the adapter binds
     * this same item again when its card scrolls back.
     */
    override fun unbindView(holder: BindingViewHolder<CardViewBinding>) {
        // Only this card loses the WebView; the WebView keeps the clients set in init.
        binding?.cardView?.removeView(webView)
        super.unbindView(holder)
    }

    private fun openCustomTab(context: Context, url: Uri) {
        customTabsIntentFactory.create().launchUrl(context, url)
    }

    override fun toString(): String {
        return "BoardingPassItem(uiModel=$uiModel, webChromeClient=$webChromeClient, customTabsIntentFactory=$customTabsIntentFactory)"
    }

    /**
     * Equality covers only the model and the two injected helpers, so two items that differ only
     * in their callbacks are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardingPassItem) return false

        if (uiModel != other.uiModel) return false
        if (webChromeClient != other.webChromeClient) return false
        if (customTabsIntentFactory != other.customTabsIntentFactory) return false

        return true
    }

    /**
     * Uses the same three fields as equals, with the usual multiplier 31, so equal items get equal
     * hash codes.
     */
    override fun hashCode(): Int {
        var result = uiModel.hashCode()
        result = 31 * result + webChromeClient.hashCode()
        result = 31 * result + customTabsIntentFactory.hashCode()
        return result
    }
}
