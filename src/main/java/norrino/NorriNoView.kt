package norrino

import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import base.BaseView
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import http.HttpRequest

/**
 * Screen contract that the presenter and ui component rely on: it exposes the view model and
 * binding, and receives load, error, booking and dismiss calls.
 */
interface NorriNoView : BaseView {

    val viewModel: NorriNoWebViewViewModel
    val binding8: FragmentSubpageBinding
    val isReady: Boolean

    fun onError(message: String)
    fun loadRequest(request: HttpRequest)
    fun openBooking2(webDradeMex: WebDradeMex)

    fun dismiss()
}
