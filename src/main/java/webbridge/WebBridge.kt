package webbridge

/** The web bridges' contract under the name their screens import (app.webview.bridge.WebBridge). */
typealias WebBridge = app.webview.bridge.WebBridge
