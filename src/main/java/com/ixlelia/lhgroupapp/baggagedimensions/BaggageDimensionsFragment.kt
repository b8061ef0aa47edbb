package com.ixlelia.lhgroupapp.baggagedimensions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.databinding.ContentOverlayBinding
import app.databinding.FragmentSubpageBinding
import app.intents.canHandleIntent
import app.logging3.CrashReporter
import app.navigation4.HttpRequestViewModel
import app.navigation4.TalleNex
import app.navigation4.TitleResolver
import app.navigation4.UiComponent
import app.navigation4.UrlLocalizer
import app.navigation4.WebViewPresenter
import app.navigation6.NavDestination
import app.staticpages.BasePageConfig
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.arunavailable.ArUnavailableDialog
import app.ui.extension.showIf
import app.viewbinding.viewBinding
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout

/**
 * WebView screen showing the hand-baggage dimensions page.
 *
 * Clicked `intent://` URIs that target the AR Core package are turned into real [Intent]s and
 * launched via the activity chooser, or an "AR not available" dialog is shown when no app can
 * handle them.
 */
public class BaggageDimensionsFragment : BaggageDimensionsFragmentBase() {
    override val layoutId: Int = TalleNex.fragmentSubpage

    private val viewModel: HttpRequestViewModel by viewModels()

    private val binding: FragmentSubpageBinding by viewBinding(FragmentSubpageBinding::bind) {
        // Runs when the binding is torn down, detaching the presenter that onBoundView attached,
        // so it is not left holding a dead fragment.
        webViewClientUiComponent().onDetach()
    }

    public lateinit var toolbarConfigurator: ToolbarBinder

    public lateinit var webViewTitleProvider: TitleResolver

    public lateinit var urlLocalizer: UrlLocalizer

    public lateinit var webviewConfig: BasePageConfig

    public lateinit var defaultWebViewClientUiComponent: WebViewPresenter

    override fun webViewComponent(): ContentOverlayBinding = binding.componentWebView

    override fun webViewClientUiComponent(): UiComponent = defaultWebViewClientUiComponent

    override fun errorOverlay(): OverlayInfoLayout = webViewComponent().componentOverlayError

    override fun webViewModel(): HttpRequestViewModel = viewModel

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Attached before super.onBoundView so the presenter is already bound while the base setup
        // runs.
        defaultWebViewClientUiComponent.attach(this)
        super.onBoundView(savedInstanceState)
        configureToolbar()
        observeViewModel()
        webViewClientUiComponent().setUrlHandler {
            handleARCoreIntent(it)
        }
    }

    private fun configureToolbar() {
        val toolbarBinding = binding.componentToolbar
        toolbarConfigurator.bindDefaultToolbar(
            toolbarBinding,
            ToolbarConfiguration(
                hasBackButton = true,
                isPrivatePage = true,
                title = webViewTitleProvider.titleFor(TitleId.HAND_BAGGAGE_DIMENSIONS),
            ),
        )
    }

    private fun observeViewModel() {
        val webViewBinding = binding.componentWebView
        // Bound to viewLifecycleOwner so both observers stop when the view is destroyed.
        webViewModel().isLoading.observe(viewLifecycleOwner, webViewBinding.loadingOverlayLayout::showIf)
        webViewModel().dialogVisible.observe(viewLifecycleOwner, webViewBinding.componentOverlayError::showIf)
    }

    /**
     * Launches AR Core `intent://` URIs as [Intent]s, or shows the "AR not available" dialog
     * when no app can handle them.
     *
     * Returns `true` when such a URI was handled. Returns `false` when launching failed; for
     * any other URI, returns whether its path is "/".
     */
    private fun handleARCoreIntent(url: Uri): Boolean {
        if (!isArCoreIntent(url)) {
            // For other URIs the result is true only when the path is exactly "/"; a null or any
            // other path gives false.
            return url.path == AR_CORE_PATH
        }
        try {
            // A malformed URI throws here; like any failure below, it is reported and gives false.
            val intent = Intent.parseUri(url.toString(), 0)
            // Drop the web fallback and the query parameters before launching.
            intent.putExtra("browser_fallback_url", null as String?)
            // Query parameters go, scheme and path stay; a null data stays null.
            intent.data = intent.data?.buildUpon()?.clearQuery()?.build()
            if (canHandleIntent(context, intent)) {
                navigator().navigateTo(NavDestination.ActivityChooser(intent))
            } else {
                val dialog = ArUnavailableDialog()
                dialog.show(parentFragmentManager)
            }
        } catch (e: Exception) {
            // This catches every exception, including any from navigation or the dialog, not only
            // parsing.
            CrashReporter.recordException(e)
            return false
        }
        return true
    }

    private fun isArCoreIntent(url: Uri): Boolean {
        if (url.scheme == "intent") {
            val fragment = url.fragment
            // The trailing ";" is required, so "#Intent;package=com.google.ar.core;end" matches
            // but a fragment ending in "package=com.google.ar.core" does not.
            return fragment != null && fragment.contains("package=$AR_CORE_PACKAGE_NAME;")
        }
        return false
    }

    override fun readUrlArgument() {
        // The URL always comes from the config suffix, never from the fragment arguments.
        setUrl(urlLocalizer.localize(webviewConfig.defaultSuffix))
    }

    companion object {
        private const val AR_CORE_PATH = "/"

        @Suppress("SpellCheckingInspection")
        private const val AR_CORE_PACKAGE_NAME = "com.google.ar.core"
    }
}
