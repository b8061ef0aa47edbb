package app.navigation4

import com.ixlelia.lhgroupapp.webview.R

/** The web view component as a screen holds it. */
typealias WebViewUiComponent = WebView2Presenter

/** The layouts of the web view screens. */
object WebViewLayouts {
    val fragmentSubpage: Int = R.layout.fragment_subpage
}

/** The same layouts under the name the dimensions page reads them by. */
typealias TalleNex = WebViewLayouts
