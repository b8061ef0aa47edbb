/*
 * Manages profiles stored as tag-named directories under an ides-profiles folder, each holding
 * res/descriptor.json that Gson parses into a Profile. init(Context) must run first: until it sets
 * the fields, getBaseDir, getProfileRootPath and assets throw NullPointerException.
 * syncDefaultProfile loads the installed default profile and the one bundled in assets, lets
 * ProfileComparator decide, then copies the asset directory or throws.
 */
package profile2

import android.content.Context
import android.content.res.AssetManager
import app.util2.AssetCopier
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.stream.JsonReader
import com.wellenix.ides.profile.Profile
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

object ProfileManager {
    /**
     * Set only by init; as this is an object, one copy is shared by all callers.
     */
    private var baseDir: File? = null
    private var assetManager: AssetManager? = null
    private var profileRootPath : String? = null

    /* Tries to read the default profile in the assets, if present!
     */
    private val descriptor: Profile?
        private get() {
            // Gives null when the bundled descriptor is missing or malformed, or before init,
            // because the NullPointerException from assets is caught too.
            var p: Profile? = null
            try {
                val manager = assets
                manager!!.open("default/res/descriptor.json").use { stream ->
                    val read = InputStreamReader(stream)
                    val reader = JsonReader(read)
                    val gson = Gson()
                    p = gson.fromJson(reader, Profile::class.java)
                }
            } catch (e: IOException) {
            } catch (t: JsonParseException) {
            } catch (e: NullPointerException) {
            }
            return p
        }
    val assets: AssetManager?
        get() {
            if (assetManager == null) throw NullPointerException("40003: Profile Manager was not initialized, call init on ProfileManager.init(Context) or DocumentProcessingService.Init(context) in MJCS case MJCS.Init() will initialize Profile manager.")
            return assetManager
        }

    /**
     * Gives null if the descriptor file is missing or malformed; on success, it stamps the tag and
     * tag directory on the parsed profile.
     */
    fun loadProfile(tag: String): Profile? {
        var profile: Profile? = null
        try {
            FileInputStream(getDescriptorFile(tag)).use { stream ->
                val reader = InputStreamReader(stream)
                val reader1 = JsonReader(reader)
                val gson = Gson()
                profile = gson.fromJson(reader1, Profile::class.java)
            }
            profile!!.tag = tag
            profile!!.path = getTagDirectory(tag)
        } catch (e: FileNotFoundException) {
        } catch (t: JsonParseException) {
        }
        return profile
    }

    /**
     * The getter builds a new File each call, and getBaseDir throws before init.
     */
    val profilesDirectory: File?
        get() = File(getBaseDir(), "ides-profiles")

    fun getBaseDir(): File? {
        if (baseDir == null) throw NullPointerException("40003: Profile Manager was not initialized, call init on ProfileManager.init(Context) or DocumentProcessingService.Init(context) in MJCS case MJCS.Init() will initialize Profile manager.")
        return baseDir
    }

    fun getProfileRootPath(): String? {
        if (profileRootPath == null) throw NullPointerException("40003: Profile Manager was not initialized, call init on ProfileManager.init(Context) or DocumentProcessingService.Init(context) in MJCS case MJCS.Init() will initialize Profile manager.")
        return profileRootPath
    }
    /**
     * For tag "default", this is <baseDir>/ides-profiles/default/res/descriptor.json.
     */
    fun getDescriptorFile(tag: String): File {
        return File(getTagDirectory(tag), "res/descriptor.json")
    }

    fun getTagDirectory(tag: String?): File {
        return File(profilesDirectory, tag)
    }

    /**
     * Must run before any other member that touches files or assets; calling it again replaces all
     * three fields.
     */
    fun init(context: Context) {
        baseDir = AssetCopier.getIdesDirectory(context)
        assetManager = context.assets
        profileRootPath = context.let { AssetCopier.getExternalIdesDirectory(it).path }
    }

    /**
     * Sync the default profile using the assets ("default" content) the current profile located in profiles root directory.
     */
    fun syncDefaultProfile() {
        val current = loadProfile("default")
        val newProfile = descriptor
        // A null current profile with a bundled descriptor installs; UPDATE deletes the old
        // directory first so stale files do not survive the copy.
        when (ProfileComparator.compare(current, newProfile)) {
            ProfileUpdateStatus.INSTALL -> {
                AssetCopier.copyAssetDirectory(
                    assets!!, "default",
                    getTagDirectory("default").path
                )
            }
            ProfileUpdateStatus.UPDATE -> {
                deleteProfile("default")
                AssetCopier.copyAssetDirectory(
                    assets!!, "default",
                    getTagDirectory("default").path
                )
            }
            // Problems with version or ruid abort the sync with a coded IllegalArgumentException
            // and leave the installed profile as is.
            ProfileUpdateStatus.OLDER -> throw IllegalArgumentException("50053: Illegal New profile version is lower that current profile")
            ProfileUpdateStatus.NO_RUID -> throw IllegalArgumentException("50052: Illegal RUID in Profile, RUID is empty or non existent")
            ProfileUpdateStatus.NO_VERSION -> throw IllegalArgumentException("50054: Illegal Version in Profile, Version is empty or non existent")
            // No bundled descriptor, or equal versions, leaves everything untouched.
            ProfileUpdateStatus.NONE, ProfileUpdateStatus.NO_DESCRIPTOR -> {}
        }
    }

    fun listProfiles(): List<Profile?> {
        // If listFiles fails, the list is empty; entries without a readable descriptor, including
        // plain files, are skipped.
        val files = profilesDirectory!!.listFiles() ?: emptyArray<File>()
        val ret: MutableList<Profile?> =
            ArrayList<Profile?>()
        for (file in files) {
            val tag = file.name
            val p = loadProfile(tag)
            if (p != null) ret.add(p)
        }
        return ret
    }

    /**
     * Returns whatever clearResourceDirectory reports for the tag directory.
     */
    fun deleteProfile(tag: String?): Boolean {
        return AssetCopier.clearResourceDirectory(getTagDirectory(tag).path)
    }
}
