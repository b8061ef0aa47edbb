/*
 * Bundles a final status, the string b, the per-action results and a failure reason into one
 * Parcelable. writeToParcel stores the enums by name, then writes a count followed by each
 * ActionResultState inline, then the failure reason. AggregatedResultCreator reads them back in
 * exactly that order.
 */
package com.wellenix.idfb.liveness.models

import android.os.Parcel
import android.os.Parcelable
import diagnostics.ActionIssue
import diagnostics.TestResultStatus

data class AggregatedResult(
    val finalResult: TestResultStatus = TestResultStatus.Undefined,
    val b: String = "",
    val actionResultState: List<ActionResultState> = ArrayList(),
    val failureReason: ActionIssue = ActionIssue.NONE
) :
    Parcelable {
    class AggregatedResultCreator : Parcelable.Creator<AggregatedResult> {
        override fun createFromParcel(parcel: Parcel): AggregatedResult {
            // valueOf throws IllegalArgumentException on a name that TestResultStatus does not
            // have, and !! throws on a null string.
            val finalResult = TestResultStatus.valueOf(parcel.readString()!!)
            val b = parcel.readString()!!
            val size = parcel.readInt()
            val actionResult = ArrayList<ActionResultState>(size)
            // For size 0 the range 0..-1 is empty, so no entries are read.
            for (i in 0..size - 1) {
                actionResult.add(ActionResultState.createFromParcel(parcel))
            }
            return AggregatedResult(finalResult, b, actionResult, ActionIssue.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<AggregatedResult?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = AggregatedResultCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(finalResult.name)
        parcel.writeString(b)
        parcel.writeInt(actionResultState.size)
        // Each element writes its fields straight into this parcel, with no nested parcelable
        // header. The reader therefore calls ActionResultState.createFromParcel directly and not
        // readParcelable.
        for (i in actionResultState) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeString(failureReason.name)
    }

    override fun describeContents() = 0
}
