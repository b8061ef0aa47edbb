package app.webview

/** app.webview.upload.ImageUploadHost under the name some hosts import. */
typealias ImageUploadHost = app.webview.upload.ImageUploadHost
