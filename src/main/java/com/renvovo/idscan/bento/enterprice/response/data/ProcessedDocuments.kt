/*
 * Describes one scanned document in a journey response: issuing country, category, name, side,
 * type, validation value, scan time, a result string and a list of extracted fields. Gson fills
 * the private fields by their SerializedName keys through the empty constructor, while the full
 * constructor builds one by hand. The same ten fields appear in one fixed order in both
 * constructors, equals, hashCode, toString, writeToParcel and the Parcel constructor. A new field
 * must therefore be added to each of these to keep copies equal and Parcels readable.
 */
package com.renvovo.idscan.bento.enterprice.response.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProcessedDocuments() : Parcelable {

    @Expose
    @SerializedName("IssuingCountryCode")
    private var issuingCountryCode: String? = null

    @Expose
    @SerializedName("IssuingCountryName")
    private var issuingCountryName: String? = null

    @Expose
    @SerializedName("DocumentCategory")
    private var documentCategory: String? = null

    @Expose
    @SerializedName("DocumentName")
    private var documentName: String? = null

    @Expose
    @SerializedName("DocumentSide")
    private var documentSide: String? = null

    @Expose
    @SerializedName("DocumentType")
    private var documentType: String? = null

    /**
     * Elements are parcelled one by one through ExtractedFields.CREATOR, so that class's own write
     * and read order applies inside this list.
     */
    @Expose
    @SerializedName("ExtractedFields")
    private var extractedFields: List<ExtractedFields>? = null

    @Expose
    @SerializedName("HighLevelResult")
    private var highLevelResult: String? = null

    /**
     * Held as a string, so it is compared, hashed and parcelled as text rather than as a Boolean.
     */
    @Expose
    @SerializedName("IsValidated")
    private var isValidated: String? = null

    @Expose
    @SerializedName("ScanDateTime")
    private var scanDateTime: String? = null

    constructor(
        issuingCountryCode: String?,
        issuingCountryName: String?,
        documentCategory: String?,
        documentName: String?,
        documentSide: String?,
        documentType: String?,
        extractedFields: List<ExtractedFields>?,
        highLevelResult: String?,
        isValidated: String?,
        scanDateTime: String?
    ) : this() {
        this.issuingCountryCode = issuingCountryCode
        this.issuingCountryName = issuingCountryName
        this.documentCategory = documentCategory
        this.documentName = documentName
        this.documentSide = documentSide
        this.documentType = documentType
        this.extractedFields = extractedFields
        this.highLevelResult = highLevelResult
        this.isValidated = isValidated
        this.scanDateTime = scanDateTime
    }

    /**
     * Reads six strings, the extracted-field list, then three strings, which is the exact sequence
     * writeToParcel writes. A null list comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        issuingCountryCode = parcel.readString()
        issuingCountryName = parcel.readString()
        documentCategory = parcel.readString()
        documentName = parcel.readString()
        documentSide = parcel.readString()
        documentType = parcel.readString()
        extractedFields = parcel.createTypedArrayList(ExtractedFields.CREATOR)
        highLevelResult = parcel.readString()
        isValidated = parcel.readString()
        scanDateTime = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares field by field and stops at the first difference. The lists are equal only when
     * they hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessedDocuments) return false

        if (issuingCountryCode != other.issuingCountryCode) return false
        if (issuingCountryName != other.issuingCountryName) return false
        if (documentCategory != other.documentCategory) return false
        if (documentName != other.documentName) return false
        if (documentSide != other.documentSide) return false
        if (documentType != other.documentType) return false
        if (extractedFields != other.extractedFields) return false
        if (highLevelResult != other.highLevelResult) return false
        if (isValidated != other.isValidated) return false
        if (scanDateTime != other.scanDateTime) return false

        return true
    }

    /**
     * Folds in the ten fields with 31, using 0 for null, and matches the fields equals checks so
     * that equal objects hash alike. With only issuingCountryCode set to a string whose hash is h,
     * the nine later steps each multiply by 31 and add 0, giving h·31^9 wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (issuingCountryCode?.hashCode() ?: 0)
        result = 31 * result + (issuingCountryName?.hashCode() ?: 0)
        result = 31 * result + (documentCategory?.hashCode() ?: 0)
        result = 31 * result + (documentName?.hashCode() ?: 0)
        result = 31 * result + (documentSide?.hashCode() ?: 0)
        result = 31 * result + (documentType?.hashCode() ?: 0)
        result = 31 * result + (extractedFields?.hashCode() ?: 0)
        result = 31 * result + (highLevelResult?.hashCode() ?: 0)
        result = 31 * result + (isValidated?.hashCode() ?: 0)
        result = 31 * result + (scanDateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProcessedDocuments(issuingCountryCode=$issuingCountryCode, issuingCountryName=$issuingCountryName, documentCategory=$documentCategory, documentName=$documentName, documentSide=$documentSide, documentType=$documentType, extractedFields=$extractedFields, highLevelResult=$highLevelResult, isValidated=$isValidated, scanDateTime=$scanDateTime)"
    }

    /**
     * A typed list writes its length before its items, or -1 for null, and createTypedArrayList
     * reads that back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(issuingCountryCode)
        dest.writeString(issuingCountryName)
        dest.writeString(documentCategory)
        dest.writeString(documentName)
        dest.writeString(documentSide)
        dest.writeString(documentType)
        dest.writeTypedList(extractedFields)
        dest.writeString(highLevelResult)
        dest.writeString(isValidated)
        dest.writeString(scanDateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessedDocuments> = object : Parcelable.Creator<ProcessedDocuments> {
            override fun createFromParcel(parcel: Parcel): ProcessedDocuments {
                return ProcessedDocuments(parcel)
            }

            override fun newArray(size: Int): Array<ProcessedDocuments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
