/*
 * Holds one action's outcome: the action, its result event, an integer time since start and an
 * optional bitmap. The object is written to a Parcel as three ints and then the bitmap, and the
 * Parcel constructor reads the fields back in that same order. AggregatedResult rebuilds nested
 * entries through the CREATOR companion.
 */
package com.wellenix.idfb.liveness.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class ActionResultState(
    val action: ActionType,
    val resultEvent: ResultEvent,
    val timeSinceStart: Int,
    val actionImage: Bitmap?
) : Parcelable {
    /**
     * Both enums are stored as their integer value, and fromValue maps an unknown int to NoAction
     * or Undefined instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        ActionType.fromValue(parcel.readInt()),
        ResultEvent.fromValue(parcel.readInt()),
        parcel.readInt(),
        parcel.readParcelable(Bitmap::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action.value)
        parcel.writeInt(resultEvent.value)
        parcel.writeInt(timeSinceStart)
        parcel.writeParcelable(actionImage, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionResultState> {
        override fun createFromParcel(parcel: Parcel): ActionResultState {
            return ActionResultState(parcel)
        }

        override fun newArray(size: Int): Array<ActionResultState?> {
            return arrayOfNulls(size)
        }
    }
}
