/*
 * A single shared Throwable with no message or cause.
 */
package app.webview.error

object UnhandledWebViewMessage : Throwable()
