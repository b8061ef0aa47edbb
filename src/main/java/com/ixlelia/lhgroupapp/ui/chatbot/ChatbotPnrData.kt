/*
 * Parcelable booking identity handed to the chatbot, with a completeness check and a log-masking
 * toString.
 */
package com.ixlelia.lhgroupapp.ui.chatbot

import android.os.Parcelable
import androidx.annotation.Keep
import app.defaults.RuntimeConfig
import app.defaults.emptyString
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatbotPnrData(
    val firstName: String,
    val lastName: String,
    val pnr: String,
    var start: String
) : Parcelable {

    /**
     * All four fields must be non-blank, and whitespace-only values count as missing.
     */
    fun hasAllPnrData(): Boolean {
        return pnr.isNotBlank() && firstName.isNotBlank() && lastName.isNotBlank() && start.isNotBlank()
    }

    /**
     * start is mutable, so the result can change after construction.
     */
    fun isEmpty(): Boolean = this == EMPTY

    /**
     * Names and PNR are masked unless debug is enabled; start is always shown.
     */
    override fun toString(): String {
        return if (RuntimeConfig.debugEnabled)
            "ChatbotPnrData(firstName=$firstName, lastName=$lastName, pnr=$pnr, start=$start"
        else
            "ChatbotPnrData(firstName=█████, lastName=█████, pnr=█████, start=$start"
    }

    companion object {
        val EMPTY = ChatbotPnrData(emptyString(), emptyString(), emptyString(), emptyString())
    }
}
