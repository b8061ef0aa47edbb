package app.webview.camera

import android.Manifest
import android.webkit.PermissionRequest

/** A page's camera request goes to the host; the user's answer grants or denies it. */
class WebViewCameraPermissionsUiComponent {
    private lateinit var host: CameraPermissionsHost

    fun attach(host: CameraPermissionsHost) {
        this.host = host
    }

    fun requestPermissions(request: PermissionRequest) {
        host.onPermissionRequest(request)
    }

    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        if (permissions[Manifest.permission.CAMERA] == true) host.grantPermission() else host.denyPermission()
    }

    /** For the check-in kit's WebViewUiComponent.requiredFlags: none of its own. */
    companion object { @JvmField val requiredFlags = 0 }
}
