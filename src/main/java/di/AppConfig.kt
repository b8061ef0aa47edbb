/*
 * Holds fixed app identity strings and a list of pinned hashes. Each getter builds its value again
 * on every read.
 */
package di

internal class AppConfig internal constructor() {

    /**
     * Built from the two ManuallyAddedKeys constants, in order. The filter drops any empty
     * constant, so the list holds zero to two entries.
     */
    internal val pinnedHashes: List<String>
        get() = listOf(
            ManuallyAddedKeys.DUMMY,
            ManuallyAddedKeys.DUMMY_BAK
        ).filter(String::isNotEmpty)

    internal val appCode: String
        get() = "com.vendor.carrier.carrier"

    internal val appIdentifier: String
        get() = "groupapplx"

    internal val packageName: String
        get() = "com.carrier.groupapp"

    internal val versionName: String
        get() = "6.444.1"

    internal object ManuallyAddedKeys {

        internal const val DUMMY = "B3EB7ED9267857D5B0ED23A78549FB650E9C947A7038A521663A1E069443F61D"

        internal const val DUMMY_BAK = "B3EB7ED9267857D5B0ED23A78549FB650E9C947A7038A521663A1E069443F61D"

    }

}
