package com.ixlelia.lhgroupapp.webview.client

/** A page or main-frame load failure of the web view, reported as a non-fatal with its [message]. */
class MainWebViewClientError(message: String) : RuntimeException(message)
