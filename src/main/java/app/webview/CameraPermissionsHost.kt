package app.webview

/** app.webview.camera.CameraPermissionsHost under the name some hosts import. */
typealias CameraPermissionsHost = app.webview.camera.CameraPermissionsHost
