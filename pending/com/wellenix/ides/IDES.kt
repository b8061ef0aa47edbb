package com.wellenix.ides

import android.content.Context
import com.wellenix.ides.data.StringPair
import com.wellenix.ides.profile.Profile
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile2.ProfileManager
import app.util2.NullChecks
import app.util2.StaticResourceExtractor
import app.util2.StringPairMapper
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/** Entry point of the native IDES library. */
@Suppress("unused")
object IDES {
    interface InitListener

    /**
     * The library loads on first access to IDES, so it is in place before any external function
     * below is called.
     */
    init {
        System.loadLibrary("wrapper-lib")
    }

    /** Initialize IDES. */
    @JvmStatic
    @Throws(RuntimeException::class, IOException::class)
    fun init(context: Context) {
        init(
            context,
            Profile().settings,
            ProfileManager.getTagDirectory("default")
        )
    }

    /**
     * Initialize IDES asynchronously.
     *
     * @param context Application context.
     * @param listener Optional listener.
     */
    fun initAsync(context: Context, listener: InitListener? = null): Job {

        // Launched on Main, but init runs on IO. The returned Job can be joined or cancelled; a
        // failed init completes it with the exception as its cause.
        return CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
            withContext(Dispatchers.IO) {
                init(
                    context,
                    Profile().settings,
                    ProfileManager.getTagDirectory("default")
                )
            }
        }
    }

    /**
     * Initialize IDES asynchronously.
     *
     * @param context Application context.
     * @param profile A Profile object.
     * @param listener Optional listener.
     */
    fun initAsync(context: Context, profile: Profile, listener: InitListener? = null): Job {

        // A failed init completes the returned Job with the exception as its cause.
        return CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
            withContext(Dispatchers.IO) {
                init(context, profile)
            }
        }
    }

    /**
     * Initialize IDES asynchronously.
     *
     * @param context    Application context.
     * @param profileTag Profile tag.
     * @param listener   Optional listener.
     */
    fun initAsync(context: Context, profileTag: String, listener: InitListener? = null): Job {

        // A failed init completes the returned Job with the exception as its cause.
        return CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
            withContext(Dispatchers.IO) {
                init(context, profileTag)
            }
        }
    }

    /**
     * Initialize IDES with specified profile.
     *
     * @param context Application context.
     * @param profile A Profile object.
     */
    @JvmStatic
    @Throws(RuntimeException::class, IOException::class)
    fun init(context: Context, profile: Profile) {
        // A profile without a path falls back to the "default" tag directory.
        val profilePath = profile.path
            ?: ProfileManager.getTagDirectory("default")
        init(context, profile.settings, profilePath)
    }

    /**
     * Initialize IDES with specified profile tag.
     *
     * @param context    Application context.
     * @param profileTag Profile tag.
     */
    @JvmStatic
    @Throws(RuntimeException::class, IOException::class)
    fun init(context: Context, profileTag: String) {
        // The tag chooses only the directory. Settings always come from a new Profile.
        init(
            context,
            Profile().settings,
            ProfileManager.getTagDirectory(profileTag)
        )
    }

    /**
     * @param context      Application context.
     * @param extraSettings String pairs of key value pairs.
     * @param profilePath  Folder path of a profile.
     */
    @JvmStatic
    @Throws(RuntimeException::class, IOException::class)
    internal fun init(
        context: Context,
        extraSettings: HashMap<String, String>,
        profilePath: File
    ) {
        // Every init starts with nativeDispose.
        Dispose()

        ProfileManager.syncDefaultProfile()

        // A missing directory is only an error for non-default profiles. A missing "default"
        // directory passes this check.
        if (!profilePath.exists() && profilePath.name != "default") {
            throw FileNotFoundException("50061: Profile is not installed")
        }

        // These three keys are the base settings. Because putAll runs afterwards, extraSettings
        // can override any of them.
        val settings = hashMapOf(
            "KEY_RESOURCE_ROOT_PATH" to profilePath.path + "/res/",
            "KEY_STORAGE_ROOT_PATH" to ProfileManager.getProfileRootPath()!!,
            "KEY_STATIC_RESOURCE_ROOT_PATH_INTERNAL" to StaticResourceExtractor.getStaticResourceDirectory(
                context
            )
        )

        NullChecks.requireNotNull(extraSettings)
        settings.putAll(extraSettings)
        val pairs = StringPairMapper.toStringPairs(settings)
        nativeInit(pairs)
    }

    /** Dispose IDES. */
    @JvmStatic
    fun Dispose() {
        nativeDispose()
    }

    /** Current IDES version. */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    @JvmStatic
    fun VERSION(): String {
        return nativeVersion()
    }

    private external fun nativeInit(stringPairs: Array<StringPair>)

    private external fun nativeDispose()

    private external fun nativeVersion(): String
}
