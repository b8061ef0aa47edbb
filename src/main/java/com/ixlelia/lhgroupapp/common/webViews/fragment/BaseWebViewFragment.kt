package com.ixlelia.lhgroupapp.common.webViews.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.fragment.BaseFragment
import app.ui.extension.hide
import app.ui.extension.show
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import databinding.ComponentWebViewBinding
import webview.WebViewPresenter

/**
 * Base of the screens that show one web page: inflates [layoutResId], and once the view exists
 * runs [initViews], which wires the error overlay's retry to [onRetryClick] and lets the screen
 * register its back handling ([onBackPressedHandler]). [pageLoadingController] shows and hides the
 * loading and error overlays of the web view component.
 */
abstract class BaseWebViewFragment : BaseFragment() {

    /** The screen's layout; it holds the web view component that [getComponentWebView] binds. */
    protected open val layoutResId: Int = View.NO_ID

    override val layoutId: Int
        get() = layoutResId

    abstract val binding: ViewBinding

    abstract val viewModel: ViewModel

    abstract val webViewClient: WebViewPresenter

    abstract fun getErrorOverlay(): OverlayInfoLayout

    abstract fun getComponentWebView(): ComponentWebViewBinding

    val pageLoadingController = PageLoadingController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    /** Sets up the web view screen; subclasses attach their components and then call super. */
    open fun initViews(savedInstanceState: Bundle?) {
        getErrorOverlay().setPrimaryButtonListener { onRetryClick() }
        getErrorOverlay().setLinkButtonListener { onSnackbarDismissed() }
        onBackPressedHandler()
    }

    /** The error overlay's retry button. */
    open fun onRetryClick() {
        pageLoadingController.retry()
    }

    /** The error overlay was dismissed. */
    open fun onSnackbarDismissed() {
        pageLoadingController.hide()
    }

    /** Registers the screen's back handling; by default back is left to the activity. */
    open fun onBackPressedHandler() {}

    /** Runs [action] on back presses while the screen's view exists. */
    fun setOnBackPressed(action: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = action()
            }
        )
    }

    /** The loading and error overlays over the web view. */
    inner class PageLoadingController {

        fun showLoading() {
            getErrorOverlay().hide()
            getComponentWebView().loadingOverlayLayout.show()
        }

        fun showError() {
            getComponentWebView().loadingOverlayLayout.hide()
            getErrorOverlay().show()
        }

        /** Hides both overlays, uncovering the page. */
        fun hide() {
            getComponentWebView().loadingOverlayLayout.hide()
            getErrorOverlay().hide()
        }

        /** Loads the page again behind the loading overlay. */
        fun retry() {
            showLoading()
            getComponentWebView().webView.reload()
        }
    }
}
