/*
 * Describes what the authorization sub page supplies: web view loading and back navigation,
 * dismissal, title data, view model, binding and an error callback.
 */
package app.webauth

import app.common.BaseView
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import app.webview.HttpRequest
import com.ixlelia.lhgroupapp.foundation.android.TitleId

interface OneIdAuthorizationUrlHost: BaseView, OneIdAuthorizationUrlUi {

    fun loadRequest(httpRequest: HttpRequest)

    fun canGoBack(): Boolean

    val title: String?

    val titleId: TitleId

    val viewModel: OneIdAuthorizationUrlViewModel

    val binding36: FragmentSubpageBinding

    fun dismiss()

    fun onError(message: String)
}
