/*
 * Configures a ConfigurableWebView for the app's pages and hands file downloads to the system
 * DownloadManager. setupWebView installs a download listener that calls handleDownload.
 * handleDownload reports blob URLs to the optional listener as an error. Any other URL goes to
 * startDownload, which queues it into the public Downloads directory and shows a toast.
 */
package app.navigation4

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import browser.ConfigurableWebView
import app.res.ResourceIds
import toast.ToastPresenter

fun ConfigurableWebView.setupWebView(listener: WebViewListener? = null) {
    // setInitialScale takes a percentage; 1 is the smallest nonzero value and is set alongside the
    // wide viewport and overview settings below.
    setInitialScale(1)
    setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        handleDownload(listener, this, url, userAgent, contentDisposition, mimetype, contentLength)
    }

    settings.apply {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        useWideViewPort = true
        loadWithOverviewMode = true
        domStorageEnabled = true
        setSupportMultipleWindows(true)
    }
}

private fun handleDownload(
    listener: WebViewListener?,
    webView: ConfigurableWebView,
    url: String,
    userAgent: String,
    contentDisposition: String,
    mimetype: String,
    contentLength: Long
) {
    // Blob URLs are not downloaded; the listener is told about the failure instead
    var subUrl: String? = url
    // Matches "blob:" anywhere in the URL, not only as its scheme.
    if (subUrl?.contains("blob:") == true) {
        subUrl = null
    }

    if (subUrl != null) {
        startDownload(subUrl, webView.context)
    } else {
        // The listener receives null, so it gets no error detail; without a listener the download
        // is dropped silently.
        listener?.onError(null)
    }
}

fun startDownload(url: String, context: Context) {
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val request = DownloadManager.Request(Uri.parse(url))
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

    // With no content disposition or MIME type, the name is guessed from the URL alone; for
    // example, a path ending in report.pdf gives report.pdf.
    val fileName = URLUtil.guessFileName(url, null, null)
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

    downloadManager.enqueue(request)

    // The toast appears as soon as the request is queued, before the download completes.
    ToastPresenter(context).show(ResourceIds.t4)
}
