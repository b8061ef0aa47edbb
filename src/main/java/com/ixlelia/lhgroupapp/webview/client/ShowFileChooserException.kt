/*
 * Unchecked exception for the WebView file chooser flow. It keeps its three nullable arguments and
 * builds its message from which of them were null, e.g. "WebView is null:true".
 */
package com.ixlelia.lhgroupapp.webview.client

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

internal
data class ShowFileChooserException(
    val webView: WebView?,
    val filePathCallback: ValueCallback<Array<Uri>>?,
    val fileChooserParams: WebChromeClient.FileChooserParams?
) : RuntimeException(
    "WebView flow exception, show file chooser " +
        "WebView is null:${webView == null}, " +
        "filePathCallback is null: ${filePathCallback == null} " +
        "fileChooserParams are null: ${fileChooserParams == null}"
)
