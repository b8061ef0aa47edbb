/*
 * Holds the settings a customer journey starts with (base URL, credentials, certificates, journey
 * definition, scanner settings and a journey id) and flattens them into an Android Parcel. Parcel
 * stores no field names, so writeToParcel and createFromParcel must handle the fields in exactly
 * the same order and with the same types.
 */
package com.wellenix.mjcs.customerJourney

import android.os.Parcel
import android.os.Parcelable
import com.renvovo.idscan.bento.enterprice.Credentials
import com.renvovo.idscan.bento.enterprice.data.Certificate
import com.wellenix.mjcs.scanner.DocumentScannerConfig
import java.util.UUID

class CustomerJourneyConfig(
    val baseUrl: String,
    val credentials: Credentials,
    val certificates: List<Certificate> = listOf(),
    var journeyDefinitionId: String = "",
    val documentScannerConfig: DocumentScannerConfig = DocumentScannerConfig.Builder().build(),
    val journeyId: String = UUID.randomUUID().toString(),
    private val isTranslucentActivity: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(baseUrl)
        out.writeParcelable(credentials, flags)
        // The list is written as a count followed by each item, and the reader uses that count to
        // know how many items follow; an empty list writes only 0.
        out.writeInt(certificates.size)
        certificates.forEach { out.writeParcelable(it, flags) }
        out.writeString(journeyDefinitionId)
        // The scanner config is written inline with no type tag, so it has to be read back with
        // DocumentScannerConfig.CREATOR directly.
        documentScannerConfig.writeToParcel(out, flags)
        out.writeString(journeyId)
        out.writeInt(if (isTranslucentActivity) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CustomerJourneyConfig> {

        /**
         * Each !! throws if a string or parcelable comes back null.
         */
        override fun createFromParcel(parcel: Parcel): CustomerJourneyConfig = CustomerJourneyConfig(
            baseUrl = parcel.readString()!!,
            credentials = parcel.readParcelable(CustomerJourneyConfig::class.java.classLoader)!!,
            certificates = parcel.readInt().let { size ->
                ArrayList<Certificate>(size).also { list ->
                    repeat(size) {
                        list.add(parcel.readParcelable(CustomerJourneyConfig::class.java.classLoader)!!)
                    }
                }
            },
            journeyDefinitionId = parcel.readString()!!,
            documentScannerConfig = DocumentScannerConfig.CREATOR.createFromParcel(parcel),
            journeyId = parcel.readString()!!,
            isTranslucentActivity = (parcel.readInt() != 0)
        )

        override fun newArray(size: Int): Array<CustomerJourneyConfig?> = arrayOfNulls(size)
    }
}
