/*
 * Grants and releases persistable read access to content URIs for this app. Each method wraps its
 * platform calls in runCatching, reports any failure to CrashReporter and returns the failure as a
 * Result instead of throwing.
 */
package feedback.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging3.CrashReporter

class UriPermissionManager(
    private val context: Context
) {
    fun persistUriPermission(uri: Uri): Result<Unit> {
        return runCatching {
            context.grantUriPermission(
                context.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )

            // The content resolver throws SecurityException when the URI carries no persistable
            // grant. That failure is caught by runCatching and reported.
            context.contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }.onFailure { throwable -> CrashReporter.reportException(throwable) }
    }

    /**
     * A successful Result holding null means no persisted permission matched the URI, so nothing
     * was released.
     */
    fun releaseUriPermission(uri: Uri): Result<Unit?> {
        return runCatching {
            val contentResolver = context.contentResolver
            // The permission is released only when it appears in the persisted list.
            val uriPermission = contentResolver.persistedUriPermissions.firstOrNull { permission ->
                permission.uri == uri
            }
            uriPermission?.let {
                contentResolver.releasePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }.onFailure { throwable -> CrashReporter.reportException(throwable) }
    }
}
