/*
 * Holds the optional chatbot entry data passed as navigation arguments and rebuilds it from a
 * Bundle, reading the "entryData" key when present and leaving it null otherwise.
 */
package chatbot.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import java.io.Serializable

data class ChatbotFragmentArgs(
  val entryData: ChatbotEntryData? = null,
) : NavArgs {
  public companion object {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): ChatbotFragmentArgs {
      // Set before reading so that a Parcelable value can be unmarshalled with this app's classes.
      bundle.setClassLoader(ChatbotFragmentArgs::class.java.classLoader)
      val __entryData : ChatbotEntryData?
      if (bundle.containsKey("entryData")) {
        // Only Parcelable or Serializable types can be read back from a Bundle; any other type
        // throws instead of being cast.
        if (Parcelable::class.java.isAssignableFrom(ChatbotEntryData::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatbotEntryData::class.java)) {
          __entryData = bundle.get("entryData") as ChatbotEntryData?
        } else {
          throw UnsupportedOperationException(ChatbotEntryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __entryData = null
      }
      return ChatbotFragmentArgs(
          entryData = __entryData,
      )
    }
  }
}
