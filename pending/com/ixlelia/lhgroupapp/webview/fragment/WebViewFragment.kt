/*
 * Base web view fragment that hands its work to an HttpRequestViewModel. onBoundView connects back
 * presses and the state holder's error and request streams to the view model, all scoped to the
 * view lifecycle. Restoring state and destroying the fragment are also passed to the view model.
 */
package com.ixlelia.lhgroupapp.webview.fragment

import android.os.Bundle
import androidx.annotation.CallSuper
import app.fragment.BaseFragment
import app.fragment.addBackPressCallback
import http.HttpRequest
import app.navigation5.NavigationController
import app.navigation4.HttpRequestViewModel
import app.navigation4.WebViewEvents
import webstate.WebViewStateHolder

/**
 * Base [WebView] fragment driven by [HttpRequestViewModel].
 */
abstract class WebViewFragment : BaseFragment(),
    WebViewEvents
{
    // Must be assigned before any back press or popBackStack call, or the lateinit access throws.
    lateinit var navigator: NavigationController

    abstract val viewModel: HttpRequestViewModel

    abstract override val stateHolder: WebViewStateHolder

    /**
     * Runs [action] through the view model.
     */
    @CallSuper
    open fun runViewModelAction(action: () -> Unit) {
        viewModel.runAction(action)
    }

    fun shouldLoadPage(): Boolean {
        return viewModel.shouldLoadPage()
    }

    @CallSuper
    protected open fun restoreViewModelState(savedState: Bundle?) {
        viewModel.restoreState(savedState)
    }

    @CallSuper
    fun loadRequest(httpRequest: HttpRequest) {
        viewModel.loadRequest(httpRequest)
    }

    @CallSuper
    open fun onBackPressed() {
        // The navigation check runs inside the view model's runAction instead of being called
        // directly.
        viewModel.runAction{
            navigator.canNavigateBack()
        }
    }

    @CallSuper
    override fun onBoundView(savedState: Bundle?) {
        addBackPressCallback(viewLifecycleOwner, ::onBackPressed)

        viewModel.onViewBound()

        stateHolder.uiModel.observe(viewLifecycleOwner, viewModel::onWebViewError)

        // A result is passed on only when getContentIfNotHandled returns non-null content.
        stateHolder.getHttpRequestResults().observe(viewLifecycleOwner) { cons ->
            cons?.getContentIfNotHandled()?.let { request ->
                viewModel.handleHttpRequest(request)
            }
        }
    }

    @CallSuper
    override fun onDestroy() {
        // The view model is released before the base class finishes destruction.
        viewModel.release()
        super.onDestroy()
    }

    @CallSuper
    override fun onViewStateRestored(savedState: Bundle?) {

        super.onViewStateRestored(savedState)

        restoreViewModelState(savedState)
    }

    override fun popBackStack() {
        navigator.canNavigateBack()
    }

    companion object
}
