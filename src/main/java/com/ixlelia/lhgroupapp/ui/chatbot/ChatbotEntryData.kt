/*
 * Parcelable bundle describing how the chatbot is opened, with optional PNR data, URL, title and
 * post data.
 */
package com.ixlelia.lhgroupapp.ui.chatbot

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatbotEntryData(
    val chatbotWayOfEntry: ChatbotWayOfEntry,
    val pnrData: ChatbotPnrData? = null,
    val url: String? = null,
    val toolbarTitle: String? = null,
    val postData: String? = null
) : Parcelable {

    /**
     * Data-class equality, so this is true only for REGULAR entry with every other field null.
     */
    fun isEmpty(): Boolean = this == EMPTY

    companion object {
        val EMPTY = ChatbotEntryData(ChatbotWayOfEntry.REGULAR)
    }
}
