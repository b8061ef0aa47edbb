package boardingpass.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.BoardingPassWebViewUiModel
import app.boardingpass.model.RenderedBoardingPass

/**
 * Draws a boarding pass page into a web view that sits hidden in [parentView] while it loads, and
 * emits the model again with its [RenderedBoardingPass], shown, once the page has finished loading.
 */
class BoardingPassWebViewPresenter {
    /** The container the web views load in; nothing renders before it is set. */
    var parentView: ViewGroup? = null

    private val renderedPasses = MutableLiveData<BoardingPassUiModel>()

    /** Each pass once its page has loaded, to replace its placeholder in the grid. */
    val uiModels: LiveData<BoardingPassUiModel>
        get() = renderedPasses

    fun render(uiModel: BoardingPassWebViewUiModel) {
        val parent = parentView ?: return
        val url = uiModel.url ?: return
        val webView = WebView(parent.context)
        webView.visibility = View.INVISIBLE
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, loadedUrl: String?) {
                parent.removeView(webView)
                webView.visibility = View.VISIBLE
                renderedPasses.value = uiModel.copy(
                    renderedPass = RenderedBoardingPass(webView),
                )
            }
        }
        parent.addView(webView)
        webView.loadUrl(url)
    }
}
