package app.webview

/** An object whose methods page JavaScript calls, once a WebHost has attached it under a name. */
interface WebBridge
