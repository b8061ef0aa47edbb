/*
 * Initializes the scanner SDK. It sets up optional logcat logging, loads the configuration,
 * creates a nested working directory, loads the "default" profile and starts IDES, either on a
 * background task that reports to a callback or directly. The logger, directories, profile and
 * configuration are shared state on this object, and configuration is lateinit, so it must not be
 * read before initialization. The logging helpers add a level letter and the tag to each message,
 * and drop the message silently when there is no logger.
 */
package app.scanner

import android.content.Context
import android.os.AsyncTask
import com.wellenix.bento.logger.Logger
import com.wellenix.bento.logger.Loggers
import com.wellenix.ides.IDES
import com.wellenix.ides.profile.Profile
import profile2.ProfileManager
import java.io.File
import java.io.IOException

object IdScanSdk {

    interface InitCallback {
        /**
         * Called when the SDK has finished its initialization process
         */
        fun onInitialized()

        /**
         * Called when there was an error initialising the SDK.
         * @param code the code of the error
         * @param message the message of the error
         */
        fun onError(code: Int, message: String)
    }

    private val tag = IdScanSdk::class.java.simpleName
    private var logger: Logger? = null
    private var sdkDir: File? = null
    private var sdkSubDir: File? = null

    var profile: Profile? = null
        private set

    lateinit var configuration: ScannerConfig

    @Throws(RuntimeException::class)
    private fun ensureDirectory(root: File, directoryName: String): File {
        val mjscsDir = File(root, directoryName)
        if (!mjscsDir.exists()) {
            if (!mjscsDir.mkdirs()) {
                throw RuntimeException("Failed to create '" + directoryName + "' directory on application file system")
            }
        }
        return mjscsDir
    }
    /**
     * Initialise the SDK.
     *
     * @param applicationContext  the application context
     * @param initCallback [InitCallback] will be called when the SDK has finished its initialization process.
     */
    @JvmStatic
    @Throws(RuntimeException::class, IOException::class)
    fun init(applicationContext: Context, initCallback: InitCallback) {
        initInternal(applicationContext, null, initCallback)
    }

    @Throws(RuntimeException::class)
    private fun initInternal(
        context: Context,
        config: ScannerConfig?,
        callback: InitCallback?
    ) {
        // On NoClassDefFoundError the logger stays null, and log() tolerates that.
        try {
            logger = Loggers.loggers(
                Loggers.logcat("MJCS_SDK") // log to Logcat with the tag 'MJCS_SDK'
            )
        } catch (ignore: NoClassDefFoundError) {
            // the logger library is not available
        }
        configuration = config ?: ScannerConfig.load(context)

        // API mode keeps the directory in internal storage; otherwise external app storage is
        // preferred, with a private app directory used when external storage is unavailable.
        sdkDir = if (configuration.isApiMode) {
            ensureDirectory(context.filesDir, "MJCS_SDK")
        } else {
            ensureDirectory(
                context.getExternalFilesDir(null) ?: context.getDir("files", Context.MODE_PRIVATE),
                "MJCS_SDK"
            )
        }
        // sdkDir was just assigned, so the assertion holds; the result nests a second directory of
        // the same name, for example files/MJCS_SDK/MJCS_SDK.
        sdkSubDir = ensureDirectory(sdkDir!!, "MJCS_SDK")

        ProfileManager.init(context)
        profile = ProfileManager.loadProfile("default")

        // With a callback, IDES starts off the calling thread and the success message below is
        // logged before that finishes; without one, it starts synchronously and its exceptions
        // propagate to the caller.
        if (callback != null) {
            InitTask(callback).execute(context)
        } else {
            IDES.init(context)
        }
        logDebug("MJCS_SDK", "MJCS initialized successfully")
    }

    private fun log(statement: String) {
        try {
            // A null logger raises NullPointerException, which is swallowed, so the message is
            // dropped.
            logger!!.log(statement)
        } catch (ignore: NoClassDefFoundError) {
            // ignore any missing class error
        } catch (npe: NullPointerException) {
            // SDK is not initialized
        }
    }

    @JvmStatic
    fun logDebug(className: String, message: String) {
        // For example, logDebug("Foo", "bar") logs "D/ IdScanSdk / Foo : bar".
        log("D/ $tag / $className : $message")
    }

    @JvmStatic
    fun logError(className: String, message: String) {
        log("E/ $tag / $className : $message")
    }

    @JvmStatic
    fun logInfo(className: String, message: String) {
        log("I/ $tag / $className : $message")
    }

    @JvmStatic
    fun logWarning(className: String, message: String) {
        log("W/ $tag / $className : $message")
    }

    @JvmStatic
    @Throws(RuntimeException::class, IOException::class)
    fun initWithProfile(context: Context, profile: Profile)
    {
        // The profile is replaced only after IDES.init returns, so an init that throws leaves the
        // previous profile in place.
        IDES.init(context, profile)
        this.profile = profile
    }

    private class InitTask(private val callback: InitCallback?) :
        AsyncTask<Context?, Void?, Boolean?>() {
        override fun doInBackground(vararg params: Context?): Boolean? {
            try {
                // IOException and RuntimeException are reported from the background thread as code
                // 50001, and onInitialized is then never called.
                IDES.init(params[0]!!)
            } catch (e: IOException) {
                // 50001: SDK initialisation failed
                callback?.onError(50001, e.localizedMessage)
                return false
            } catch (e: RuntimeException) {
                callback?.onError(50001, e.localizedMessage)
                return false
            }
            return true
        }

        override fun onPostExecute(success: Boolean?) {
            super.onPostExecute(success)
            if (null != callback) {
                // A null or false result fires nothing, because failures were already reported in
                // doInBackground.
                if (success == true) callback.onInitialized()
            }
        }
    }

}
