package navigation

import com.ixlelia.lhgroupapp.webview.R

/** The layout of the midavia page's web view screen. */
object WebViewLayout {
    val layoutId: Int = R.layout.fragment_subpage
}
