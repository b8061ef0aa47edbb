package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Reads the current grant state without asking the user. A permission group counts as granted
 * only when every permission in it is granted.
 */
class PermissionChecker {

    fun check(permission: Permission, context: Context): PermissionStatus {
        val allGranted = permission.perms.all { perm ->
            ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED
        }
        return if (allGranted) PermissionStatus.GRANTED else PermissionStatus.DENIED
    }
}
