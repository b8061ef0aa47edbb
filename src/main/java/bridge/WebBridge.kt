/*
 * Gives app.webview.WebBridge a name in the bridge package.
 */
package bridge

typealias WebBridge = app.webview.WebBridge
