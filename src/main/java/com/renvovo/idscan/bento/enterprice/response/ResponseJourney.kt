/*
 * Holds a journey result read from JSON, with nested steps, processed documents and additional
 * data entries, and lets it pass between Android components as a Parcel. Gson fills the private
 * fields through the SerializedName keys using the empty constructor, while the full constructor
 * builds one by hand. writeToParcel and the private Parcel constructor must list the same fields
 * in the same order. Each nested list relies on its element type's own CREATOR to rebuild its
 * items.
 */
package com.renvovo.idscan.bento.enterprice.response

import android.os.Parcel
import android.os.Parcelable

import com.renvovo.idscan.bento.enterprice.AdditionalDataEntry
import com.renvovo.idscan.bento.enterprice.response.data.EnterpriseJourneyStep
import com.renvovo.idscan.bento.enterprice.response.data.ProcessedDocuments
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseJourney() : Parcelable {

    @Expose
    @SerializedName("InitiatedDateTime")
    private var initiatedDateTime: String? = null

    @Expose
    @SerializedName("JourneyId")
    private var journeyId: String? = null

    @Expose
    @SerializedName("HighLevelResult")
    private var highLevelResult: String? = null

    /**
     * Kept as a plain string list so it can use writeStringList and createStringArrayList instead
     * of a typed creator.
     */
    @Expose
    @SerializedName("HighLevelResultDetails")
    private var highLevelResultDetails: List<String>? = null

    @Expose
    @SerializedName("AdditionalData")
    private var additionalData: List<AdditionalDataEntry>? = null

    @Expose
    @SerializedName("ReferenceNumber")
    private var referenceNumber: String? = null

    @Expose
    @SerializedName("JourneySteps")
    private var journeySteps: List<EnterpriseJourneyStep>? = null

    @Expose
    @SerializedName("ProcessedDocuments")
    private var processedDocuments: List<ProcessedDocuments>? = null

    constructor(
        initiatedDateTime: String?,
        journeyId: String?,
        highLevelResult: String?,
        highLevelResultDetails: List<String>?,
        additionalData: List<AdditionalDataEntry>?,
        referenceNumber: String?,
        journeySteps: List<EnterpriseJourneyStep>?,
        processedDocuments: List<ProcessedDocuments>?
    ) : this() {
        this.initiatedDateTime = initiatedDateTime
        this.journeyId = journeyId
        this.highLevelResult = highLevelResult
        this.highLevelResultDetails = highLevelResultDetails
        this.additionalData = additionalData
        this.referenceNumber = referenceNumber
        this.journeySteps = journeySteps
        this.processedDocuments = processedDocuments
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null list written by
     * writeTypedList comes back here as null, not as an empty list.
     */
    private constructor(parcel: Parcel) : this() {
        initiatedDateTime = parcel.readString()
        journeyId = parcel.readString()
        highLevelResult = parcel.readString()
        highLevelResultDetails = parcel.createStringArrayList()
        additionalData = parcel.createTypedArrayList(AdditionalDataEntry.CREATOR)
        referenceNumber = parcel.readString()
        journeySteps = parcel.createTypedArrayList(EnterpriseJourneyStep.CREATOR)
        processedDocuments = parcel.createTypedArrayList(ProcessedDocuments.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field means adding a write here and a read at the matching position in the Parcel
     * constructor; otherwise every later field is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(initiatedDateTime)
        dest.writeString(journeyId)
        dest.writeString(highLevelResult)
        dest.writeStringList(highLevelResultDetails)
        dest.writeTypedList(additionalData)
        dest.writeString(referenceNumber)
        dest.writeTypedList(journeySteps)
        dest.writeTypedList(processedDocuments)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseJourney> = object : Parcelable.Creator<ResponseJourney> {
            override fun createFromParcel(parcel: Parcel): ResponseJourney {
                return ResponseJourney(parcel)
            }

            override fun newArray(size: Int): Array<ResponseJourney?> {
                return arrayOfNulls(size)
            }
        }
    }
}
