// Stand-in for com.wellenix.ides.IDES of the ID-scan SDK: the entry of the vendor's native document
// engine (libwrapper-lib, not in the tree, not served; the SDK's copy, which loads it, is
// pending/com/wellenix/ides/IDES.kt). It loads no native code: init checks the profile as the SDK's
// copy does and keeps the engine's settings in memory.
package com.wellenix.ides

import android.content.Context
import com.wellenix.ides.profile.Profile
import profile2.ProfileManager
import java.io.FileNotFoundException
import java.io.IOException

object IDES {

    private val settings = HashMap<String, String>()

    /** Initialize IDES with the default profile. */
    @JvmStatic
    @Throws(RuntimeException::class, IOException::class)
    fun init(context: Context) = init(context, Profile())

    /** Initialize IDES with [profile]; a profile without a path uses the "default" directory. */
    @JvmStatic
    @Throws(RuntimeException::class, IOException::class)
    fun init(context: Context, profile: Profile) {
        val profilePath = profile.path ?: ProfileManager.getTagDirectory("default")
        ProfileManager.syncDefaultProfile()
        if (!profilePath.exists() && profilePath.name != "default") {
            throw FileNotFoundException("50061: Profile is not installed")
        }
        synchronized(settings) {
            settings.clear()
            settings["KEY_RESOURCE_ROOT_PATH"] = profilePath.path + "/res/"
            settings.putAll(profile.settings)
        }
    }
}
