// Stand-in for com.gbgplc.idscan.ozone.model.OzoneResultData (GBG Ozone NFC SDK, not served): what
// a chip read yields, the holder's data and the raw data groups of the chip.
package com.gbgplc.idscan.ozone.model

import android.graphics.Bitmap

class OzoneResultData(
    val documentType: String,
    val documentSubType: String,
    val issuingAuthority: String,
    val documentNumber: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val documentExpiryDate: String,
    val gender: String,
    val nationality: String,
    val personalNumber: String,
    val placeOfBirth: String? = null,
    val faceImage: Bitmap? = null,
    private val byteGroups: Map<ByteGroup, ByteArray> = emptyMap()
) {

    /** The chip's data groups by which the app may ask. */
    enum class ByteGroup { COM, SOD, DG1, DG2, DG11, DG12, DG14, DG15 }

    /** The raw bytes of one data group, or null when the chip holds none. */
    fun getBytes(group: ByteGroup): ByteArray? = byteGroups[group]?.copyOf()

    override fun toString() = "OzoneResultData(documentType=$documentType, issuingAuthority=$issuingAuthority, groups=${byteGroups.keys})"
}
