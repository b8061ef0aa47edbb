/*
 * Top-level helpers that read device facts from Android: whether NFC hardware is present, the
 * cellular generation of the current telephony network, and the OS release, brand and model
 * strings from Build. DeviceMetadata reads all of these when it builds its entries.
 */
package device

import android.content.Context
import android.nfc.NfcAdapter
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Returns 1 or 0 rather than a Boolean, because the result is turned into a string for a metadata
 * entry: a device with no default adapter yields "0".
 */
fun getHasNfcHardware(context: Context) = if (NfcAdapter.getDefaultAdapter(context) != null) 1 else 0

/**
 * Maps the raw TelephonyManager code onto a coarse generation. NETWORK_TYPE_UNKNOWN and any code
 * not listed both give NONE, and IWLAN is counted as 4G.
 */
fun getNetworkType2(context: Context): NetworkType {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return when (telephonyManager.networkType) {
        TelephonyManager.NETWORK_TYPE_UNKNOWN -> NetworkType.NONE

        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN,
        TelephonyManager.NETWORK_TYPE_GSM -> NetworkType._2G

        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType._3G

        TelephonyManager.NETWORK_TYPE_LTE,
        TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType._4G

        TelephonyManager.NETWORK_TYPE_NR -> NetworkType._5G
        else -> NetworkType.NONE
    }
}

val oSVersion: String
    get() = Build.VERSION.RELEASE

val brand: String
    get() = Build.BRAND

val model: String
    get() = Build.MODEL
