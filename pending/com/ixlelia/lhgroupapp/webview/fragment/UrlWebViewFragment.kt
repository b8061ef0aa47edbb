/*
 * Loads one URL into the web view and keeps that URL across saved state. On a fresh bind, the URL
 * comes from the fragment arguments and loads if shouldLoadPage allows. On restore, the URL is
 * read back from the saved bundle and loaded again. Arguments and saved state share the ARG_URL
 * key.
 */
package com.ixlelia.lhgroupapp.webview.fragment

import android.os.Bundle
import androidx.annotation.CallSuper
import common.isNotNull
import app.common.isNull
import http.HttpRequest
import logging.log
import webauth.WebAuthFragment

/**
 * Elementary implementation of [WebView] fragment with initialization
 * out of the box using URL address.
 */
abstract class UrlWebViewFragment : WebAuthFragment() {

    protected open var url: String? = null

    @CallSuper
    protected open fun readUrlArgument() {
        url = arguments?.getString(ARG_URL) as String?
    }

    @CallSuper
    protected open fun restoreUrlState(savedState: Bundle?) {
        if (savedState.isNotNull) {
            loadUrl()
        }
    }

    @CallSuper
    protected open fun loadUrl() {
        // Nothing loads while url is null, for example when the arguments had no ARG_URL entry.
        url?.let{ url ->
            log("WebView with URI $url")
            loadRequest(HttpRequest.Get(url))
        }
    }

    @CallSuper
    override fun onBoundView(savedState: Bundle?) {
        super.onBoundView(savedState)

        if (savedState.isNull) {
            readUrlArgument()
            if (shouldLoadPage()) {
                loadUrl()
            }
        }
    }

    @CallSuper
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs before restoreUrlState, so the reload uses the saved URL and not the argument.
        savedInstanceState?.let { url = it.getString(ARG_URL) }

        restoreUrlState(savedInstanceState)
    }

    @CallSuper
    override fun markInitialStateDone(outState: Bundle?) {
        outState?.putString(ARG_URL, url)
        super.markInitialStateDone(outState)
    }

    companion object {
        private const val ARG_URL = "URL"
    }
}
