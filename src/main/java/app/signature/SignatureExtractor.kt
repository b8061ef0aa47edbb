/*
 * Reads the running app's own signing certificates from the package manager, returning an empty
 * array when the package info carries no signing info.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature

class SignatureExtractor(private val appContext: Context) {

    fun extractSignatures(): Array<Signature> {

        val info = appContext.packageManager.getPackageInfo(
                appContext.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        info.signingInfo?.let {
            return it.apkContentsSigners
        }

        return arrayOf()
    }
}
