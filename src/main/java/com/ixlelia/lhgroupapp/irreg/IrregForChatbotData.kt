/*
 * Holds a chatbot entry way plus a first name, last name and filekey, written to and read from a
 * Parcel by hand. The enum travels as its name string, and ParcelCreator reads the four strings
 * back in write order.
 */
package com.ixlelia.lhgroupapp.irreg

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotWayOfEntry

@Keep
data class IrregForChatbotData(
    val chatbotWayOfEntry: ChatbotWayOfEntry,
    val firstName: String,
    val lastName: String,
    val filekey: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The enum is written by name, so reading depends on the constant names staying the same.
        writeString(chatbotWayOfEntry.name)
        writeString(firstName)
        writeString(lastName)
        writeString(filekey)
    }

    /**
     * Uses data-class equality, so any instance with REGULAR and three empty strings counts as
     * empty, not only the EMPTY object.
     */
    fun isEmpty(): Boolean = this == EMPTY

    companion object {
        private val EMPTY = IrregForChatbotData(ChatbotWayOfEntry.REGULAR, "", "", "")

        val empty: IrregForChatbotData
            get() = EMPTY

        @JvmField
        val CREATOR: Parcelable.Creator<IrregForChatbotData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<IrregForChatbotData> {
        override fun createFromParcel(parcel: Parcel): IrregForChatbotData =
            IrregForChatbotData(
                enumValueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<IrregForChatbotData?> = arrayOfNulls(size)
    }
}
