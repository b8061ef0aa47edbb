package permission

import android.Manifest

/**
 * A feature's runtime permissions, in the form the permission request launcher takes them.
 */
enum class Permission(val perms: Array<String>) {
    CALENDAR(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)),
    ACCESS_FINE_LOCATION(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)),
}
