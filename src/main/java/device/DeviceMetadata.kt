/*
 * Collects device, app and configuration facts into a list of Metadata entries for the tier level.
 * Callers set the public string fields (profile, version and check flags) before calling
 * getEntries. getEntries reads them at that moment, together with Build values, the package name,
 * NFC presence, connectivity and the shared implementationType. Connectivity is resolved through
 * ConnectivityManager and, for mobile networks, through the telephony mapping in DeviceInfo. Every
 * entry is tagged with DocumentType.Step.
 */
package device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import document.DocumentType
import app.entry.model.Metadata

class DeviceMetadata(private val context: Context) : MetadataSource {
    override fun getTier(): DocumentType = DocumentType.TierType

    /**
     * Empty defaults are still sent as entries; only profileDescription is skipped when it is
     * empty.
     */
    var profileVersion: String = ""
    var profileDescription: String = ""
    var mjcsVersion: String = ""

    /**
     * Check flags are strings, "0" by default, and are sent exactly as set.
     */
    var blurCheckEnabled: String = "0"
    var glareCheckEnabled: String = "0"
    var lowResCheckEnabled: String = "0"
    var boundaryCheckEnabled: String = "0"

    /**
     * Entries are gathered in a HashSet, so the order of the returned list follows the set's
     * hashing, not the order of the add calls below.
     */
    override fun getEntries(): List<Metadata> {
        return HashSet<Metadata>().apply {
            if (getTier() == DocumentType.TierType) {
                add(
                    createEntry(
                        "MJCS_METADATA_CHANNEL",
                        "Mobile"
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_PLATFORM",
                        "Android"
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_OS_VERSION",
                        oSVersion
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_DEVICE_MANUFACTURER",
                        brand
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_APP_ID",
                        context.packageName
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_DEVICE_MODEL",
                        model
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_MJCS_VERSION",
                        mjcsVersion
                    )
                )


                // Computed fresh on each call, so the value changes if the network or the granted
                // permissions change between calls.
                add(
                    createEntry(
                        "MJCS_METADATA_CONNECTIVITY",
                        connectivityType.toString()
                    )
                )

                add(
                    createEntry(
                        "MJCS_METADATA_PROFILE_VERSION",
                        profileVersion
                    )
                )

                // Built directly as COMPLEX rather than through createEntry, whose default type is
                // SIMPLE. The entry is left out entirely when the description is empty.
                if (!profileDescription.isEmpty()) {
                    add(
                        Metadata(
                            name = "MJCS_METADATA_PROFILE_DESCRIPTOR",
                            value = profileDescription,
                            step = DocumentType.Step,
                            type = Metadata.MetadataType.COMPLEX
                        )
                    )
                }

                add(
                    createEntry(
                        "MJCS_METADATA_HAS_NFC_HARDWARE",
                        getHasNfcHardware(context).toString()
                    )
                )
                // Reads the top-level implementationType, which setImplementationType replaces for
                // every instance, not just this one.
                add(
                    createEntry(
                        "MJCS_METADATA_IMPLEMENTATION_TYPE",
                        implementationType
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_CONFIG_BLUR_CHECK_ENABLED",
                        blurCheckEnabled
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_CONFIG_GLARE_CHECK_ENABLED",
                        glareCheckEnabled
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_CONFIG_LOW_RES_CHECK_ENABLED",
                        lowResCheckEnabled
                    )
                )
                add(
                    createEntry(
                        "MJCS_METADATA_CONFIG_BOUNDARY_CHECK_ENABLED",
                        boundaryCheckEnabled
                    )
                )
            }
        }.toList()
    }

    /**
     * Every entry gets the Step marker; type is SIMPLE unless given.
     */
    private fun createEntry(name: String, value: String, type: Metadata.MetadataType = Metadata.MetadataType.SIMPLE): Metadata = Metadata(name, value, DocumentType.Step, type)

    /**
     * Order of checks: a missing permission gives NONE before the network is looked at. Wi-Fi
     * gives WIFI, and mobile defers to getNetworkType2. No active network, or any other transport
     * type, gives NONE.
     */
    private val connectivityType: NetworkType
        get() {
            // getNetworkType2 reads TelephonyManager.networkType, which needs READ_PHONE_STATE on
            // recent Android versions, so the permission is checked first.
            if (!hasPhoneStatePermission()) {
                return NetworkType.NONE
            }
            val connManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connManager.activeNetworkInfo
            if (networkInfo != null) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    return NetworkType.WIFI
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    return getNetworkType2(context)
                }
            }
            return NetworkType.NONE
        }

    private fun hasPhoneStatePermission(): Boolean {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Writes the top-level implementationType variable, so the change is seen by every
     * DeviceMetadata and lasts for the process.
     */
    fun setImplementationType(type: String) {
        implementationType = type
    }
}
