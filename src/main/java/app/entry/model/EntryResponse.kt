/*
 * Holds one entry response parsed by Gson and turns its action strings into a DocumentType through
 * the String.toRequiredAction mapper. Both getNextAction and getRequiredActionState read the
 * NfcService key of entryData to set the Ozone flag. Only hasError and passiveLivenessError can
 * change after construction, and both take part in equals and hashCode.
 */
package app.entry.model

import app.entry.model.result.DocumentType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import liveness2.FaceCheckError

data class EntryResponse(
    @Expose
    @SerializedName("CurrentResult")
    private var currentResult: String? = null,
    @Expose
    @SerializedName("EntryData")
    private var entryData: Map<String, String>? = null,
    @Expose
    @SerializedName("EntryDateTime")
    private var entryDateTime: String? = null,
    @Expose
    @SerializedName("EntryImages")
    private var entryImages: List<Any>? = null,
    @Expose
    @SerializedName("HasError")
    private var hasError: Boolean = false,
    @Expose
    @SerializedName("IsFinished")
    private var isFinished: Boolean = false,
    @Expose
    @SerializedName("RequiredAction")
    private var requiredAction: String = "UNKNOWN",
    @Expose
    @SerializedName("ResultDetails")
    private var resultDetails: List<String>? = null,
    @Expose
    @SerializedName("PersonEntryId")
    private var personEntryId: String? = null,
    @Expose
    @SerializedName("HighLevelResult")
    private var highLevelResult: String? = null,
    private var passiveLivenessError: FaceCheckError = FaceCheckError.UNKNOWN
) : BaseResponse() {

    fun getEntryData(): Map<String, String>? {
        return entryData
    }

    fun getPersonEntryId(): String? {
        return personEntryId
    }

    /**
     * Uses the NextRequiredAction entry, or NONE when the map or key is missing, and NONE maps to
     * DocumentType.None. For example, "FRONTSIDE:SECONDSCAN" with NfcService "Ozone" gives
     * FrontSide marked as a retry on the second attempt, with Ozone on.
     */
    fun getNextAction(): DocumentType {
        val nextAction = entryData?.get("NextRequiredAction") ?: "NONE"
        val viaOzone = entryData?.get("NfcService") == "Ozone"
        return nextAction.toRequiredAction(viaOzone)
    }

    /**
     * Compares all eleven constructor values one by one and never calls super.equals, so state
     * held in BaseResponse plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryResponse) return false
        if (currentResult != other.currentResult) return false
        if (entryData != other.entryData) return false
        if (entryDateTime != other.entryDateTime) return false
        if (entryImages != other.entryImages) return false
        if (hasError != other.hasError) return false
        if (isFinished != other.isFinished) return false
        if (requiredAction != other.requiredAction) return false
        if (resultDetails != other.resultDetails) return false
        if (personEntryId != other.personEntryId) return false
        if (highLevelResult != other.highLevelResult) return false
        if (passiveLivenessError != other.passiveLivenessError) return false
        return true
    }

    fun getPassiveLivenessError(): FaceCheckError {
        return passiveLivenessError
    }

    /**
     * Maps the top-level RequiredAction field instead of the entryData value. Its default
     * "UNKNOWN" matches no prefix and yields DocumentType.Unrecognized.
     */
    fun getRequiredActionState(): DocumentType {
        return requiredAction.toRequiredAction(entryData?.get("NfcService") == "Ozone")
    }

    /**
     * Folds the same eleven values as equals with the multiply-by-31 step, counting null as 0 and
     * booleans as 1 or 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = currentResult?.hashCode() ?: 0
        result = 31 * result + (entryData?.hashCode() ?: 0)
        result = 31 * result + (entryDateTime?.hashCode() ?: 0)
        result = 31 * result + (entryImages?.hashCode() ?: 0)
        result = 31 * result + (if (hasError) 1 else 0)
        result = 31 * result + (if (isFinished) 1 else 0)
        result = 31 * result + requiredAction.hashCode()
        result = 31 * result + (resultDetails?.hashCode() ?: 0)
        result = 31 * result + (personEntryId?.hashCode() ?: 0)
        result = 31 * result + (highLevelResult?.hashCode() ?: 0)
        result = 31 * result + passiveLivenessError.hashCode()
        return result
    }

    /**
     * Changing this while the object sits in a hash-based set or map changes its hashCode, so the
     * object can no longer be found there.
     */
    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
    }

    fun setPassiveLivenessError(passiveLivenessError: FaceCheckError) {
        this.passiveLivenessError = passiveLivenessError
    }

    /**
     * Prints only five of the values and leaves out entryData, the images, the details and the
     * timestamps.
     */
    override fun toString(): String {
        return "PersonEntryId: $personEntryId\n" +
                "CurrentResult: $currentResult\n" +
                "RequiredAction: $requiredAction\n" +
                "IsFinished: $isFinished\n" +
                "HasError: $hasError\n"
    }
}
