package app.webview.camera

import android.webkit.PermissionRequest

/** The screen that asks the user for the camera when a page wants it, and answers the page's request. */
interface CameraPermissionsHost {
    fun onPermissionRequest(permissionRequest: PermissionRequest)
    fun grantPermission()
    fun denyPermission()
}
