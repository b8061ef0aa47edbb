package com.ixlelia.lhgroupapp.webview.client

/** The web view's SSL error report under the package the navigation client imports it from. */
typealias WebviewSSLError = com.ixlelia.lhgroupapp.common.webViews.client.WebviewSSLError
