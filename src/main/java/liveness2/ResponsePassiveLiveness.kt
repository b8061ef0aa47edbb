/*
 * Holds a passive liveness response read by Gson and folds its error fields into the embedded
 * workflow. Reading applyToWorkflow sets hasError and the mapped error on the workflow object, but
 * only for fields that are non-null.
 */
package liveness2

import app.entry.model.EntryResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponsePassiveLiveness(
    @Expose
    @SerializedName("ErrorCode")
    private var errorCode:String? = null,

    @Expose
    @SerializedName("HasError")
    private var hasError:Boolean? = null,

    @Expose
    @SerializedName("NextAction")
    private var nextAction:String? = null,

    @Expose
    @SerializedName("RetryNumber")
    private var retryNumber:Int? = null,

    @Expose
    @SerializedName("Workflow")
    private var workflow:EntryResponse? = null,
){
    val applyToWorkflow:EntryResponse?
        get() {
            val modifiedWorkFlow = workflow
            if(hasError!=null) modifiedWorkFlow?.setHasError(hasError!!)
            if(errorCode!=null)
                // An errorCode that matches no entry's value, e.g. "BLURRY", becomes
                // FaceCheckError.UNKNOWN; a null workflow skips both setters and yields null.
                modifiedWorkFlow?.setPassiveLivenessError(FaceCheckError.values().find { it.value == errorCode!! } ?: FaceCheckError.UNKNOWN)
            return modifiedWorkFlow
        }
}
