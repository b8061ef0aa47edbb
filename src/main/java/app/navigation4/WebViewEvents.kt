package app.navigation4

import app.infooverlay.InfoOverlayHost
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding

/**
 * The screen that hosts the web view component ([WebViewPresenter]): the component's views
 * ([binding]: container, progress bar, loading overlay; the error overlay is [overlayInfoLayout]),
 * the view model that receives the page's requests and errors, and the way back out of the screen.
 */
interface WebViewEvents : InfoOverlayHost {
    val binding: ContentOverlayBinding
    val viewModel: HttpRequestViewModel
    fun popBackStack()
}
