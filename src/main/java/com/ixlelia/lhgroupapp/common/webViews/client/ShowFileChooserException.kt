/*
 * Exception for a failed file chooser request whose message reports, for each of the web view,
 * path callback and chooser params, whether it was null.
 */
package com.ixlelia.lhgroupapp.common.webViews.client

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import extensions.isNull

/**
 * The message is built once, at construction, from the null checks.
 */
data class ShowFileChooserException(
    private val webView: WebView?,
    private val filePathCallback: ValueCallback<Array<Uri>>?,
    private val fileChooserParams: WebChromeClient.FileChooserParams?,
) : RuntimeException(
    "WebView flow exception, show file chooser " +
        "WebView is null:${webView.isNull()}" +
        ", filePathCallback is null: ${filePathCallback.isNull()}" +
        " fileChooserParams are null: ${fileChooserParams.isNull()}",
)
