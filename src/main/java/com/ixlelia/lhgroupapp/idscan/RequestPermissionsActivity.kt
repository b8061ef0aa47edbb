/*
 * Asks the user for the camera permission once on creation, reports the outcome as a broadcast,
 * then closes itself. An existing grant is reported at once. When the system says a rationale
 * should be shown, the result is reported as denied without prompting. Otherwise the system dialog
 * is launched and its callback picks which broadcast to send. Every path ends in finish(), so the
 * activity lasts only as long as the request.
 */
package com.ixlelia.lhgroupapp.idscan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Requests the camera permission and sends a broadcast with one of the two
 * following actions depending on the status of the permission:
 * - `com.ixlelia.lhgroupapp.idscan.RequestPermissionsActivity.permissions_granted`
 * - `com.ixlelia.lhgroupapp.idscan.RequestPermissionsActivity.permissions_denied`
 */
class RequestPermissionsActivity : AppCompatActivity() {
    private val permissionRequestCode = 2137

    private fun notifyPermissionsDenied() {
        val intent = Intent("com.ixlelia.lhgroupapp.idscan.RequestPermissionsActivity.permissions_denied")
        sendBroadcast(intent)
        finish()
    }

    /**
     * Limited to this app's package, so only receivers inside the app get the granted action.
     */
    private fun notifyPermissionsGranted() {
        val intent = Intent("com.ixlelia.lhgroupapp.idscan.RequestPermissionsActivity.permissions_granted")
        intent.setPackage(applicationContext.packageName)
        sendBroadcast(intent)
        finish()
    }

    private fun requestCameraPermission() {
        // The launcher is registered from onCreate, its only caller, because it must be registered
        // before the activity is started.
        val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    notifyPermissionsGranted()
                } else {
                    notifyPermissionsDenied()
                }
            }
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                notifyPermissionsGranted()
            }
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                notifyPermissionsDenied()
            }
            else -> {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCameraPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // An empty result array, as when the request is interrupted, gives null here and
            // counts as denied.
            when (grantResults.getOrNull(0)) {
                PackageManager.PERMISSION_GRANTED -> notifyPermissionsGranted()
                else -> notifyPermissionsDenied()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
    }
}
