/*
 * Parcels four quick-action flags and an ItemIdType as four ints followed by the enum constant's
 * name. The creator reads them back in the same fixed order, so reordering either side would shift
 * values into the wrong flags.
 */
package com.ixlelia.lhgroupapp.ui.quickactions

import android.os.Parcel
import android.os.Parcelable
import quickactions.ItemIdType

data class QuickActionsConfig(
    val bookNow: Boolean,
    val share: Boolean,
    val export: Boolean,
    val remove: Boolean,
    val elementType: ItemIdType
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickActionsConfig> = QuickActionsConfigCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Booleans are stored as 1 or 0, and reading treats any non-zero int as true.
        dest.writeInt(if (bookNow) 1 else 0)
        dest.writeInt(if (share) 1 else 0)
        dest.writeInt(if (export) 1 else 0)
        dest.writeInt(if (remove) 1 else 0)
        // Only the constant's name is written, so reading resolves it with valueOf, which throws
        // if no constant has that name.
        dest.writeString(elementType.name)
    }

    class QuickActionsConfigCreator : Parcelable.Creator<QuickActionsConfig> {

        override fun createFromParcel(parcel: Parcel) =
            QuickActionsConfig(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ItemIdType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<QuickActionsConfig?> = arrayOfNulls(size)
    }
}
