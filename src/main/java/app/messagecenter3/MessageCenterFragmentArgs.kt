/*
 * Carries the message center screen's single optional navigation argument, a redirect JSON string,
 * and converts it to and from a Bundle under the key "messageRedirectJsonData". Equality, hash
 * code and string form depend only on that string.
 */
package app.messagecenter3

import android.os.Bundle
import androidx.navigation.NavArgs

class MessageCenterFragmentArgs(
    val messageRedirectJsonData: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result: Bundle = Bundle()
        result.putString("messageRedirectJsonData", this.messageRedirectJsonData)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageCenterFragmentArgs) return false
        val otherArgs: MessageCenterFragmentArgs = other
        if (this.messageRedirectJsonData != (otherArgs.messageRedirectJsonData)) return false
        return true
    }

    override fun hashCode(): Int {
        // A null string hashes to 0, which agrees with equals treating two null strings as equal.
        var result = if (this.messageRedirectJsonData != null)
            this.messageRedirectJsonData.hashCode()
        else
            0
        return result
    }

    override fun toString(): String {
        return "MessageCenterFragmentArgs(messageRedirectJsonData=" +
            this.messageRedirectJsonData +
            ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageCenterFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(MessageCenterFragmentArgs::class.java.getClassLoader())
            var messageRedirectJsonData: String? = null
            // A missing key and a key stored with a null value both give null, so an absent
            // argument round-trips as null.
            if (bundle.containsKey("messageRedirectJsonData")) {
                messageRedirectJsonData = bundle.getString("messageRedirectJsonData")
            }
            return MessageCenterFragmentArgs(messageRedirectJsonData)
        }
    }
}
