/*
 * Entry modes for the chatbot; REGULAR is the mode used by ChatbotEntryData.EMPTY.
 */
package com.ixlelia.lhgroupapp.ui.chatbot

import androidx.annotation.Keep

@Keep
enum class ChatbotWayOfEntry {
    REGULAR,
    URL;

    companion object
}
