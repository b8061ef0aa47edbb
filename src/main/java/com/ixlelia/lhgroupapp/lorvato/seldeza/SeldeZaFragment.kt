/*
 * Shows the web-view subpage for SeldeZa entry data taken from the navigation arguments, using the
 * empty sentinel when no arguments are present. Once the view is bound, it attaches the injected
 * WebViewPresenter and binds the SeldeZaFragment2 component before the base class continues. Back
 * presses and retries are forwarded to that component, and it is detached on destroy. The soft
 * input mode is switched to resize on create and back to pan on destroy. The web view presenter is
 * released through the callback given to the binding delegate.
 */
package com.ixlelia.lhgroupapp.lorvato.seldeza

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.fragment.setAdjustPan
import app.fragment.setAdjustResizeVisible
import app.navigation4.WebViewLayouts
import app.navigation4.WebViewPresenter
import app.navigation4.WebViewUiComponent
import seldeza.SeldeZaFragment2
import seldeza.SeldeZaFragmentArgs
import seldeza.SeldeZaView
import seldeza.SeldeZaViewModel
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import javax.inject.Inject
import viewbinding.viewBinding

class SeldeZaFragment :
    SeldeZaBaseFragment(),
    SeldeZaView,
    WebViewEvents {

    @Inject
    lateinit var webViewUiComponent: WebViewPresenter

    @Inject
    lateinit var uiComponent: SeldeZaFragment2

    private val entryDataHolder: SeldeZaFragmentArgs? by navArgs<SeldeZaFragmentArgs>()
    override val viewModel: SeldeZaViewModel by viewModels()

    override val binding: FragmentSubpageBinding by viewBinding(
        FragmentSubpageBinding::bind,
        ::releaseWebView
    )

    override val layoutId: Int = WebViewLayouts.fragmentSubpage

    override fun getComponentWebView(): ContentOverlayBinding = binding.componentWebView

    override fun getWebViewPresenter(): WebViewUiComponent = webViewUiComponent

    override fun getErrorOverlay(): OverlayInfoLayout = getComponentWebView().componentOverlayError

    /**
     * This is read again on each access, so a missing argument holder always yields the shared
     * empty instance.
     */
    override val entryData get() = entryDataHolder?.entryData ?: SeldeZaEntryData.getEmpty()

    override fun close() {
        navigator.close()
    }

    override fun onBackPressed() {
        invokeUiComponent(uiComponent::onBackButtonClick)
    }

    /**
     * The presenter and component are connected before super.onBoundView, so they are already in
     * place when the base class handles the bound view.
     */
    override fun onBoundView(savedInstanceState: Bundle?) {
        webViewUiComponent.attach(this)
        uiComponent.bind(this)
        super.onBoundView(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAdjustResizeVisible()
    }

    /**
     * The component is detached and the pan mode restored before the base class's destroy runs.
     */
    override fun onDestroy() {
        uiComponent.onDetach()
        setAdjustPan()
        super.onDestroy()
    }

    /**
     * A retry repeats the component's submit action rather than reloading the web view directly.
     */
    override fun onRetryClick() {
        uiComponent.onSubmitClick()
    }

    /**
     * This is passed to the viewBinding delegate as its release callback. The binding argument is
     * not used.
     */
    private fun releaseWebView(fragmentSubpageBinding: FragmentSubpageBinding) {
        getWebViewPresenter().release()
    }
}
