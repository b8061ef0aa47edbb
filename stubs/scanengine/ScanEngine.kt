// Stand-in for scanengine.ScanEngine of the ID-scan SDK (not in the tree, not served): the
// process-wide engine whose settings (e.g. ENABLE_INPUT_IMAGE_QUALITY_ASSESSMENT) scanners set.
package scanengine

class ScanEngine private constructor() {

    private val config: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** The engine's settings; what is put here holds for every later scan. */
    fun getConfig(): MutableMap<String, String> = config

    companion object {
        @JvmStatic
        val instance: ScanEngine by lazy { ScanEngine() }
    }
}
