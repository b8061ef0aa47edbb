/*
 * Abstracts registering a multi-permission request contract and its callback, so callers get an
 * ActivityResultLauncher that takes the permission names to request.
 */
package app.draralio

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

interface ActivityResultRegistrar {

    fun registerForPermissionsResult(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>>
}
