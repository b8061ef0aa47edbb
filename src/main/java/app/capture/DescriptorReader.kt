/*
 * Reads the active profile's descriptor JSON from <profiles directory>/<tag>/res/descriptor.json,
 * using the tag "default" when there is no profile. It throws when the directory is unset or the
 * file cannot be read.
 */
package app.capture

import app.scanner.IdScanSdk
import profile2.ProfileManager
import java.io.File

object DescriptorReader {

    internal fun readDescriptor(): String {
        val profilesDirectory: File = ProfileManager.profilesDirectory!!

        val profile = IdScanSdk.profile

        val tag = profile?.tag ?: "default"

        val profileFolder = File(profilesDirectory, tag)

        val descriptor = File(profileFolder, "res/descriptor.json")

        return descriptor.readText()
    }

}
